/*
 * A single shared manager keeps every placed shape of the loaded level in shapeList, and the ones
 * near the camera in onScreenObjects, both in level order. loadLevel fills both lists; then each
 * update() stores the camera, culls, and tests the hero against the on-screen shapes. paint draws
 * the custom shapes at camera-relative positions. Listener calls happen inside cull and update.
 * Contact is reported once per shape, because update sets the shape's flag and skips flagged
 * shapes.
 */
package com.garlevel.runner;

import java.io.InputStream;
import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.customhurdle.*;
import com.garlevel.princethewarrior.customhurdle.door.*;
import com.garlevel.princethewarrior.enemies.*;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.model.LineShape;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.runner.model.Shape;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Runs a level of shapes read from a plain text file, in master (1280x800) pixels:
 * <pre>
 * level N                                  starts level N
 * rect shapeId x y w h [id=N] [data=TEXT]
 * line shapeId x y x1 y1 x2 y2 [id=N] [data=TEXT]
 * custom type shapeId x y [id=N] [data=TEXT]   type picks the class (Constant.CUSTOM_SHAPE_ID_*)
 * </pre>
 * Each frame it keeps the shapes near the camera on screen, ticks the custom ones, and reports
 * each shape's first contact with the hero to its listener.
 */
public class RunnerManager {

	private static RunnerManager runnerManager;

	// Shapes this far beyond the screen's sides stay on screen
	private static final int MARGIN = 400;
	/**
	 * Shape ids for which isShapeFromBg answers true.
	 */
	private static final int[] SOLID_SHAPES = { 9, 10, 16, 19, 55, 56 };

	private final Vector<AddedShape> shapeList = new Vector<AddedShape>();
	/**
	 * A subset of shapeList in the same relative order; cull keeps the order by inserting at the
	 * matching place.
	 */
	private final Vector<AddedShape> onScreenObjects = new Vector<AddedShape>();
	private RunnerListener listener;
	/**
	 * camW is set only by update, so it is 0 until the first frame.
	 */
	private int camX, camW;

	/**
	 * Created on first call; every caller shares it, so loading a level replaces the shapes of the
	 * one before.
	 */
	public static RunnerManager getManager() {
		if (runnerManager == null) {
			runnerManager = new RunnerManager();
		}
		return runnerManager;
	}

	public void setListener(RunnerListener listener) {
		this.listener = listener;
	}

	public Vector<AddedShape> getShapeList() {
		return shapeList;
	}

	public Vector<AddedShape> getOnScreenObjects() {
		return onScreenObjects;
	}

	public int getCurrentCamX() {
		return camX;
	}

