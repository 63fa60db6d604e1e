/*
 * Runs a pushable box hurdle: each checkCollision call first advances update's falling, steady and
 * moving states, then tests the hero against the box to push the hero back or hand the box to
 * Hero, which moves it through setBoxMoving. The box inserts five helper shapes into
 * RunnerManager's on-screen list and keeps them placed around itself: a platform strip on top, a
 * small hang shape on each side and a larger sensor on each side. When a sensor overlaps a
 * stopper, that side's sensor and hang shape are removed, and paint stops drawing that side's hang
 * image. When the box lands or moves, it also tracks a CustomTileDoorForOpenClose under it and
 * sets that tile's box-on-tile flag.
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
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.Util;

public class CustomBoxPush extends CustomShape {
	
	/**
	 * Within this class, STATE_MOVING is entered only from setBoxMoving, and STATE_FALL_DOWN at
	 * construction and when a moving box loses its platform.
	 */
	public static final byte  STATE_STEADY = 0;
	public static final byte  STATE_FALL_DOWN = 1;
	public static final byte  STATE_MOVING = 2;
	
	/**
	 * Height of the bottom probe strip and the base unit for the helper shapes' sizes and offsets;
	 * WIDTH_GO_UPDOWN is 1.5 times it, so a value of 20 gives 30.
	 */
	public static final int HEIGHT_BOTTOM   			= Constant.portSingleValueOnHeightFixOnPort(20);
	public static final int WIDTH_GO_UPDOWN  			= (int) (HEIGHT_BOTTOM * 1.5);

	/**
	 * Static counter shared by all boxes: each constructor takes the next four ids, so the first
	 * box's side shapes get 999991 to 999994, which lets findAddedShapeOnId tell them apart from
	 * other boxes' shapes.
	 */
	private static int ID_UNIQUE = 999990;
	
	private Bitmap imgBoxPushHang;
	private Bitmap imgBoxPush;
	
	private int width;
	private int height;
	private int x;
	private int y;
	
	private byte state;
	
	private boolean isExit = false;
	/**
	 * Extra downward step per falling update, added to Constant.SPEED_GAME in isOnPlatform.
	 */
	private int speedFallDown   = Constant.portSingleValueOnHeight(10);
	
	/**
	 * Counts FALL_DOWN updates since setState last entered that state; past 100 the box removes
	 * itself.
	 */
	private int counterExit    = 0;
	
	/**
	 * Counts the checkCollision calls, up to 3, that re-place the helper shapes; at 3 or more, a
	 * landing also checks the sensors for stoppers.
	 */
	private byte isAddedXY = 0;
	
	/**
	 * Set when a moving box drops off its platform, so the landing update runs the stopper checks
	 * even before isAddedXY reaches 3.
	 */
	private boolean isAfterMoving = false;
	
	/**
	 * The box's own on-screen shape, set on every update; setAddedShapeOnBox, setBoxMoving and
	 * pushBoxPushBackToCollideStopper read it, so update must run before them.
	 */
	public AddedShape addedShapeBox;
	private AddedShape addedShapeHangHudRight;
	private AddedShape addedShapeHangHudLeft;
	
	/**
	 * Side sensors; a null field means that side was removed after meeting a stopper.
	 */
	private AddedShape addedShapeGoUpDownRight;
	private AddedShape addedShapeGoUpDownLeft;
	
	AddedShape addedShapePlatformOnTop;
	
	/**
	 * Door tile the box rests on, found by isOnTile and kept until the box no longer overlaps it.
	 */
	CustomTileDoorForOpenClose tile ;
	
	/**
	 * Loads both images, sizes the box from the box image, starts in the falling state and inserts
	 * the five helper shapes; their positions are set later by setAddedShapeOnBox.
	 */
	public CustomBoxPush() {
		Constant.IMG_BOX_PUSH.loadImage();
		Constant.IMG_BOX_PUSH_HANG.loadImage();
		imgBoxPushHang = Constant.IMG_BOX_PUSH_HANG.getImage();
		imgBoxPush = Constant.IMG_BOX_PUSH.getImage();
		
		width  = imgBoxPush.getWidth();
		height = imgBoxPush.getHeight();
		
		setState(CustomBoxPush.STATE_FALL_DOWN);
		
		addedShapeHangHudRight = new AddedShape();
		addedShapeHangHudRight.setUserData("right");
		addedShapeHangHudRight.setId(++ID_UNIQUE);

		addedShapeHangHudLeft = new AddedShape();
		addedShapeHangHudLeft.setUserData("left");
		addedShapeHangHudLeft.setId(++ID_UNIQUE);
		
		addedShapeGoUpDownRight = new AddedShape();
		addedShapeGoUpDownRight.setUserData("right");
		addedShapeGoUpDownRight.setId(++ID_UNIQUE);

		
		addedShapeGoUpDownLeft = new AddedShape();
		addedShapeGoUpDownLeft.setUserData("left");
		addedShapeGoUpDownLeft.setId(++ID_UNIQUE);

		addedShapePlatformOnTop = new AddedShape();
		RectangleShape rectPlatformTop = new RectangleShape();
		rectPlatformTop.setId(Constant.PLATFORM_USED_SHAPES[1]);
		// The strip is narrower than the box by HEIGHT_BOTTOM, so a 100-wide box with
		// HEIGHT_BOTTOM 20 gets an 80-wide strip, centred by the half-HEIGHT_BOTTOM offset in
		// setAddedShapeOnBox.
		rectPlatformTop.setDiamentions( (width-HEIGHT_BOTTOM) , HEIGHT_BOTTOM );
		addedShapePlatformOnTop.setShape(rectPlatformTop);
		
		
		
		
		RectangleShape rectHangHudLeft = new RectangleShape();
		rectHangHudLeft.setId(6);
		rectHangHudLeft.setDiamentions(HEIGHT_BOTTOM, HEIGHT_BOTTOM);
		addedShapeHangHudRight.setShape(rectHangHudLeft);
		
		RectangleShape rectHangHudRight = new RectangleShape();
		rectHangHudRight.setId(6);
		rectHangHudRight.setDiamentions(HEIGHT_BOTTOM, HEIGHT_BOTTOM);
		addedShapeHangHudLeft.setShape(rectHangHudRight);
		
		
		
		RectangleShape rectGoUpDownLeft = new RectangleShape();
		rectGoUpDownLeft.setId(11);
		// Sensors are 2.5 by 3 times WIDTH_GO_UPDOWN: with WIDTH_GO_UPDOWN 30 that is 75 wide and
		// 90 high.
		rectGoUpDownLeft.setDiamentions((int)(WIDTH_GO_UPDOWN*2.5), WIDTH_GO_UPDOWN*3);
		addedShapeGoUpDownRight.setShape(rectGoUpDownLeft);
		
		RectangleShape rectGoUpDownRight = new RectangleShape();
		rectGoUpDownRight.setId(11);
		rectGoUpDownRight.setDiamentions((int)(WIDTH_GO_UPDOWN*2.5), WIDTH_GO_UPDOWN*3);
		addedShapeGoUpDownLeft.setShape(rectGoUpDownRight);
		
		RunnerManager.getManager().insertObjectOnScreen(addedShapeHangHudRight);
		RunnerManager.getManager().insertObjectOnScreen(addedShapeHangHudLeft);
		RunnerManager.getManager().insertObjectOnScreen(addedShapeGoUpDownRight);
		RunnerManager.getManager().insertObjectOnScreen(addedShapeGoUpDownLeft);
		RunnerManager.getManager().insertObjectOnScreen(addedShapePlatformOnTop);
	}
	
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#reset()
	 */
	@Override
	public void reset() {
		// Rewinds only the positioning counter and the after-moving flag; state, tile and any
		// removed side shapes stay as they are.
		isAddedXY = 0;
		isAfterMoving = false;
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#paint(android.graphics.Canvas, int, int, android.graphics.Paint)
	 */
	@Override
	public void paint(Canvas g,int x,int y,Paint paintObject) {
		g.drawBitmap(imgBoxPush, x, y, paintObject);
		// Each side's hang image is drawn only while that side's sensor field is set; the
		// one-pixel shift makes it overlap the box edge.
		if (addedShapeGoUpDownRight != null) { // currently visible.
			g.drawBitmap(imgBoxPushHang, x-imgBoxPushHang.getWidth()+1, y, paintObject);
		}
		
		if (addedShapeGoUpDownLeft != null) { // currently visible.
			g.drawBitmap(imgBoxPushHang, width+x-1, y, paintObject);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#update(com.garlevel.runner.model.AddedShape)
	 */
	@Override
	public void update(AddedShape addedShape) {
		addedShapeBox = addedShape;
		// Screen position for this frame, from world coordinates minus the camera; isOnTile, the
		// tile overlap test, isInAttackMode and getBoxX/getBoxY use it.
		this.x = addedShape.getX()	- Constant.X_CAM;
		this.y = addedShape.getY() - Hero.getInstance().getYCam();
		
		switch (state) {
		case STATE_STEADY:
			if (isAfterMoving) {
				isAfterMoving = false;
			}
			break;
		case STATE_FALL_DOWN:
			// isOnPlatform also moves the box down when nothing is under it, so a falling box
			// steps down on each update until this returns true.
			if (isOnPlatform(addedShape)) {
				// isOnTile stores the found tile in tile as a side effect, which is why tile is
				// tested again inside.
				if(tile == null && isOnTile()){
					if(tile!= null){
						tile.setBoxOnTile(true);
					}
				}else if(tile!= null && !Util.isRectCollision(x, y, width, height, tile.getTileX(), tile.getTileY(), tile.getWidth(), tile.getHeight())){
					tile.setBoxOnTile(false);
					tile = null;
				}
				setAddedShapeOnBox();
				setState(CustomBoxPush.STATE_STEADY);
				AddedShape stoper = null;
				if (addedShapeGoUpDownLeft != null) { // currently visible.
					stoper = BoxUtil.isCollisionOnStoperWithBoxPush(addedShapeGoUpDownLeft.getX(), addedShapeGoUpDownLeft.getY(), addedShapeGoUpDownLeft.getShape().getWidth(), addedShapeGoUpDownLeft.getShape().getHeight());
				}
				// Runs only after a fall that began from moving, or once checkCollision has placed
				// the helper shapes at least three times.
				if (isAfterMoving || isAddedXY >= 3) {
					if (stoper != null) {
						// repeated so that a later call, finding the shapes already removed, clears the side fields
						setBoxMovingCollideOnStoper(stoper);
						setBoxMovingCollideOnStoper(stoper);
						setBoxMovingCollideOnStoper(stoper);
					}
				}
				if (addedShapeGoUpDownRight != null) { // currently visible.
					stoper = BoxUtil.isCollisionOnStoperWithBoxPush(addedShapeGoUpDownRight.getX(), addedShapeGoUpDownRight.getY(), addedShapeGoUpDownRight.getShape().getWidth(), addedShapeGoUpDownRight.getShape().getHeight());
				}
				if (isAfterMoving || isAddedXY >= 3) {
					if (stoper != null) {
						setBoxMovingCollideOnStoper(stoper);
						setBoxMovingCollideOnStoper(stoper);
						setBoxMovingCollideOnStoper(stoper);
					}
				}
				isAfterMoving = false;
			}
			// Counted on every FALL_DOWN update, the landing one included: the 101st update since
			// the fall began makes counterExit 101 and removes the box with its five helper
			// shapes.
			counterExit++;
			
			if(counterExit > 100){
				if(tile!= null){
					tile.setBoxOnTile(false);
					tile = null;
				}
				// Cleared before removal; setAddedShapeOnBox and setBoxMoving dereference
				// addedShapeBox, so they need a later update to set it again.
				addedShapeBox = null;
				setExit(true);
				RunnerManager.getManager().removeAddedShape(addedShape);
				RunnerManager.getManager().removeAddedShape(addedShapePlatformOnTop);
				RunnerManager.getManager().removeAddedShape(addedShapeHangHudLeft);
				RunnerManager.getManager().removeAddedShape(addedShapeHangHudRight);
				RunnerManager.getManager().removeAddedShape(addedShapeGoUpDownLeft);
				RunnerManager.getManager().removeAddedShape(addedShapeGoUpDownRight);
			}
			break;
			
		case STATE_MOVING:
			// While moving, the helper shapes follow the box on every update, before the platform
			// check.
			setAddedShapeOnBox();
			
			if(tile == null && isOnTile()){
				if(tile!= null){
					tile.setBoxOnTile(true);
				}
			}else if(tile!= null && !Util.isRectCollision(x, y, width, height, tile.getTileX(), tile.getTileY(), tile.getWidth(), tile.getHeight())){
				tile.setBoxOnTile(false);
				tile = null;
			}
			
			// Losing the platform sets isAfterMoving so the landing update runs the stopper
			// checks.
			if (!isOnPlatform(addedShape)) {
				isAfterMoving = true;
				SoundManager.getInstance().playSound(SoundManager.SOUND_FALING_TILE);
				setState(CustomBoxPush.STATE_FALL_DOWN);
			}
			break;

		}
	}
	

	/**
	 * Scans on-screen shapes for the first door tile whose screen rectangle overlaps the box,
	 * storing it in tile; an exception during the scan prints a message and gives false.
	 */
	private boolean isOnTile() {
		try {
			for(int i=0; i<RunnerManager.getManager().getOnScreenObjects().size(); i++){
				AddedShape sh = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
				if(sh.getShape() instanceof CustomTileDoorForOpenClose){
				if(Util.isRectCollision(x, y, getWidth(), height, sh.getX() -Constant.X_CAM, sh.getY()-Hero.getInstance().getYCam(), sh.getShape().getWidth(),sh.getShape().getHeight())){
					tile = (CustomTileDoorForOpenClose) sh.getShape();
					return true;
				}
				}
				
			}
		} catch (Exception e) {
			System.out.println("======== Door id not present in tile userdata.=======");
		}
		
		return false;
		
	}


	/**
	 * Probes a strip that starts HEIGHT_BOTTOM above the box's bottom edge and is twice
	 * HEIGHT_BOTTOM tall; if it is empty, the box drops by SPEED_GAME plus speedFallDown, and if a
	 * platform now lies in a one-HEIGHT_BOTTOM strip the box snaps so its bottom is one pixel
	 * below the platform's top. True comes only from the first probe, so a snap is reported as
	 * landed on the next update; e.g. height 60 at y 100 with HEIGHT_BOTTOM 20 probes from 140
	 * down to 180.
	 */
	private boolean isOnPlatform(AddedShape addedShape) {
		boolean platForm = false;
		if (BoxUtil.isCollisionAtBottomBoxPush(addedShape.getX(), addedShape.getY()+height-HEIGHT_BOTTOM,  width, HEIGHT_BOTTOM<<1 ) == null) {
			addedShape.setY(addedShape.getY()+Constant.SPEED_GAME+speedFallDown);
			AddedShape shapePlatForm = BoxUtil.isCollisionAtBottomBoxPush(addedShape.getX(), addedShape.getY()+height-HEIGHT_BOTTOM,  width, HEIGHT_BOTTOM  );
			if(shapePlatForm!= null){
				addedShape.setY(shapePlatForm.getY() - height + 1);
			}
		} else {
			platForm = true;
		}
		return platForm;
	}

	
	/* (non-Javadoc)
	 * @see com.garlevel.runner.model.CustomShape#checkCollision(int, int, int, int, com.garlevel.runner.model.AddedShape)
	 */
	@Override
	public AddedShape checkCollision(int xHero, int yHero, int widthHero, int heightHero, AddedShape addedShape) {
		// Runs update first, so the state machine advances once per collision check, then decides
		// how the hero meets the box; the method always returns null.
		boolean collidedOnPush = false;
		update(addedShape);
		if (addedShape.isCollisionOccured()) {
			addedShape.setCollisionOccured(false);
		} 
		// The first three calls re-place the helper shapes even while steady, since update only
		// does so when landing or moving.
		if (isAddedXY < 3) {
			isAddedXY ++;
			setAddedShapeOnBox();
		}
		// A hero overlapping the lower body is pushed back; the test area starts HEIGHT_BOTTOM
		// plus a quarter of the height below the top, so height 80 with HEIGHT_BOTTOM 20 starts 40
		// down and is 60 tall.
		if (Util.isRectCollision(xHero, yHero, widthHero, heightHero, addedShape.getX()	- Constant.X_CAM, addedShape.getY()+HEIGHT_BOTTOM+(getHeight()>>2), getWidth(), getHeight()-(getHeight()>>2))) {
		
			Hero.getInstance().heroPuchBackOnStoper();
			addedShape.setCollisionOccured(false);
			
		} else if ( (Hero.getState() == Hero.STATE_BOX_PUSH || Hero.getState() == Hero.STATE_WALK) && Util.isRectCollision(xHero, yHero, widthHero, heightHero, addedShape.getX()	- Constant.X_CAM-HEIGHT_BOTTOM, addedShape.getY(), getWidth()+(HEIGHT_BOTTOM<<1), getHeight())) {
			collidedOnPush = true;
			Hero.getInstance().setBoxPush(this);
		} 
		
		// A moving box the hero is not pushing goes back to steady.
		if (!collidedOnPush) {
			if (state == CustomBoxPush.STATE_MOVING) {
				setState(CustomBoxPush.STATE_STEADY);
			}
		}
		return null;
	}
	
	/**
	 * Places each helper shape whose field is set relative to addedShapeBox: the strip inset by
	 * half HEIGHT_BOTTOM, hang shapes just outside each side and half HEIGHT_BOTTOM down, and each
	 * sensor centred on a side edge and HEIGHT_BOTTOM above the top. E.g. box x 200, width 100,
	 * sensor width 75: the sensor named left starts at 263 and the one named right at 163.
	 */
	private void setAddedShapeOnBox()  {
		
		if( addedShapePlatformOnTop != null) {
			addedShapePlatformOnTop.setX(addedShapeBox.getX() + (HEIGHT_BOTTOM>>1) );
			addedShapePlatformOnTop.setY(addedShapeBox.getY());
		}
		
		if( addedShapeHangHudLeft != null) {
			addedShapeHangHudLeft.setX(addedShapeBox.getX() + width);
			addedShapeHangHudLeft.setY(addedShapeBox.getY() + (HEIGHT_BOTTOM>>1));
		}
		
		if( addedShapeHangHudRight != null) {
			addedShapeHangHudRight.setX(addedShapeBox.getX() - HEIGHT_BOTTOM);
			addedShapeHangHudRight.setY(addedShapeBox.getY() + (HEIGHT_BOTTOM>>1));
		}
		
		
		if( addedShapeGoUpDownLeft != null ) {
			addedShapeGoUpDownLeft.setX(addedShapeBox.getX() + width - (addedShapeGoUpDownLeft.getShape().getWidth()>>1));
			addedShapeGoUpDownLeft.setY(addedShapeBox.getY() - HEIGHT_BOTTOM);
		
		}
		if( addedShapeGoUpDownRight != null ) {
			addedShapeGoUpDownRight.setX(addedShapeBox.getX() - ( addedShapeGoUpDownRight.getShape().getWidth() >>1));
			addedShapeGoUpDownRight.setY(addedShapeBox.getY() - HEIGHT_BOTTOM);
			
		}
		
	}
	
	public boolean isInAttackMode() {
		// Overlap of the box's screen rectangle with the hero's collision rectangle.
		return Util.isRectCollision(x, y, width, height, Hero.getInstance().getXCollision(),	Hero.getY_HERO(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight());
	}
	
	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(byte state) {
		// Entering FALL_DOWN restarts the exit countdown, so each new fall gets the full 100
		// updates.
		this.state = state;
		
		if (state ==  CustomBoxPush.STATE_FALL_DOWN) {
			counterExit = 0;
		}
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

	/**
	 * Speed of the last push that moved the box, used to step it back from a stopper.
	 */
	private int movingBoxPushSpeed;
	public void setBoxMoving(int movingBoxSpeed) {
		// Pushes are ignored while falling.
		if (state != CustomBoxPush.STATE_FALL_DOWN) {
			// Against a stopper the camera shifts by minus the new speed and the box by minus the
			// previous push's stored speed; otherwise the box moves by the new speed and stores
			// it. E.g. after a push of 5, a push of 5 into a stopper lowers X_CAM by 5 and the box
			// x by 5.
			if (pushBoxPushBackToCollideStopper()) {
				Constant.X_CAM -= (movingBoxSpeed);
				addedShapeBox.setX( (addedShapeBox.getX()  - movingBoxPushSpeed) );
				
			}else {
				if(state!= STATE_MOVING)
				setState(CustomBoxPush.STATE_MOVING);
				movingBoxPushSpeed = movingBoxSpeed;
				addedShapeBox.setX( (addedShapeBox.getX()  + movingBoxPushSpeed ) );
			}
			
		}
	}
	
	/**
	 * For each side whose sensor overlaps the given stopper, removes that side's sensor and hang
	 * shape from the on-screen list; the side's fields are nulled only when its hang shape is no
	 * longer found by id, so the first call removes and a repeated call clears the fields. If
	 * neither side overlapped, each sensor still set is tested against the stopper BoxUtil finds
	 * for it.
	 */
	public void setBoxMovingCollideOnStoper(AddedShape addedShapeStoper) {
		boolean isRemove = false;
		if (addedShapeGoUpDownLeft != null && addedShapeStoper != null &&   Util.isRectCollision(addedShapeGoUpDownLeft.getX(), addedShapeGoUpDownLeft.getY(), addedShapeGoUpDownLeft.getShape().getWidth(), addedShapeGoUpDownLeft.getShape().getHeight(), addedShapeStoper.getX(), addedShapeStoper.getY(), addedShapeStoper.getShape().getWidth(), addedShapeStoper.getShape().getHeight())) {
			 AddedShape removeableShape = findAddedShapeOnId(addedShapeGoUpDownLeft.getId());
			 if (removeableShape != null) {
				 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 removeableShape = findAddedShapeOnId(addedShapeHangHudLeft.getId());
			 if (removeableShape != null) {
				 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 if (removeableShape == null) {
				 addedShapeGoUpDownLeft = null;
				 addedShapeHangHudLeft = null;
				 
			 }
			 isRemove = true;
		}
		
		if (addedShapeGoUpDownRight != null && addedShapeStoper != null &&   Util.isRectCollision(addedShapeGoUpDownRight.getX(), addedShapeGoUpDownRight.getY(), addedShapeGoUpDownRight.getShape().getWidth(), addedShapeGoUpDownRight.getShape().getHeight(), addedShapeStoper.getX(), addedShapeStoper.getY(), addedShapeStoper.getShape().getWidth(), addedShapeStoper.getShape().getHeight())) {
			 AddedShape removeableShape = findAddedShapeOnId(addedShapeGoUpDownRight.getId());
			 if (removeableShape != null) {
			 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }

			 removeableShape = findAddedShapeOnId(addedShapeHangHudRight.getId());
			 if (removeableShape != null) {
			 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 if (removeableShape == null) {
				 addedShapeGoUpDownRight = null;
				 addedShapeHangHudRight = null;
				 
			 }
			 isRemove = true;
		}
		if (!isRemove) {
			if (addedShapeGoUpDownLeft != null) { 
				AddedShape stoper = BoxUtil.isCollisionOnStoperWithBoxPush(addedShapeGoUpDownLeft.getX(), addedShapeGoUpDownLeft.getY(), addedShapeGoUpDownLeft.getShape().getWidth(), addedShapeGoUpDownLeft.getShape().getHeight()); 
				setBoxMovingCollideOnStoperOnHud(stoper);
			}
			if (addedShapeGoUpDownRight!= null) { 
				AddedShape stoper = BoxUtil.isCollisionOnStoperWithBoxPush(addedShapeGoUpDownRight.getX(), addedShapeGoUpDownRight.getY(), addedShapeGoUpDownRight.getShape().getWidth(), addedShapeGoUpDownRight.getShape().getHeight()); 
				setBoxMovingCollideOnStoperOnHud(stoper);
			}
		}
		
	}
	
	/**
	 * Same per-side removal as setBoxMovingCollideOnStoper, without the fallback search.
	 */
	public void setBoxMovingCollideOnStoperOnHud(AddedShape addedShapeStoper) {
		
		if (addedShapeGoUpDownLeft != null && addedShapeStoper != null &&   Util.isRectCollision(addedShapeGoUpDownLeft.getX(), addedShapeGoUpDownLeft.getY(), addedShapeGoUpDownLeft.getShape().getWidth(), addedShapeGoUpDownLeft.getShape().getHeight(), addedShapeStoper.getX(), addedShapeStoper.getY(), addedShapeStoper.getShape().getWidth(), addedShapeStoper.getShape().getHeight())) {
			 AddedShape removeableShape = findAddedShapeOnId(addedShapeGoUpDownLeft.getId());
			 if (removeableShape != null) {
				 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 removeableShape = findAddedShapeOnId(addedShapeHangHudLeft.getId());
			 if (removeableShape != null) {
				 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 if (removeableShape == null) {
				 addedShapeGoUpDownLeft = null;
				 addedShapeHangHudLeft = null;
				 
			 }
		}
		
		if (addedShapeGoUpDownRight != null && addedShapeStoper != null &&   Util.isRectCollision(addedShapeGoUpDownRight.getX(), addedShapeGoUpDownRight.getY(), addedShapeGoUpDownRight.getShape().getWidth(), addedShapeGoUpDownRight.getShape().getHeight(), addedShapeStoper.getX(), addedShapeStoper.getY(), addedShapeStoper.getShape().getWidth(), addedShapeStoper.getShape().getHeight())) {
			 AddedShape removeableShape = findAddedShapeOnId(addedShapeGoUpDownRight.getId());
			 if (removeableShape != null) {
			 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }

			 removeableShape = findAddedShapeOnId(addedShapeHangHudRight.getId());
			 if (removeableShape != null) {
			 RunnerManager.getManager().removeAddedShape(removeableShape);
			 }
			 
			 if (removeableShape == null) {
				 addedShapeGoUpDownRight = null;
				 addedShapeHangHudRight = null;
				 
			 }
		}
	}
	
	/**
	 * True when the box's world rectangle overlaps any on-screen shape whose shape id is
	 * Constant.PUSH_BOX_STOPPER.
	 */
	public boolean pushBoxPushBackToCollideStopper() {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			int id = addedShape.getShape().getId();
			if (id == Constant.PUSH_BOX_STOPPER && Util.isRectCollision(addedShapeBox.getX(), addedShapeBox.getY(), width, height, addedShape.getX(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())) {

					return true;
				} 
			}
		return false;
	}
	
	
	/**
	 * Linear scan of the on-screen list by AddedShape id; null means the shape is no longer
	 * listed, which the stopper methods use to decide when to null their fields.
	 */
	private AddedShape findAddedShapeOnId(int id) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getId() == id) {
				return addedShape;
			}
		}
		return null;
	}
	/**
	 * Screen coordinates from the last update, not world coordinates.
	 */
	public int getBoxX()
	{
		return x;
	}
	public int getBoxY()
	{
		return y;
	}

}
