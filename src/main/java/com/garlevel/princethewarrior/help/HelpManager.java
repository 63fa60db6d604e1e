package com.garlevel.princethewarrior.help;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.util.Util;

/**
 * The tutorial's hints: a hand that points at a button. While a hint shows, only a press on
 * its button gets through, and that press ends the hint.
 */
public class HelpManager {

	private static HelpManager helpManager;
	// Each hint: x, y, w, h of the button, the hand's offset and its angle
	private final Vector<int[]> helpsList = new Vector<int[]>();
	private int counter;

	public static HelpManager getInstance() {
		if (helpManager == null) {
			helpManager = new HelpManager();
		}
		return helpManager;
	}

	public void load() {
		helpsList.removeAllElements();
	}

	public void unload() {
		helpsList.removeAllElements();
	}

	public void reset() {
		helpsList.removeAllElements();
		counter = 0;
	}

	public Vector<int[]> getHelpsList() {
		return helpsList;
	}

	public void addHelpHand(int x, int y, int w, int h, int offX, int offY, int angle) {
		helpsList.addElement(new int[] { x, y, w, h, offX, offY, angle });
	}

	public void update() {
		counter++;
	}

	public void paint(Canvas g, Paint p) {
		if (Constant.IMG_HAND.isNull()) {
			return;
		}
		// The hand's tip bobs at the middle of the button moved by the offset, the hand turned
		// clockwise by the angle around it
		int bob = (counter >> 1) % 8;
		for (int i = 0; i < helpsList.size(); i++) {
			int[] help = helpsList.elementAt(i);
			int x = help[0] + (help[2] >> 1) + help[4];
			int y = help[1] + (help[3] >> 1) + help[5];
			Util.drawBitmapRotateFromPoint(g, Constant.IMG_HAND.getImage(), help[6],
					x - (Constant.IMG_HAND.getWidth() >> 1), y + bob, Constant.IMG_HAND.getWidth() >> 1, -bob, p);
		}
	}

	public int pointerPressed(int x, int y) {
		if (helpsList.size() == 0) {
			return 0;
		}
		for (int i = 0; i < helpsList.size(); i++) {
			int[] help = helpsList.elementAt(i);
			if (x >= help[0] && x < help[0] + help[2] && y >= help[1] && y < help[1] + help[3]) {
				helpsList.removeElementAt(i);
				return 0;
			}
		}
		return 1;
	}

	public void pointerReleased(int x, int y) {
	}
}
