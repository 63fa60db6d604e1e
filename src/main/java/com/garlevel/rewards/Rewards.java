/*
 * A control sized at twice the gem in each direction. It draws the gem centred and, while the
 * effect is on, a circle behind it whose alpha steps each painted frame.
 */
package com.garlevel.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.princethewarrior.Constant;

/** A day's reward mark on the daily reward popup: a gem that glows on the day due. */
public class Rewards extends CustomControl {

	private boolean showEffect;
	/**
	 * Counts frames painted with the effect on; its value modulo 16 sets the pulse.
	 */
	private int counter;

	public Rewards(int id) {
		super(id);
	}

	public void setShowEffect(boolean showEffect) {
		this.showEffect = showEffect;
	}

	@Override
	public void init() {
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredWidth() {
		// The doubling leaves a margin around the gem for the glow circle.
		return Constant.IMG_GEM.getWidth() << 1;
	}

	@Override
	public int getPreferredHeight() {
		return Constant.IMG_GEM.getHeight() << 1;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		int w = getPreferredWidth(), h = getPreferredHeight();
		if (showEffect) {
			counter++;
			int color = p.getColor();
			// Only the alpha byte changes, 0x60 + (counter % 16) * 8: counter 5 gives 0x88, and it
			// runs up to 0xD8 before wrapping every 16 frames.
			p.setColor(0x60FFFF80 + (((counter % 16) * 8) << 24));
			g.drawCircle(w >> 1, h >> 1, Math.min(w, h) >> 1, p);
			// Restores the caller's colour so the gem is not drawn with the glow's alpha.
			p.setColor(color);
		}
		g.drawBitmap(Constant.IMG_GEM.getImage(), (w - Constant.IMG_GEM.getWidth()) >> 1,
				(h - Constant.IMG_GEM.getHeight()) >> 1, p);
	}
}
