/*
 * Draws a still checkpoint marker and reports when the hero's rectangle overlaps it. All instances
 * share one lazily loaded GTantra sheet, whose frame 0 gives the marker's size; update and reset
 * do nothing.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class CustomCheckPoint extends CustomShape {

	private GAnim animCheckePoint;
	private static GTantra gtCheckePoint;

	public CustomCheckPoint() {
		try {
			// The getGtCheckePoint call loads the shared sheet on first construction; an exception
			// is only printed and leaves animCheckePoint null.
			animCheckePoint = new GAnim(getGtCheckePoint(),0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		animCheckePoint.render(g, x, y, 0, true, paintObject);
	}

	@Override
	public void update(AddedShape addedShape) {

	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh,
			AddedShape addedShape) {
		// Returns the shape itself on overlap and null otherwise; the box uses screen x but the
		// shape's own y with no camera offset.
		return Util.isRectCollision(hx, hy, hw, hh, (addedShape.getX() - Constant.X_CAM),
				addedShape.getY(), getWidth(), getHeight()) ? addedShape : null;
		
	}

	@Override
	public int getWidth() {
		return getGtCheckePoint().getFrameWidth(0);
	}

	@Override
	public int getHeight() {
		return getGtCheckePoint().getFrameHeight(0);
	}
	
	public static GTantra getGtCheckePoint() {
		// Loaded once from checkpoint.GT and cached in the static field for every later call.
		if (gtCheckePoint == null) {
			gtCheckePoint = new GTantra();
			gtCheckePoint.Load("checkpoint.GT", GTantra.getFileByteData(
					"/checkpoint.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtCheckePoint;
	}

}
