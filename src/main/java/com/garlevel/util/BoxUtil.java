/*
 * Answers collision queries between the hero and the shapes RunnerManager currently lists on
 * screen, mostly by scanning that list in order and stopping at the first match. The hero is
 * described by a left x and a feet y, so its head line is feet y minus the hero's height. Many
 * checks pick a few sample points along one edge of the hero: its feet, its head line or its right
 * side. They hand each point to isInRect together with the shape's rectangle, moved from world to
 * screen by subtracting the camera x. Other checks compare whole rectangles with isRectCollision.
 * Several queries also change Hero: its platform y, the hud or rope shape it remembers, or its
 * state.
 */
package com.garlevel.util;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.customhurdle.CustomPlatformMovingLeftRight;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.ShapeGroup;

import java.util.Vector;

public class BoxUtil {

	/**
	 * Returns true at the first on-screen shape whose right-side check hits, and false for an
	 * empty list. A group's components are placed relative to the group, so the parent's y and x
	 * are passed down as offsets. A plain shape is checked with offsets 0, 0.
	 */
	public static boolean isCollisionAtRight(int objectX, int objectY) {

		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape() instanceof ShapeGroup) {
				ShapeGroup gp = (ShapeGroup) addedShape.getShape();
				Vector<AddedShape> components = gp.getShapeGroup();
				for (int j = 0; j < components.size(); j++) {
					// The parent's Y is passed before its X, which matches the (objectY, objectX)
					// order of checkCollisionWithRight's parameters.
					if (BoxUtil.checkCollisionWithRight(components.elementAt(j), addedShape.getY(),
							addedShape.getX(), objectX, objectY)) {
						return true;

					}
				}
			} else {
				if (BoxUtil.checkCollisionWithRight(addedShape, 0, 0, objectX, objectY)) {
					return true;
				}

			}

		}
		return false;

	}

	/**
	 * Works like isCollisionAtRight but tests the hero's head line, and returns at the first hit
	 * in list order.
	 */
	public static boolean isCollisionAtTop(int objectX, int objectY) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape() instanceof ShapeGroup) {
				ShapeGroup gp = (ShapeGroup) addedShape.getShape();
				Vector<AddedShape> components = gp.getShapeGroup();
				for (int j = 0; j < components.size(); j++) {
					if (BoxUtil.checkCollisionWithTop(components.elementAt(j), addedShape.getY(), addedShape.getX(),
							objectX, objectY)) {
						return true;

					}
				}
			} else {
				if (BoxUtil.checkCollisionWithTop(addedShape, 0, 0, objectX, objectY)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * These are scratch values written by checkCollisionWithBottom and
	 * checkCollisionWithBottomOnGoUpDownHud, and every call overwrites them. After the first of
	 * those methods, shapeX holds a world x. After the second, it holds a screen x with the camera
	 * already subtracted.
	 */
	static int objectWidth;
	static int shapeX;

	/**
	 * Shapes are tested whole here; groups are not expanded. On the first hit, the hero's platform
	 * y is set from that shape and the scan stops, so later overlapping shapes in the list never
	 * affect the hero.
	 */
	public static boolean isCollisionAtBottom(int objectX, int objectY) {

		boolean isCollision = false;
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (BoxUtil.checkCollisionWithBottom(addedShape, objectX, objectY, 0, 0)) {
				// Shapes with ids [2] through [5] place the hero a quarter of the shape's height
				// below its top; for a height of 40 at y 300, that gives 310. Every other id
				// places the hero at the shape's top y. For id [3], the cast requires that any
				// shape with that id is a CustomPlatformMovingLeftRight; if not, the cast throws
				// ClassCastException.
				if (addedShape.getShape().getId() == Constant.PLATFORM_USED_SHAPES[3]
						|| addedShape.getShape().getId() == Constant.PLATFORM_USED_SHAPES[4]
						|| addedShape.getShape().getId() == Constant.PLATFORM_USED_SHAPES[5]) {
					if (addedShape.getShape().getId() == Constant.PLATFORM_USED_SHAPES[3]) {
						((CustomPlatformMovingLeftRight) addedShape.getShape()).setCamMove(true);
					}
					Hero.setYOnPlatForm(addedShape.getY() + (addedShape.getShape().getHeight() >> 2));

				} else if (addedShape.getShape().getId() == Constant.PLATFORM_USED_SHAPES[2]) {
					Hero.setYOnPlatForm(addedShape.getY() + (addedShape.getShape().getHeight() >> 2));
				} else {
					Hero.setYOnPlatForm(addedShape.getY());
				}
				isCollision = true;

				break;
			}
		}
		return isCollision;
	}

	/**
	 * Note the parameter order: objectY2 is the y offset and objectX2 the x offset, and the only
	 * caller passes 0 for both. The method samples four points on the hero's feet line at x,
	 * x+w/2, x+3w/4 and x+w. For a width of 40, those are x, x+20, x+30 and x+40.
	 */
	private static boolean checkCollisionWithBottom(AddedShape addedShape, int objectX, int objectY, int objectY2,
			int objectX2) {
		objectWidth = Hero.getInstance().getWidth();
		int y = objectY;
		int objectPointToCheckX = objectX;
		int objectPointToCheckX1 = objectX + (objectWidth >> 1);
		int objectPointToCheckX2 = objectX + objectWidth;
		int objectPointToCheckX3 = objectX + (objectWidth >> 1) + (objectWidth >> 2);

		int shapeObjecttY = addedShape.getY() + objectY2;
		shapeX = addedShape.getX() + objectX2;
		// The hit zone is 2.5 shape heights tall. For a height of 20, that is 40 + 10 = 50, so
		// feet up to 30 px below the shape's bottom still count.
		shapeheight = (addedShape.getShape().getHeight() << 1) + (addedShape.getShape().getHeight() >> 1);
		// Only shapes that RunnerManager reports as coming from the background can be landed on
		// here.
		if (RunnerManager.getManager().isShapeFromBg(addedShape.getShape())) {
			// Each hit also needs the shape's top to lie below the hero's head line. For example,
			// with feet at 200 and a hero height of 64, the shape's y must exceed 136.
			if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeObjecttY,
					addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX, y)
					&& shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeObjecttY,
					addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX1, y)
					&& shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeObjecttY,
					addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX2, y)
					&& shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeObjecttY,
					addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX3, y)
					&& shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
				return true;
			}
		}

		return false;
	}

	private static int shapeheight;

	/**
	 * Samples three points on the hero's head line (feet y minus hero height), at x+3w/4, x+w/2
	 * and x+w. For a width of 40, those are x+30, x+20 and x+40; the left edge is not sampled. The
	 * shape's real height is used, and only background shapes can match.
	 */
	private static boolean checkCollisionWithTop(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		int shapeY = addedShape.getY() + objectY;
		// This local shapeX hides the static field of the same name, so this check leaves that
		// field unchanged.
		int shapeX = addedShape.getX() + objectX;
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX1 = shapeObjectX + (Hero.getInstance().getWidth() >> 1);
		int objectPointToCheckX2 = shapeObjectX + Hero.getInstance().getWidth();
		int y = shapeObjecttY - Hero.getInstance().getHeight();
		if (RunnerManager.getManager().isShapeFromBg(addedShape.getShape())) {
			if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
					addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX, y)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
					addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX1, y)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
					addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX2, y)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unlike the top checks, shapeObjecttY is used here as the start of the hero's sampled range
	 * and the points run downward from it. The camera offset is taken off shapeX once, so all five
	 * tests share screen space.
	 */
	private static boolean checkCollisionWithRight(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {
		// For a hero 40 wide and 64 tall, the x samples are x+30 and x+40, and the y samples are
		// y, y+32 (Y2) and y+32+4 = y+36 (Y1).
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX2 = shapeObjectX + (Hero.getInstance().getWidth());
		int objectPointToCheckY = shapeObjecttY;
		int objectPointToCheckY1 = shapeObjecttY + (Hero.getInstance().getHeight() >> 1) + (Hero.getInstance().getHeight() >> 4);
		int objectPointToCheckY2 = shapeObjecttY + (Hero.getInstance().getHeight() >> 1);
		int shapeY = addedShape.getY() + objectY;
		int shapeX = addedShape.getX() + objectX - RunnerManager.getManager().getCurrentCamX();
		int shapeHeight = addedShape.getShape().getHeight();
		// Only background shapes are tested. The first test takes the hero rectangle's left from
		// Hero.getInstance().getX(), not from the shapeObjectX argument. Its result therefore
		// depends on the live hero position as well as on the passed coordinates.
		if (RunnerManager.getManager().isShapeFromBg(addedShape.getShape())) {
			// shape's top-left corner inside the hero's upper half
			if (com.garlevel.runner.util.Util.isInRect(
					Hero.getInstance().getX(), objectPointToCheckY,
					Hero.getInstance().getWidth(), objectPointToCheckY2 - objectPointToCheckY, shapeX, shapeY)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeY, addedShape.getShape().getWidth(), shapeHeight,
					objectPointToCheckX, objectPointToCheckY1)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeY, addedShape.getShape().getWidth(), shapeHeight,
					objectPointToCheckX, objectPointToCheckY)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeY, addedShape.getShape().getWidth(), shapeHeight,
					objectPointToCheckX, objectPointToCheckY2)) {
				return true;
			} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeY, addedShape.getShape().getWidth(), shapeHeight,
					objectPointToCheckX2, objectPointToCheckY1)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Considers only shapes with the hud-hang id, and expands groups as isCollisionAtTop does. On
	 * a hit, it stores the whole parent shape on the hero, not the matched component, and then
	 * returns true.
	 */
	public static boolean isCollisionAtTopOnHud(int objectX, int objectY) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_HUD_SAHAP) {
				if (addedShape.getShape() instanceof ShapeGroup) {
					ShapeGroup gp = (ShapeGroup) addedShape.getShape();
					Vector<AddedShape> components = gp.getShapeGroup();
					for (int j = 0; j < components.size(); j++) {
						if (BoxUtil.checkCollisionWithTopOnHud(components.elementAt(j), addedShape.getY(),
								addedShape.getX(), objectX, objectY)) {
							Hero.getInstance().setAddedShapeHudBoxUtil(addedShape);
							return true;

						}
					}
				} else {
					if (BoxUtil.checkCollisionWithTopOnHud(addedShape, 0, 0, objectX, objectY)) {
						Hero.getInstance().setAddedShapeHudBoxUtil(addedShape);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Uses the same three head-line samples as checkCollisionWithTop, but skips the
	 * background-shape filter, so any shape the caller picked by id can match.
	 */
	private static boolean checkCollisionWithTopOnHud(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		int shapeY = addedShape.getY() + objectY;
		int shapeX = addedShape.getX() + objectX;
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX1 = shapeObjectX + (Hero.getInstance().getWidth() >> 1);
		int objectPointToCheckX2 = shapeObjectX + Hero.getInstance().getWidth();
		int y = shapeObjecttY - Hero.getInstance().getHeight();
		if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY, addedShape.getShape().getWidth(),
				addedShape.getShape().getHeight(), objectPointToCheckX, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX1, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX2, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Considers only shapes with the HERO_STOP_UP id, tests each as a whole with no group
	 * expansion, and changes nothing on the hero.
	 */
	public static boolean isCollisionAtTopStoper(int objectX, int objectY) {
		boolean isCollision = false;
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_STOP_UP) {
				if (BoxUtil.checkCollisionWithTopOnStoper(addedShape, 0, 0, objectX, objectY)) {

					isCollision = true;
					break;
				}
			}
		}
		return isCollision;
	}

	/**
	 * Uses the same geometry as checkCollisionWithTopOnHud; its only caller passes offsets of 0.
	 */
	private static boolean checkCollisionWithTopOnStoper(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		int shapeY = addedShape.getY() + objectY;
		int shapeX = addedShape.getX() + objectX;
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX1 = shapeObjectX + (Hero.getInstance().getWidth() >> 1);
		int objectPointToCheckX2 = shapeObjectX + Hero.getInstance().getWidth();
		int y = shapeObjecttY - Hero.getInstance().getHeight();
		if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY, addedShape.getShape().getWidth(),
				addedShape.getShape().getHeight(), objectPointToCheckX, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX1, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX2, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Tests the hero's full box, running from feet y minus height down to the feet, against the
	 * shape's screen rectangle. A group shape always gives false.
	 */
	public static boolean checkHeroCollisionWithAddedShape(AddedShape addedShape, int heroX, int heroY) {
		if (!(addedShape.getShape() instanceof ShapeGroup)) {
			return Util.isRectCollision(heroX, heroY - Hero.getInstance().getHeight(), Hero.getInstance().getWidth(),
					Hero.getInstance().getHeight(), addedShape.getX() - RunnerManager.getManager().getCurrentCamX(), addedShape.getY(),
					addedShape.getShape().getWidth(), addedShape.getShape().getHeight());
		}
		return false;
	}

	/**
	 * Tests only the top eighth of the hero against the shape. For a height of 64, that is an 8 px
	 * strip starting at the head line. Group shapes always give false.
	 */
	public static boolean checkHeroCollisionWithAddedShapeHudOnTopReapet(AddedShape addedShape, int heroX, int heroY) {
		if (!(addedShape.getShape() instanceof ShapeGroup)) {
			return Util.isRectCollision(heroX, heroY - Hero.getInstance().getHeight(), Hero.getInstance().getWidth(),
					Hero.getInstance().getHeight() >> 3, addedShape.getX() - RunnerManager.getManager().getCurrentCamX(), addedShape.getY(),
					addedShape.getShape().getWidth(), addedShape.getShape().getHeight());
		}
		return false;
	}

	/**
	 * Returns the first go-up-down shape whose head-line check hits, or null. Groups are not
	 * expanded.
	 */
	public static AddedShape isCollisionAtTopOnGoUpDownHud(int objectX, int objectY) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_GO_UP_DOWN_ON_HANG) {
				if (BoxUtil.checkCollisionWithTopOnGoUpDownHud(addedShape, 0, 0, objectX, objectY)) {
					return addedShape;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same three head-line samples as the other top checks, without the background-shape
	 * filter.
	 */
	private static boolean checkCollisionWithTopOnGoUpDownHud(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		int shapeY = addedShape.getY() + objectY;
		int shapeX = addedShape.getX() + objectX;
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX1 = shapeObjectX + (Hero.getInstance().getWidth() >> 1);
		int objectPointToCheckX2 = shapeObjectX + Hero.getInstance().getWidth();
		int y = shapeObjecttY - Hero.getInstance().getHeight();
		if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY, addedShape.getShape().getWidth(),
				addedShape.getShape().getHeight(), objectPointToCheckX, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX1, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX2, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the first go-up-down shape that the feet-line check hits, or null if none does.
	 */
	public static AddedShape isCollisionAtBottomOnGoUpDownHud(int objectX, int objectY) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_GO_UP_DOWN_ON_HANG && BoxUtil.checkCollisionWithBottomOnGoUpDownHud(addedShape, objectX, objectY, 0, 0)) {
				return addedShape;
			}
		}
		return null;
	}

	/**
	 * Uses the same four feet samples, the 2.5-height zone and the head-line condition as
	 * checkCollisionWithBottom, but without the background-shape filter.
	 */
	private static boolean checkCollisionWithBottomOnGoUpDownHud(AddedShape addedShape, int objectX, int objectY, int objectY2,
			int objectX2) {

		objectWidth = Hero.getInstance().getWidth();
		int y = objectY;
		int objectPointToCheckX = objectX;
		int objectPointToCheckX1 = objectX + (objectWidth >> 1);
		int objectPointToCheckX2 = objectX + objectWidth;
		int objectPointToCheckX3 = objectX + (objectWidth >> 1) + (objectWidth >> 2);

		int shapeObjecttY = addedShape.getY() + objectY2;
		// The camera offset is subtracted here, once, so the isInRect calls below receive shapeX
		// without any further shift.
		shapeX = addedShape.getX() + objectX2 - RunnerManager.getManager().getCurrentCamX();
		shapeheight = (addedShape.getShape().getHeight() << 1) + (addedShape.getShape().getHeight() >> 1);

		if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeObjecttY, addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX, y)
				&& shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeObjecttY, addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX1,
				y) && shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeObjecttY, addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX2,
				y) && shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX, shapeObjecttY, addedShape.getShape().getWidth(), shapeheight, objectPointToCheckX3,
				y) && shapeObjecttY > objectY - Hero.getInstance().getHeight()) {
			return true;
		}
		return false;
	}

	/**
	 * isCollision is never set to true, so a hit is reported only through the early returns. Those
	 * returns also store the matched parent shape on the hero as its rope.
	 */
	public static boolean isCollisionAtTopOnRope(int objectX, int objectY) {
		boolean isCollision = false;
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_ROPE) {
				if (addedShape.getShape() instanceof ShapeGroup) {
					ShapeGroup gp = (ShapeGroup) addedShape.getShape();
					Vector<AddedShape> components = gp.getShapeGroup();
					for (int j = 0; j < components.size(); j++) {
						if (BoxUtil.checkCollisionWithTopOnRope(components.elementAt(j), addedShape.getY(),
								addedShape.getX(), objectX, objectY)) {
							Hero.getInstance().setAddedShapeRopeBoxUtil(addedShape);
							return true;

						}
					}
				} else {
					if (BoxUtil.checkCollisionWithTopOnRope(addedShape, 0, 0, objectX, objectY)) {
						Hero.getInstance().setAddedShapeRopeBoxUtil(addedShape);
						return true;
					}
				}

			}
		}
		return isCollision;
	}

	/**
	 * Uses the same head-line sampling as the hud check: three points at x+3w/4, x+w/2 and x+w,
	 * tested against the shape's screen rectangle.
	 */
	private static boolean checkCollisionWithTopOnRope(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		int shapeY = addedShape.getY() + objectY;
		int shapeX = addedShape.getX() + objectX;
		int objectPointToCheckX = shapeObjectX + ((Hero.getInstance().getWidth() >> 1) + (Hero.getInstance().getWidth() >> 2));
		int objectPointToCheckX1 = shapeObjectX + (Hero.getInstance().getWidth() >> 1);
		int objectPointToCheckX2 = shapeObjectX + Hero.getInstance().getWidth();
		int y = shapeObjecttY - Hero.getInstance().getHeight();
		if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY, addedShape.getShape().getWidth(),
				addedShape.getShape().getHeight(), objectPointToCheckX, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX1, y)) {
			return true;
		} else if (com.garlevel.runner.util.Util.isInRect(shapeX - RunnerManager.getManager().getCurrentCamX(), shapeY,
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight(), objectPointToCheckX2, y)) {
			return true;
		}
		return false;
	}

	/**
	 * Stops at the first shape with the HERO_TOP_STOPER id whose overlap test hits. Groups are not
	 * expanded.
	 */
	public static boolean isCollisionAtTopHead(int objectX, int objectY) {
		boolean isCollision = false;
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_TOP_STOPER) {
				if (BoxUtil.checkCollisionWithTopHead(addedShape, 0, 0, objectX, objectY)) {

					isCollision = true;
					break;
				}
			}
		}
		return isCollision;
	}

	/**
	 * Tests the upper half of the hero's box: for a height of 64, the band from feet minus 64 down
	 * to feet minus 32. The offset arguments are not added to the shape's position. The camera
	 * shift comes from Constant.X_CAM rather than from RunnerManager's current camera x.
	 */
	private static boolean checkCollisionWithTopHead(AddedShape addedShape, int objectY, int objectX, int shapeObjectX,
			int shapeObjecttY) {

		if (Util.isRectCollision(shapeObjectX, shapeObjecttY - Hero.getInstance().getHeight(), Hero.getInstance().getWidth(),
				Hero.getInstance().getHeight() >> 1, addedShape.getX() - Constant.X_CAM, addedShape.getY(),
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight())) {
			return true;
		} else
			return false;

	}

	/**
	 * Returns nothing; its effect is on the hero. For the first hud shape whose top-eighth strip
	 * overlaps the hero, it switches the hero to STATE_HANG_ON_HUD and stores that shape.
	 * Otherwise nothing changes, and group shapes never match.
	 */
	public static void isCollisionAtTopOnHudOnNextHud(int objectX, int objectY) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_HUD_SAHAP) {
				if (BoxUtil.checkHeroCollisionWithAddedShapeHudOnTopReapet(addedShape, objectX, objectY)) {
					Hero.getInstance().setState(Hero.STATE_HANG_ON_HUD);
					Hero.getInstance().setAddedShapeHud(addedShape);

					break;

				}
			}

		}
	}

	/**
	 * Picks the checkpoint with the highest AddedShape id among those already collided with. This
	 * is the placed shape's own id, not its shape id. It returns null if no such checkpoint
	 * exists.
	 */
	public static AddedShape findCheckePointComplited() {
		AddedShape addedShapeCheckePoint = null;
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_CHECKE_POINT && addedShape.isCollisionOccured()) {
				if (addedShapeCheckePoint == null) {
					addedShapeCheckePoint = addedShape;
				} else if (addedShape.getId() >= addedShapeCheckePoint.getId()) {
					addedShapeCheckePoint = addedShape;
				}
			}
		}
		return addedShapeCheckePoint;
	}

	/**
	 * Compares raw coordinates with no camera shift, so heroX and heroY must be in the same space
	 * as the shape's x and y. Returns the first overlapping stop shape, or null.
	 */
	public static AddedShape isCollisionOnStoperWithBoxPush(int heroX, int heroY, int boxPushWidth, int boxPushHeight) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_STOP_USED_SHAPE[0]) {
				if (Util.isRectCollision(heroX, heroY, boxPushWidth, boxPushHeight,
						addedShape.getX(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())) {
					return addedShape;
				}
			}
		}
		return null;
	}

	/**
	 * Has the same body as isCollisionOnStoperWithBoxPush: the same id filter, the same raw
	 * coordinates and the first match returned.
	 */
	public static AddedShape isCollisionOnStoperWall(int heroX, int heroY, int boxPushWidth, int boxPushHeight) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_STOP_USED_SHAPE[0]) {
				if (Util.isRectCollision(heroX, heroY, boxPushWidth, boxPushHeight,
						addedShape.getX(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())) {
					return addedShape;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first platform with id [0] or [1] that the given box overlaps, comparing raw
	 * coordinates without a camera shift, or null if none does.
	 */
	public static AddedShape isCollisionAtBottomBoxPush(int heroX, int heroY, int boxPushWidth, int boxPushHeight) {
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			int id = addedShape.getId();
			if (Constant.PLATFORM_USED_SHAPES[0] == addedShape.getShape().getId()
					|| Constant.PLATFORM_USED_SHAPES[1] == addedShape.getShape().getId()) {
				if (Util.isRectCollision(heroX, heroY, boxPushWidth, boxPushHeight,
						addedShape.getX(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())) {
					return addedShape;
				}
			}
		}
		return null;
	}

}
