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

public class CustomRedGems extends CustomShape {

	private GAnim animPinkDimond;
	private boolean isEffectPlay = false;

	public CustomRedGems() {

		try {
			animPinkDimond = new GAnim(MenuCrown.getGtCrown(), 1);

			effectBlastStar = CustomDirectionIndication.getEffectGroupArrow()
					.createEffect((byte) 1);

			isEffectPlay = false;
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

		if (!isEffectPlay) {
			if (Util.isRectCollision(x, y, width, height, addedShape.getX()
					- Constant.X_CAM, addedShape.getY(), getWidth(),
					getHeight())) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_COLLECTABLE);
				isEffectPlay = true;
			}
		}
		update(addedShape);

		return null;
	}

	@Override
	public int getWidth() {
		return CustomCheckPoint.getGtCheckePoint().getFrameWidth(7);
	}

	@Override
	public int getHeight() {
		return CustomCheckPoint.getGtCheckePoint().getFrameHeight(7);
	}

}
