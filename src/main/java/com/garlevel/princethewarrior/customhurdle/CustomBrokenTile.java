/*
 * Runs a breakable floor tile: it holds until the hero's collision rectangle overlaps it, then
 * plays a sound, waits, falls, and removes itself from RunnerManager once below the screen.
 * checkCollision only drives update, and reset restores the holding state.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomBrokenTile extends CustomShape {
	
	/**
	 * Falling updates counted before the tile moves; with 17 it first moves on the 18th falling
	 * update.
	 */
	private static final byte  WAIT_TIME = 17;
	
	private static final byte  STATE_HOLD = 0;
	private static final byte  STATE_FALL_DOWN = 1;
	
	private Bitmap imgTile;
	private int width;
	private int height;
	private int x;
	private int y;
	private byte state;
	private boolean isExit = false;
	/**
	 * Downward step per update once the wait is over.
	 */
	private int speedFallDown   = Constant.portSingleValueOnHeight(10);
	
	private int couterWaitTime = 0;
	
	public CustomBrokenTile() {
		Constant.IMG_BROKEN_TILE.loadImage();
		imgTile = Constant.IMG_BROKEN_TILE.getImage();
		width = imgTile.getWidth();
		height = imgTile.getHeight();
		setState(STATE_HOLD);
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#reset()
	 */
	@Override
	public void reset() {
		// Clears only the wait counter, state and exit flag.
		couterWaitTime = 0;
		setState(STATE_HOLD);
		setExit(false);
		
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#paint(android.graphics.Canvas, int, int, android.graphics.Paint)
	 */
	@Override
	public void paint(Canvas g,int x,int y,Paint paintObject) {
		// Full alpha is set on the caller's Paint, which keeps that value after this call; both
		// states draw the same image.
		paintObject.setAlpha(255);
		switch (state) {
		case STATE_HOLD:
				g.drawBitmap(imgTile, x, y, paintObject);
				break;
		case STATE_FALL_DOWN:
				g.drawBitmap(imgTile, x, y, paintObject);
				break;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#update(com.garlevel.runner.model.AddedShape)
	 */
	@Override
	public void update(AddedShape addedShape) {
		// Screen position, used by isInAttackMode and the off-screen test.
		this.x = addedShape.getX()	- Constant.X_CAM;
		this.y = addedShape.getY() - Hero.getInstance().getYCam();
		
		switch (state) {
		case STATE_HOLD:
			if (isInAttackMode()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_FALING_TILE);
				setState(STATE_FALL_DOWN);
			}
			break;
		case STATE_FALL_DOWN:
			couterWaitTime++;
			// The off-screen test uses the position taken at the start of this update, so removal
			// comes on the update after the tile passes Constant.HEIGHT.
			if(y> Constant.HEIGHT){
				setExit(true);
				RunnerManager.getManager().removeAddedShape(addedShape);
				return;
			}
			if(couterWaitTime> WAIT_TIME ){
				addedShape.setY(addedShape.getY() + speedFallDown);
			}
			break;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#checkCollision(int, int, int, int, com.garlevel.runner.model.AddedShape)
	 */
	@Override
	public AddedShape checkCollision(int xHero, int yHero, int widthHero, int heightHero, AddedShape addedShape) {
		// Only advances the tile's state; the method always returns null.
		update(addedShape);
		return null;
		
	}
	
	public boolean isInAttackMode() {
		return Util.isRectCollision(x, y, width, height, Hero.getInstance().getXCollision(),	Hero.getY_HERO(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight());
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(byte state) {
		this.state = state;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * @return the state
	 */
	public byte getState() {
		return state;
	}

	

	/**
	 * @return the isExit
	 */
	public boolean isExit() {
		return isExit;
	}

	/**
	 * @param isExit
	 *            the isExit to set
	 */
	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}

}
