/*
 * Runs a chain hazard that hangs from the shape's anchor and can swing like a pendulum with the
 * hero on it. update turns the anchor into screen coordinates, puts the free end on a circle of
 * radius height, then either advances the swing or waits for a grab. checkCollision runs update
 * first, pins a hanging hero to the end and starts a swing on contact. paint draws to the end from
 * the latest update, so update must run before paint.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.Point;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.PathRenderer;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class CustomChainSwining extends CustomShape {
	public static final byte ROTATION_SPEED_LIMIT = 4;
	public static final float ANGLE_SPEED_VARY = 0.2f;
	/**
	 * ANGLE_FIX caps the swing amplitude angleVary, measured either side of 90.
	 */
	public static final int ANGLE_FIX = 50;
	private int x, y, xEnd, yEnd;

	/**
	 * angle starts at 90, the rest position; incrementDecrement is the signed step added to angle
	 * on each swinging update, and angleVary is the current amplitude around 90.
	 */
	private float angle = 90, incrementDecrement = 1, angleVary = 0,
			rotationSpeed = 0;
	private boolean isActiveRotation, isActiveRotationFirstTime;
	Point pointBorder = new Point();
	private int width = 5;
	/**
	 * height is also the chain length, used as the radius when placing the free end.
	 */
	private int height = Constant.SIZE_TILE * 3;
	/**
	 * Copied as a mutable ARGB_8888 bitmap, which a Canvas needs in order to draw onto it.
	 */
	private Bitmap chain = Constant.IMG_CHAIN.getImage().copy(Bitmap.Config.ARGB_8888, true);
	private Paint p;
	private Canvas c;
	private PathRenderer lineDraw;

	public CustomChainSwining() {
		try {
			p= new Paint();
			c = new Canvas(chain);
			lineDraw = new PathRenderer(PrinceTheWarriorMidlet.getMidlet(), chain);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void reset() {
		// Back to 90 with zero amplitude and both flags cleared, the chain hangs still until the
		// hero grabs it again.
		angle = 90;
		incrementDecrement = 1;
		isActiveRotation = false;
		isActiveRotationFirstTime = false;
		angleVary = 0;
		rotationSpeed = 0;
	}

	@Override
	public void paint(Canvas g, int x1, int y1, Paint paintObject) {
		lineDraw.drawLine(g,chain,x1,y1,xEnd,yEnd);		
	}

	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		float angleCorrect;
		// Subtracts 360 once, folding angles in the range 360 to 720 back under 360.
		if (angle > 360) {
			angleCorrect = angle - 360;
		} else {
			angleCorrect = angle;
		}

		pointBorder = Util.getCircleBorderPointOnAngle(x, y, height,
				angleCorrect);
		xEnd = pointBorder.getX();
		yEnd = pointBorder.getY();
		
		if (isActiveRotation) {
			angle += incrementDecrement;

			// When the amplitude decays below zero the swing ends through reset; from 12 with no
			// input that takes about 60 updates at 0.2 each.
			if (angleVary < 0) {
				reset();
			} else if (angleVary > ANGLE_FIX) {
				angleVary = ANGLE_FIX;
			}

			// Speed is ROTATION_SPEED_LIMIT scaled by Util.getPersentOnSize of angleVary against
			// ANGLE_FIX, divided by 100.
			rotationSpeed = (float) (Util.getPersentOnSize(ANGLE_FIX,
					angleVary) / 100f)
					* ROTATION_SPEED_LIMIT;

			// The direction flips only while still heading toward the passed edge, so an
			// overshooting step cannot flip it twice.
			if (angle > (90 + angleVary) && incrementDecrement > 0) {
				incrementDecrement = -rotationSpeed;
			} else if (angle < (90 - angleVary) && incrementDecrement < 0) {
				incrementDecrement = rotationSpeed;
			}

			// Holding the chain control while the grab flag is set pumps the amplitude by 0.2 per
			// update; otherwise it decays by the same amount.
			if (Hero.getInstance().getChainLeftRight() != 0
					&& isActiveRotationFirstTime) {
				angleVary += ANGLE_SPEED_VARY;
			} else {
				angleVary -= ANGLE_SPEED_VARY;
			}
		} else {
			// A grab needs the chain control pressed while the hero's rectangle crosses the line
			// from anchor to end.
			if (Hero.getInstance().getChainLeftRight() != 0
					&& Util.isCollisionLineToRectangle(x, y, xEnd, yEnd,
							Hero.getInstance().getXCollision(),
							Hero.getY_HERO()
									- Hero.getInstance().getHeight(),
							Hero.getInstance().getWidth(),
							Hero.getInstance().getHeight())) {
				angleVary = 12;
				rotationSpeed = 2;

				// Walking direction 1 starts the swing with a falling angle, any other direction
				// with a rising one.
				if (Hero.getInstance().getDirectionWalking() == 1) {
					incrementDecrement = -rotationSpeed;
				} else {
					incrementDecrement = rotationSpeed;
				}
				isActiveRotation = true;
				isActiveRotationFirstTime = true;
			} else if (isActiveRotationFirstTime
					&& !Util.isCollisionLineToRectangle(x, y, xEnd, yEnd,
							Hero.getInstance().getXCollision(),
							Hero.getY_HERO()
									- Hero.getInstance().getHeight(),
							Hero.getInstance().getWidth(),
							Hero.getInstance().getHeight())) {
				// Once the hero is off the line the grab flag is dropped, so a new grab is needed.
				isActiveRotationFirstTime = false;
			}
		}
	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh,
			AddedShape addedShape) {
		update(addedShape);
		// Hero hangs on the chain end while swinging
		if (isActiveRotationFirstTime && Hero.getState() == Hero.STATE_HANG_ON_CHAIN) {
			// yEnd is in screen space, so the camera offset is added back; hh minus hh/16 puts the
			// hero below the end, e.g. hh 64 gives 60.
			Hero.setxCurrent(xEnd);
			Hero.setyCurrent(yEnd
					+ Hero.getInstance().getYCam()
					+ hh
					- (hh >> 4));
		}

		// Touching the shape's box while not hanging starts a wider swing of amplitude 25;
		// otherwise null is returned.
		if (Hero.getState() != Hero.STATE_HANG_ON_CHAIN
				&& Util.isRectCollision(hx, hy, hw, hh, (addedShape.getX() - Constant.X_CAM),
						addedShape.getY(), getWidth(), getHeight())) {
			angleVary = 25;
			rotationSpeed = 2;
			if (Hero.getInstance().getDirectionWalking() == 1) {
				incrementDecrement = -rotationSpeed;
			} else {
				incrementDecrement = rotationSpeed;
			}
			isActiveRotationFirstTime = true;
			isActiveRotation = true;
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

	public int getxEnd() {
		return xEnd;
	}

	public int getyEnd() {
		return yEnd;
	}

	/**
	 * Clearing this flag stops both the pumping and the pinning of the hero.
	 */
	public void setActiveRotationFirstTime(boolean isActiveRotationFirstTime) {
		this.isActiveRotationFirstTime = isActiveRotationFirstTime;
	}

}
