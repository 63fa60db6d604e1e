/*
 * A pink gem that, once touched, plays a star burst and then opens the crown menu. Until it is
 * collected, paint draws crown animation 0 at double size. The first overlap in checkCollision
 * plays the collect sound and sets isEffectPlay, which switches paint to the burst effect. update,
 * called from checkCollision on every call, waits for the burst to end, then removes the shape and
 * changes the game state to GAME_MENU_CROWN. checkCollision always returns null.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.helper.SoundManager;
import com.garlevel.menu.MenuCrown;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomPinkGems extends CustomShape {

	private GAnim animPinkDimond;
	private boolean isEffectPlay = false;

	public CustomPinkGems() {

		try {
			animPinkDimond = new GAnim(MenuCrown.getGtCrown(), 0);

			// The burst is effect type 1 from the shared arrow effect group, reset here so it
			// starts from its first frame.
			effectBlastStar = CustomDirectionIndication.getEffectGroupArrow()
					.createEffect((byte) 1);
			effectBlastStar.reset();
			isEffectPlay = false;
			// Frame 11 doubled matches the 2x drawing scale; these floats only serve as the
			// scaling pivot in paint.
			width = MenuCrown.getGtCrown().getFrameWidth(11) * 2;
			height = MenuCrown.getGtCrown().getFrameHeight(11) * 2;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reset() {
		isEffectPlay = false;
	}

	private Effect effectBlastStar;
	private float width, height;

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);

		if (isEffectPlay) {

			if (!effectBlastStar.isEffectOver()) {
				effectBlastStar.paintOnPause(g, x, y, false, paintObject);
			}
		} else {
			g.save();
			// Scales about the centre of the doubled box; with a 20 by 30 frame, width is 40 and
			// height is 60, so the pivot is (x + 20, y + 30).
			g.scale(2, 2, x + width * .5f, y + height * .5f);
			animPinkDimond.render(g, x, y, 0, true, paintObject);
			g.restore();
		}

	}

	@Override
	public void update(AddedShape addedShape) {

		if (isEffectPlay) {
			if (effectBlastStar.isEffectOver()) {
				isEffectPlay = false;
				RunnerManager.getManager().removeAddedShape(addedShape);
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU_CROWN);
			}

		}

	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		// Skips the test while the burst is playing, so a second overlap cannot restart the sound.
		if (!isEffectPlay) {
			if (Util.isRectCollision(x, y, width, height, addedShape.getX()
					- Constant.X_CAM, addedShape.getY(), getWidth(),
					getHeight())) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_COLLECTABLE);
				isEffectPlay = true;
			}
		}
		// Runs every call, hit or not, so the end of the burst is noticed as soon as the effect
		// reports it is over.
		update(addedShape);

		return null;
	}

	@Override
	public int getWidth() {
		// The hit box comes from frame 7 of the checkpoint sheet, not from the crown frame that is
		// drawn.
		return CustomCheckPoint.getGtCheckePoint().getFrameWidth(7);
	}

	@Override
	public int getHeight() {
		return CustomCheckPoint.getGtCheckePoint().getFrameHeight(7);
	}

}
