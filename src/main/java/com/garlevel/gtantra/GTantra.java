package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.Resources;

/**
 * A sprite sheet read from a plain text file, one entry a line, in master (1280x800) pixels:
 * <pre>
 * image  id file.png                  an image from assets/images
 * module id image x y w h             a rectangle cut from an image
 * frame  id module dx dy [module dx dy ...]   modules placed about the frame's origin
 * rect   frame x y w h                the frame's next collision rect, about its origin
 * anim   id frame [frame ...]         an animation as a list of frames
 * </pre>
 * Lines starting with # are comments. Everything is scaled to the screen as it is read.
 */
public class GTantra {

	private final Vector<Bitmap> images = new Vector<Bitmap>();
	private final Vector<Bitmap> modules = new Vector<Bitmap>();
	private final Vector<int[]> frames = new Vector<int[]>();
	private final Vector<Vector<int[]>> rects = new Vector<Vector<int[]>>();
	private final Vector<int[]> anims = new Vector<int[]>();
	private float scale = 1;

	private static <T> void put(Vector<T> list, int id, T value) {
		if (list.size() <= id) {
			list.setSize(id + 1);
		}
		list.set(id, value);
	}

	private int scale(String value) {
		return Math.round(Integer.parseInt(value) * scale);
	}

	public void Load(String name, byte[] data, boolean scaleToScreen) {
		if (scaleToScreen) {
			scale = Resources.getScale();
		}
		Vector<String> lines = readLines(data);
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			String[] w = line.split("\\s+");
			int id = Integer.parseInt(w[1]);
			try {
				if (w[0].equals("image")) {
					put(images, id, Resources.loadResizeImage(w[2], -1, -1));
				} else if (w[0].equals("module")) {
					Bitmap img = images.get(Integer.parseInt(w[2]));
					int x = Math.min(scale(w[3]), img.getWidth() - 1), y = Math.min(scale(w[4]), img.getHeight() - 1);
					int mw = Math.max(1, Math.min(scale(w[5]), img.getWidth() - x));
					int mh = Math.max(1, Math.min(scale(w[6]), img.getHeight() - y));
					put(modules, id, Bitmap.createBitmap(img, x, y, mw, mh));
				} else if (w[0].equals("frame")) {
					int[] parts = new int[w.length - 2];
					for (int i = 0; i < parts.length; i++) {
						parts[i] = i % 3 == 0 ? Integer.parseInt(w[i + 2]) : scale(w[i + 2]);
					}
					put(frames, id, parts);
				} else if (w[0].equals("rect")) {
					if (rects.size() <= id || rects.get(id) == null) {
						put(rects, id, new Vector<int[]>());
					}
					rects.get(id).add(new int[] { scale(w[2]), scale(w[3]), scale(w[4]), scale(w[5]) });
				} else if (w[0].equals("anim")) {
					int[] list = new int[w.length - 2];
					for (int i = 0; i < list.length; i++) {
						list[i] = Integer.parseInt(w[i + 2]);
					}
					put(anims, id, list);
				}
			} catch (Exception e) {
				System.out.println(name + ": cannot read line: " + line);
				e.printStackTrace();
			}
		}
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
		return out.toByteArray();
	}

	// The lines of a plain text data file, trimmed, less empty lines and # comments
	public static Vector<String> readLines(byte[] data) {
		Vector<String> lines = new Vector<String>();
		String[] all = new String(data).split("\n");
		for (int i = 0; i < all.length; i++) {
			String line = all[i].trim();
			if (line.length() > 0 && !line.startsWith("#")) {
				lines.add(line);
			}
		}
		return lines;
	}

	public static byte[] getFileByteData(String path, Context c) {
		try {
			InputStream in = c.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
			byte[] data = readAll(in);
			in.close();
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// The frame's box about its origin: left, top, right, bottom
	private int[] getBounds(int frame) {
		int[] parts = frames.get(frame);
		int[] box = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		for (int i = 0; i + 2 < parts.length; i += 3) {
			Bitmap m = modules.get(parts[i]);
			box[0] = Math.min(box[0], parts[i + 1]);
			box[1] = Math.min(box[1], parts[i + 2]);
			box[2] = Math.max(box[2], parts[i + 1] + m.getWidth());
			box[3] = Math.max(box[3], parts[i + 2] + m.getHeight());
		}
		return box;
	}

	public int getFrameWidth(int frame) {
		int[] box = getBounds(frame);
		return box[2] - box[0];
	}

	public int getFrameHeight(int frame) {
		int[] box = getBounds(frame);
		return box[3] - box[1];
	}

	public int getFrameY(int frame) {
		return getBounds(frame)[1];
	}

	int getAnimationLength(int anim) {
		return anims.get(anim).length;
	}

	int getAnimationFrame(int anim, int index) {
		return anims.get(anim)[index];
	}

	public void getCollisionRect(int frame, int[] out, int rectIndex) {
		int[] rect = rects.get(frame).get(rectIndex);
		System.arraycopy(rect, 0, out, 0, 4);
	}

	// Flip 1 mirrors the frame about the middle of its box
	public void DrawFrame(Canvas g, int frame, int x, int y, int flip, Paint p) {
		int[] parts = frames.get(frame);
		if (flip == 1) {
			int[] box = getBounds(frame);
			g.save();
			g.scale(-1, 1, x + ((box[0] + box[2]) >> 1), y);
		}
		for (int i = 0; i + 2 < parts.length; i += 3) {
			g.drawBitmap(modules.get(parts[i]), x + parts[i + 1], y + parts[i + 2], p);
		}
		if (flip == 1) {
			g.restore();
		}
	}

	public void DrawFrameWithAlpha(Canvas g, int frame, int x, int y, int flip, Paint p) {
		DrawFrame(g, frame, x, y, flip, p);
	}

	public Bitmap getModuleImage(int module) {
		return modules.get(module);
	}

	public void unload() {
		images.clear();
		modules.clear();
		frames.clear();
		rects.clear();
		anims.clear();
	}
}
