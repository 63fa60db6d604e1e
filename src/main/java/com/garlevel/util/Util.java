/*
 * Static helpers for integer geometry, angles, percent arithmetic, random integers, rotated or
 * clipped drawing, bitmap scaling, colour brightening and byte records. Records are kept as files
 * named rms_ plus the record name in the files directory of GameActivity's instance. The trig
 * tables are filled once at class load, and one Random serves every draw.
 */
package com.garlevel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.Point;

public final class Util {

	public static boolean isLandscapeMode = false;

	// Sine and cosine of each whole degree, 16384 = 1.0
	public static int[] sin_tabel = new int[360];
	public static int[] cos_tabel = new int[360];

	private static final Random random = new Random();

	static {
		for (int i = 0; i < 360; i++) {
			// 30 degrees gives a sine of 0.5 × 16384 = 8192.
			sin_tabel[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * 16384);
			cos_tabel[i] = (int) Math.round(Math.cos(Math.toRadians(i)) * 16384);
		}
	}

	private Util() {
	}

	/**
	 * Edges are exclusive, so rectangles that only touch do not collide: x1 0, w1 10 and x2 10
	 * give 10 < 10, which is false.
	 */
	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * The range is half-open: with rx 0 and rw 10, px 9 is inside and px 10 is not.
	 */
	public static boolean isInRect(int rx, int ry, int rw, int rh, int px, int py) {
		return px >= rx && px < rx + rw && py >= ry && py < ry + rh;
	}

	public static int getScaleValue(int value, int scalePercent) {
		// The result truncates: 200 at 15 percent gives 200 + 3000 / 100 = 230.
		return value + value * scalePercent / 100;
	}

	// The size that a percent of the other argument makes
	public static int getSizeOnPersent(int a, int b) {
		return a * b / 100;
	}

	// The part that a percent leaves of a value
	public static int getPersentOnSize(int value, int persent) {
		return value * persent / 100;
	}

	// The percent that the second value is of the first
	public static float getPersentOnSize(float whole, float part) {
		// A zero whole gives Infinity, or NaN when the part is also zero.
		return part * 100 / whole;
	}

	public static int getRandomNumber(int min, int max) {
		// Both bounds are inclusive: 3 and 5 give 3 + nextInt(3), so 3 to 5.
		return min + random.nextInt(max - min + 1);
	}

	public static int getAngle(int x1, int y1, int x2, int y2) {
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		// The result runs from 0 to 359 with y pointing down: (0,0) to (10,-10) gives -45 + 360 =
		// 315.
		return angle < 0 ? angle + 360 : angle;
	}

	public static Point getCircleBorderPointOnAngle(int cx, int cy, int r, float angleDeg) {
		Point point = new Point();
		double a = Math.toRadians(angleDeg);
		point.setX(cx + (int) Math.round(r * Math.cos(a)));
		point.setY(cy + (int) Math.round(r * Math.sin(a)));
		return point;
	}

	public static boolean isCollisionLineToRectangle(int x1, int y1, int x2, int y2, int rx, int ry, int rw, int rh) {
		// An endpoint inside the rectangle counts; otherwise the segment must properly cross one
		// of the four edges.
		if (isInRect(rx, ry, rw, rh, x1, y1) || isInRect(rx, ry, rw, rh, x2, y2)) {
			return true;
		}
		int rx2 = rx + rw, ry2 = ry + rh;
		return isLinesCross(x1, y1, x2, y2, rx, ry, rx2, ry) || isLinesCross(x1, y1, x2, y2, rx2, ry, rx2, ry2)
				|| isLinesCross(x1, y1, x2, y2, rx, ry2, rx2, ry2) || isLinesCross(x1, y1, x2, y2, rx, ry, rx, ry2);
	}