	public boolean isShapeFromBg(Shape shape) {
		for (int i = 0; i < SOLID_SHAPES.length; i++) {
			if (shape.getId() == SOLID_SHAPES[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Throws on a missing level header value, too few words on a shape line, a non-integer number
	 * or an unknown custom type, and the lists keep whatever was added before the failure. Example
	 * at scale 0.9: "rect 9 100 200 50 20" gives a 45x18 box at x 90, y 180.
	 */
	public void loadLevel(int level, InputStream in) throws Exception {
		shapeList.removeAllElements();
		onScreenObjects.removeAllElements();
		camX = 0;
		float scale = Resources.getScale();
		Vector<String> lines = GTantra.readLines(GTantra.readAll(in));
		boolean inLevel = false;
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			// A line with leading whitespace yields an empty first word, which falls through to
			// the custom branch and fails to parse.
			String[] w = line.split("\\s+");
			if (w[0].equals("level")) {
				// Each "level" line opens or closes the block, so only lines between the matching
				// header and the next header are read.
				inLevel = Integer.parseInt(w[1]) == level;
				continue;
			}
			if (!inLevel) {
				continue;
			}
			AddedShape added = new AddedShape();
			int next;
			if (w[0].equals("rect")) {
				RectangleShape rect = new RectangleShape();
				rect.setDiamentions(scale(w[4], scale), scale(w[5], scale));
				added.setShape(rect);
				next = 6;
			} else if (w[0].equals("line")) {
				added.setShape(new LineShape(scale(w[4], scale), scale(w[5], scale), scale(w[6], scale), scale(w[7], scale)));
				next = 8;
			} else {
				// w[1] is the type here; dropping the first word lines the rest up with rect and
				// line. Example: "custom 38 7 500 300 id=2" becomes [38, 7, 500, 300, id=2], so
				// the shape id is 7 and options start at index 4.
				added.setShape(createCustomShape(Integer.parseInt(w[1])));
				w = java.util.Arrays.copyOfRange(w, 1, w.length);
				next = 4;
			}
			// The shape gets the file's shapeId; the AddedShape's own id stays 0 unless an id=
			// option sets it.
			added.getShape().setId(Integer.parseInt(w[1]));
			added.setX(scale(w[2], scale));
			added.setY(scale(w[3], scale));
			// Other options are ignored, and a repeated option overrides the earlier one.
			for (int i = next; i < w.length; i++) {
				if (w[i].startsWith("id=")) {
					added.setId(Integer.parseInt(w[i].substring(3)));
				} else if (w[i].startsWith("data=")) {
					added.setUserData(w[i].substring(5));
				}
			}
			shapeList.add(added);
			if (added.getShape() instanceof CustomShape) {
				((CustomShape) added.getShape()).reset();
			}
		}
		// Every shape starts on screen with no entered event; the first update's cull drops the
		// far ones and reports each as removed.
		onScreenObjects.removeAllElements();
		onScreenObjects.addAll(shapeList);
	}

	private static int scale(String value, float scale) {
		// Rounds to nearest: "101" at scale 0.6 gives 60.6, stored as 61.
		return Math.round(Integer.parseInt(value) * scale);
	}

	private static CustomShape createCustomShape(int type) {
		switch (type) {
		case 10:
			return new EnemieArchar();
		case 11:
			return new EnemieSwardGreen();
		case 12:
			return new EnemieSwardRed();
		case 14:
			return new EnemieZombieAxe();
		case 15:
			return new CustomBrokenTile();
		case 16:
			return new CustomSwiningBlade();
		case 17:
			return new CustomRotatingHurdle();
		case 18:
			return new CustomPlatformMovingLeftRight();
		case 19:
			return new CustomHammer();
		case 20:
			return new CustomCutterOnWoodan();
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
			// Eight types map to 45 degree steps: type 23 gives 90, type 28 gives 315.
			return new CustomDirectionIndication((type - 21) * 45);
		case 29:
			return new CustomChainSwining();
		case 30:
			return new CustomPlatformMovingUpOnly();
		case 31:
			return new CustomPlatformMovingUpDown();
		case 32:
			return new EnemieZombieChaku();
		case 34:
			return new EnemieWolfArcher();
		case 37:
			return new EnemieMagician();
		case 38:
			return new EnemieAlien();
		case 39:
			return new EnemieQueen();
		case 40:
		case 41:
			return new CustomMashal(type);
		case 42:
			return new CustomCheckPoint();
		case 44:
			return new CustomBoxPush();
		case 45:
			return new EnemieBull();
		case 46:
			return new EnemieHulk();
		case 47:
			return new CustomCutterOnPlatform();
		case 48:
			return new CustomDoorGateNonTimer();
		case 49:
			return new CustomTileDoorForOpenClose();
		case 50:
			return new CustomDoorGateTimer();
		case 51:
			return new CustomDoorKey((byte) 0);
		case 52:
			return new CustomKey(CustomKey.KEY);
		case 53:
			return new CustomDoorKey((byte) 2);
		case 54:
			return new CustomKey(CustomKey.KEY_BLUE);
		case 55:
			return new CustomDoorKey((byte) 1);
		case 56:
			return new CustomKey(CustomKey.KEY_RED);
		case 57:
			return new CustomSpike();
		case 58:
			return new EnemieCatapult();
		case 59:
			return new EnemieAxe();
		case 60:
			return new CustomPinkGems();
		case 61:
			return new CustomRedGems();
		default:
			// Any other type, such as 33, aborts loadLevel.
			throw new IllegalArgumentException("no custom shape of type " + type);
		}
	}

	// Keeps on screen, in level order, the shapes whose x reaches near the camera
	private void cull() {
		for (int i = 0; i < shapeList.size(); i++) {
			AddedShape a = shapeList.get(i);
			// Width is applied on both sides. With camX 1000, camW 1280 and margin 400, a shape is
			// near if x + width >= 600 and x - width <= 2680.
			boolean near = a.getX() + a.getShape().getWidth() >= camX - MARGIN && a.getX() - a.getShape().getWidth() <= camX + camW + MARGIN;
			int at = onScreenObjects.indexOf(a);
			if (near && at < 0) {
				int before = 0;
				// Walks to the first on-screen shape that comes later in the level, so the new one
				// goes just before it.
				while (before < onScreenObjects.size() && shapeList.indexOf(onScreenObjects.get(before)) < i) {
					before++;
				}
				onScreenObjects.insertElementAt(a, before);
				if (listener != null) {
					listener.shapeEnteredInScreen(a);
				}
			} else if (!near && at >= 0) {
				onScreenObjects.removeElementAt(at);
				if (listener != null) {
					listener.shapeRemovedFromScreen(a);
				}
			}
		}
	}

	public void update(int camX, int camY, int camW, int camH, int heroX, int heroY, int heroW, int heroH) {
		this.camX = camX;
		this.camW = camW;
		cull();
		// Iterates a snapshot, so listener calls that add or remove shapes mid-loop do not disturb
		// the loop.
		Object[] shapes = onScreenObjects.toArray();
		for (int i = 0; i < shapes.length; i++) {
			AddedShape a = (AddedShape) shapes[i];
			AddedShape hit;
			if (a.getShape() instanceof CustomShape) {
				// Custom shapes decide contact themselves and may return another AddedShape or
				// null.
				hit = ((CustomShape) a.getShape()).checkCollision(heroX, heroY, heroW, heroH, a);
			} else {
				// Plain shapes are tested at their camera-relative x and unshifted y.
				hit = Util.isRectCollision(a.getX() - camX, a.getY(), a.getShape().getWidth(),
						a.getShape().getHeight(), heroX, heroY, heroW, heroH) ? a : null;
			}
			// Only a shape's first contact is reported.
			if (hit != null && !hit.isCollisionOccured()) {
				hit.setCollisionOccured(true);
				if (listener != null) {
					listener.shapeCollisionOcurrent(hit);
				}
			}
		}
	}

	/**
	 * Only custom shapes are drawn; here y is also shifted, by yCam.
	 */
	public void paint(Canvas g, Paint p, int yCam) {
		Object[] shapes = onScreenObjects.toArray();
		for (int i = 0; i < shapes.length; i++) {
			AddedShape a = (AddedShape) shapes[i];
			if (a.getShape() instanceof CustomShape) {
				((CustomShape) a.getShape()).paint(g, a.getX() - camX, a.getY() - yCam, p);
			}
		}
	}

	/**
	 * No listener call is made for a removal made this way.
	 */
	public void removeAddedShape(AddedShape addedShape) {
		shapeList.remove(addedShape);
		onScreenObjects.remove(addedShape);
	}

	/**
	 * The shape is appended at the end of level order and skips cull until the next update.
	 */
	public void insertObjectOnScreen(AddedShape addedShape) {
		shapeList.add(addedShape);
		onScreenObjects.add(addedShape);
	}
}
