/*
 * Spikes tied to an open/close door tile that can hurt the hero. setDoorOpen(true) sinks them
 * below their resting Y, and update raises them back whenever the linked tile is visible again.
 * checkCollision records the resting Y and then runs update. update moves the shape, starts the
 * return and applies damage itself, so checkCollision always returns null. The direction of each
 * movement comes from the argument given to setOnTile.
 */
package com.garlevel.princethewarrior.customhurdle.door;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.customhurdle.CustomTileDoorForOpenClose;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomSpike extends CustomShape implements IDoor {
	
	private static int RANGE;
	private static final byte SPEED_MOVING_FINAL = (byte) Constant.portSingleValueOnWidth(15);
	
	
	private int speedIncDec;
	private int damage ;
	private int x;
	private int y;
	private int yOrignal;
	public static final byte PADDING = (byte)Constant.portSingleValueOnWidth(20);
	private boolean isOnMoving = false;
	
	
	public CustomSpike() {
		Constant.IMG_SPIKE.loadImage();
		
		imgTile = Constant.IMG_SPIKE.getImage();
		width = imgTile.getWidth();
		height = imgTile.getHeight();
	}
	@Override
	public void setDoorOpen(boolean isDoorOpen) {
		setOnTile(isDoorOpen);
	}

	@Override
	public boolean isDoorOpen() {
		// Open means a linked tile that is not visible; with no tile linked the answer is false.
		return tile!=null?!tile.isVisibleTile():false;
	}

	private Bitmap imgTile;
	private int width;
	private int height;
	
	private CustomTileDoorForOpenClose tile;

	@Override
	public void reset() {
		if (RANGE == 0) {
			RANGE = height;
		}
		damage = Hero.getInstance().getHealthTotal();

		isOnMoving = false;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		
		int xClip = x;
		int yClip = yOrignal - Hero.getInstance().getYCam();
		g.save();
		
		// The clip stays at the resting area, so spikes moved down by up to RANGE are cut off at
		// the bottom and seem to sink away.
		g.clipRect(xClip, yClip, xClip + width,yOrignal + height - Hero.getInstance().getYCam());	
		g.drawBitmap(imgTile, x, y, paintObject);
		g.restore();
	}

	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		
		if (isOnMoving) {
			addedShape.setY(addedShape.getY() +  speedIncDec);

			// Moving up past the rest point snaps back to it and stops, playing the sound only
			// when the spikes are on screen.
			if (addedShape.getY() < (yOrignal )) {
				if(yOrignal != 0)
					addedShape.setY(yOrignal);
				isOnMoving = false;
				
				if(Util.isInRect(0, 0, Constant.WIDTH, Constant.HEIGHT, x, y) ){
					SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
				}
			} else if (addedShape.getY() > (yOrignal + RANGE) ) {
				isOnMoving = false;
			}
			
		}
		// A visible tile with the spikes still lowered more than 2 pixels starts them moving back
		// up.
		if(tile != null && tile.isVisibleTile() && !isOnMoving && addedShape.getY() > (yOrignal +2)){
			setOnTile(false);
		}
		
		if( (tile != null && tile.isVisibleTile()) || tile == null  ){
			// The hit box is narrowed by PADDING on the left, right and bottom: a 100-wide image
			// with padding 20 tests 60 pixels.
			if (Util.isRectCollision(x + PADDING , y, width - ( PADDING << 1   ), height - PADDING,
					Hero.getInstance().getXCollision() , Hero.getY_HERO() -  Hero.getInstance().getHeight(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
				if (Hero.getInstance().getHealth() >=0) {
					Hero.getInstance().setHealth(damage);
				}
			}
		}
		

	}

	@Override
	public void setTileDoor(CustomTileDoorForOpenClose tile) {
		this.tile = tile ;
	}
	
	public void setOnTile(boolean isOnTile) {
		isOnMoving = true;
		if (isOnTile)
			speedIncDec = SPEED_MOVING_FINAL;
		else
			speedIncDec = -SPEED_MOVING_FINAL;
	}

	@Override
	public AddedShape checkCollision(int xTile, int yTile, int widthTile, int heightTile, AddedShape addedShape) {
		if (yOrignal == 0) {
			yOrignal = addedShape.getY();
			speedIncDec = SPEED_MOVING_FINAL;
		}
		update(addedShape);
		return null;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
	
}