	/**
	 * Each segment's endpoints must lie strictly on opposite sides of the other's line, so
	 * segments that only touch, or are collinear, give false.
	 */
	private static boolean isLinesCross(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		long d1 = side(x3, y3, x4, y4, x1, y1), d2 = side(x3, y3, x4, y4, x2, y2);
		long d3 = side(x1, y1, x2, y2, x3, y3), d4 = side(x1, y1, x2, y2, x4, y4);
		return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
	}

	private static long side(int ax, int ay, int bx, int by, int px, int py) {
		// This is a cross product, done in long so it cannot overflow int; a (0,0), b (10,0) and p
		// (0,5) give 50.
		return (long) (bx - ax) * (py - ay) - (long) (by - ay) * (px - ax);
	}

	public static void drawBitmapRoteteCenter(Canvas g, Bitmap img, int angleDeg, int cx, int cy) {
		g.save();
		g.rotate(angleDeg, cx, cy);
		g.drawBitmap(img, cx - (img.getWidth() >> 1), cy - (img.getHeight() >> 1), null);
		g.restore();
	}

	public static void drawBitmapRotateFromPoint(Canvas g, Bitmap img, int angleDeg, int x, int y, int pivotDx,
			int pivotDy, Paint p) {
		g.save();
		g.rotate(angleDeg, x + pivotDx, y + pivotDy);
		g.drawBitmap(img, x, y, p);
		g.restore();
	}

	public static void drawHelthBarEnemie(Canvas g, int x, int y, int w, int h, int health, int totalHealth, Paint p) {
		Bitmap red = Constant.IMG_HEALTH_BAR_RED.getImage();
		x = x + ((w - red.getWidth()) >> 1);
		y = y - h - Constant.IMG_HEALTH_BAR_BLUE.getHeight() - 1;
		g.drawBitmap(red, x, y, p);
		// Health or total at zero or below leaves only the red bar and avoids dividing by zero.
		if (totalHealth <= 0 || health <= 0) {
			return;
		}
		// Health is capped at the total: a 60-pixel bar with 30 of 120 shows 15 pixels.
		int green = Constant.IMG_HEALTH_BAR_GREEN.getWidth() * Math.min(health, totalHealth) / totalHealth;
		g.save();
		g.clipRect(x, y, x + green, y + Constant.IMG_HEALTH_BAR_GREEN.getHeight());
		g.drawBitmap(Constant.IMG_HEALTH_BAR_GREEN.getImage(), x, y, p);
		g.restore();
	}

	public static Bitmap resizeImageWithTransperency(Bitmap src, int w, int h) {
		// Sizes below 1 become 1; the source is stretched over the whole output with filtering,
		// and alpha is kept.
		Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		Canvas g = new Canvas(out);
		g.drawBitmap(src, null, new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return out;
	}

	public static Bitmap getResizedBitmap(Bitmap src, int w, int h) {
		return Bitmap.createScaledBitmap(src, Math.max(1, w), Math.max(1, h), true);
	}

	public static int ChangeColorBrightness(int color, float factor) {
		float f = 1 + factor;
		// Each channel is scaled by 1 + factor and capped at 255: red 200 with 0.5 gives 255.
		int r = Math.min(255, (int) (Color.red(color) * f));
		int gr = Math.min(255, (int) (Color.green(color) * f));
		int b = Math.min(255, (int) (Color.blue(color) * f));
		return Color.argb(Color.alpha(color), r, gr, b);
	}

	private static File getRecordFile(String record) {
		return new File(GameActivity.getInstance().getFilesDir(), "rms_" + record);
	}

	public static byte[] getRmsData(String record) {
		File file = getRecordFile(record);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				// A single read may return fewer bytes than asked for.
				read += in.read(data, read, data.length - read);
			}
			in.close();
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void updateRecord(String record, byte[] data) {
		try {
			// Failures are printed and swallowed, so the caller cannot tell whether the record was
			// written.
			FileOutputStream out = new FileOutputStream(getRecordFile(record));
			out.write(data);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
