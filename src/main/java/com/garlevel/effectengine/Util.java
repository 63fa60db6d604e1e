package com.garlevel.effectengine;

import java.util.Enumeration;
import java.util.Vector;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;

/**
 * Reads effect files, plain text in master pixels, one entry a line:
 * <pre>
 * effect id timeFrames                  starts an effect
 * gt first last frame dx dy flip        a frame of the sheet in slot 0, in time frames first to last
 * image first last dx dy                the image in slot 0, in time frames first to last
 * png first last dx dy file.png         an image of assets/images, in time frames first to last
 * rect id x y w h                       a rectangle that is not drawn
 * </pre>
 * The sheet and image are those that the ResourceManager slots hold when the file is loaded.
 */
public class Util {

	public static EffectGroup loadEffect(byte[] data) throws Exception {
		GTantra gt = ResourceManager.getInstance().getGTantraResource(0);
		android.graphics.Bitmap image = ResourceManager.getInstance().getImageResource(0);
		float scale = com.garlevel.util.Resources.getScale();
		EffectGroup group = new EffectGroup();
		Vector<int[]> elements = null;
		Vector<android.graphics.Bitmap> images = null;
		Vector<ERect> shapes = null;
		Vector<String> lines = GTantra.readLines(data);
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			String[] w = line.split("\\s+");
			int[] v = new int[w.length - 1];
			for (int i = 0; i < v.length && !w[i + 1].endsWith(".png"); i++) {
				v[i] = Integer.parseInt(w[i + 1]);
			}
			if (w[0].equals("effect")) {
				elements = new Vector<int[]>();
				images = new Vector<android.graphics.Bitmap>();
				shapes = new Vector<ERect>();
				group.effects.put(v[0], new Effect(elements, images, shapes, v[1], gt));
			} else if (w[0].equals("gt")) {
				elements.add(new int[] { v[0], v[1], v[2], Math.round(v[3] * scale), Math.round(v[4] * scale), v[5] });
				images.add(null);
			} else if (w[0].equals("image") || w[0].equals("png")) {
				elements.add(new int[] { v[0], v[1], -1, Math.round(v[2] * scale), Math.round(v[3] * scale), 0 });
				images.add(w[0].equals("image") ? image : com.garlevel.util.Resources.loadResizeImage(w[5], -1, -1));
			} else if (w[0].equals("rect")) {
				shapes.add(new ERect(v[0], Math.round(v[1] * scale), Math.round(v[2] * scale), Math.round(v[3] * scale),
						Math.round(v[4] * scale)));
			}
		}
		return group;
	}

	public static ERect findShape(EffectGroup group, int shapeId) {
		for (Enumeration<Effect> e = group.effects.elements(); e.hasMoreElements();) {
			Vector<ERect> shapes = e.nextElement().shapes;
			for (int i = 0; i < shapes.size(); i++) {
				if (shapes.get(i).id == shapeId) {
					return shapes.get(i);
				}
			}
		}
		return null;
	}
}
