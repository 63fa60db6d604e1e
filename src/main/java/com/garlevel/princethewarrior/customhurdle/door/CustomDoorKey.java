/*
 * A key-locked door piece that rises under a cover image once the hero touches it holding a key of
 * the same type. checkCollision records the resting Y on its first call and runs update. On
 * overlap it either uses up a matching key and starts the rise, or shows a "Find Key." prompt.
 * update moves the shape each frame while isOnMoving is set and stops it at the top of its travel.
 * paint clips the door to its resting area so the raised part hides under the cover.
 */
package com.garlevel.princethewarrior.customhurdle.door;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomDoorKey extends CustomShape {
	
	/**
	 * Travel distance shared by all doors of this class: first the image height, then the hero's
	 * height if that is larger, so a raised door clears the hero.
	 */
	private static int RANGE;
	private static final byte SPEED_MOVING_FINAL = (byte) Constant.portSingleValueOnWidth(20);
	
	
	private int speedIncDec;
	public int damage = 50;
	private int x;
	private int y;
	private int yOrignal;
	public static final byte PADDING = (byte) Constant.portSingleValueOnWidth(24);
	private boolean isOnMoving = false;
	
	private Paint paintTint = new Paint();
	private byte doorType;
	
	/**
	 * Door types 1 and 2 get a multiply colour filter; any other type is drawn untinted.
	 */
	public CustomDoorKey(byte doorType) {
		Constant.IMG_DOOR_KEY.loadImage();
		
		
		
		ColorFilter cf = null;
		if(doorType == 1){
			cf = new PorterDuffColorFilter(0xffAB3030, PorterDuff.Mode.MULTIPLY);
		}else if(doorType == 2){
			cf = new PorterDuffColorFilter(0xff2771B3, PorterDuff.Mode.MULTIPLY);
		}
			
		this.doorType = doorType;
		if(cf != null)
			paintTint.setColorFilter(cf);
		
		imgTile = Constant.IMG_DOOR_KEY.getImage();
		width = imgTile.getWidth();
		height = imgTile.getHeight();
	}
	
	

	private Bitmap imgTile;
	private int width;
	private int height;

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
		
		// Centres the cover on the door: a 100-wide cover over a 60-wide door gives x - 20.
		int xClip = x - ((Constant.IMG_HAMMER_COVER.getWidth() - imgTile.getWidth()) >> 1);
		int yClip = yOrignal - (Constant.IMG_HAMMER_COVER.getHeight() + Hero.getInstance().getYCam());
		g.save();
		
		// The clip is fixed to the resting position rather than the current y, so as the door
		// rises it disappears into the cover.
		g.clipRect(xClip, yClip, xClip +Constant.IMG_HAMMER_COVER.getWidth(),yOrignal + imgTile.getHeight() - Hero.getInstance().getYCam());	
		
		g.drawBitmap(imgTile, x, y,  paintTint);
		
		g.restore();
		
		g.drawBitmap(Constant.IMG_HAMMER_COVER.getImage(), xClip, yClip , paintObject);

	}

	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		
		// Example: a 60-high door and a 90-high hero give RANGE 90, so travel ends once the shape
		// is above yOrignal - 90.
		if(RANGE < Hero.getInstance().getHeight()){
			RANGE = Hero.getInstance().getHeight();
		}
		
		if (isOnMoving) {
			addedShape.setY(addedShape.getY() +  speedIncDec);
			
			if (addedShape.getY() > (yOrignal)) {
				if(yOrignal != 0 )
					addedShape.setY(yOrignal);
				isOnMoving = false;
				
				
				
					
				
				if(Util.isInRect(0, 0, Constant.WIDTH, Constant.HEIGHT, x, y) ){
					SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
				}
				
			} else if (addedShape.getY() < (yOrignal - RANGE)) {
				isOnMoving = false;
			}
			
		}

	}

	public void openDoor(boolean isOnTile) {
		
		isOnMoving = true;
		
			speedIncDec = -SPEED_MOVING_FINAL;
	
	}

	@Override
	public AddedShape checkCollision(int xTile, int yTile, int widthTile, int heightTile, AddedShape addedShape) {
		// Y 0 marks the resting Y as unrecorded, so a shape lying at Y 0 records it again on each
		// call.
		if (yOrignal == 0 ) {
			yOrignal = addedShape.getY();
			speedIncDec = -SPEED_MOVING_FINAL;
			

		}
		update(addedShape);
		if (addedShape.getY() >= (yOrignal - 5)
				&& Util.isRectCollision(xTile, yTile, widthTile, heightTile, addedShape.getX() - Constant.X_CAM,
						addedShape.getY(), getWidth(), getHeight())) {
			
			
			boolean isFindKey= false; 
			// Keys are tried only when the door rests exactly at yOrignal; otherwise isFindKey
			// stays false, and the prompt also shows while the door is still within 5 pixels of
			// rest.
			if(!isOnMoving && addedShape.getY() == yOrignal ) {
			
			// The first key of this type opens the door and is used up; the others are kept.
			for (int i = 0; i < Hero.getInstance().getKeys().length; i++) {
				
				if(Hero.getInstance().getKeys()[i]!= null && Hero.getInstance().getKeys()[i].getKeyType() == doorType){
					openDoor(true);
					SoundManager.getInstance().playSound(SoundManager.SOUND_DOORE_OPEN);
					Hero.getInstance().setKeyRemove(i);
					isFindKey =true;
					break;
				}
				
			}
			}	
			
			if(!isFindKey){
				PrinceTheWarriorEngine.getInstance().strEffect = "Find Key.";
				PrinceTheWarriorEngine.getInstance().isEffectStarPlay = true;
				PrinceTheWarriorEngine.getInstance().lineWalker.init(addedShape.getX(), addedShape.getY() + (addedShape.getShape().getHeight()  >> 1), addedShape.getX() + 2, addedShape.getY() - (Constant.HEIGHT >> 3));
			}
			
		} else {
			addedShape = null;
		}
		return addedShape;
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
