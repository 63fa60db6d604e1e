package com.game.warriorprince;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: plays the game on a 1280x800 landscape screen by the script that
 * -Dscript names, one step a line: wait FRAMES, tap X Y, press X Y, move X Y, release X Y,
 * drag X1 Y1 X2 Y2 FRAMES, back, shot NAME (written to target/play/NAME.png), unlock N (a saved game
 * that has reached level N), yesterday (a saved game that took the first day's reward yesterday).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayScript {

	@Test
	public void play() throws Exception {
		List<String> steps = Files.readAllLines(Paths.get(System.getProperty("script")));
		new File("target/play").mkdirs();
		Screen screen = new Screen();
		for (String line : steps) {
			String[] w = line.trim().split("\\s+");
			if (w[0].length() == 0 || w[0].startsWith("#")) {
				continue;
			}
			if (w[0].equals("wait")) {
				screen.frames(Integer.parseInt(w[1]));
			} else if (w[0].equals("tap")) {
				screen.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			} else if (w[0].equals("press") || w[0].equals("move") || w[0].equals("release")) {
				int action = w[0].equals("press") ? MotionEvent.ACTION_DOWN
						: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
				screen.touch(action, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				screen.frames(1);
			} else if (w[0].equals("drag")) {
				int x1 = Integer.parseInt(w[1]), y1 = Integer.parseInt(w[2]);
				int x2 = Integer.parseInt(w[3]), y2 = Integer.parseInt(w[4]), n = Math.max(1, Integer.parseInt(w[5]));
				screen.touch(MotionEvent.ACTION_DOWN, x1, y1);
				for (int i = 1; i <= n; i++) {
					screen.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
					screen.frames(1);
				}
				screen.touch(MotionEvent.ACTION_UP, x2, y2);
				screen.frames(1);
			} else if (w[0].equals("unlock")) {
				com.garlevel.util.Util.updateRecord("challange", w[1].getBytes());
			} else if (w[0].equals("yesterday")) {
				com.garlevel.util.GlobalStorage.getInstance().addValue("rewarddate", ServicesTest.today() - 1);
				com.garlevel.util.GlobalStorage.getInstance().addValue("rewardday", 1);
			} else if (w[0].equals("back")) {
				screen.app.get().onBackPressed();
				screen.frames(1);
			} else if (w[0].equals("shot")) {
				FileOutputStream out = new FileOutputStream("target/play/" + w[1] + ".png");
				screen.shot.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} else {
				throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println("PLAY " + line.trim() + " -> state " + screen.state() + " level " + (com.garlevel.princethewarrior.Constant.CURRENT_LEVEL_ID + 1) + " camera " + com.garlevel.princethewarrior.Constant.X_CAM
					+ " hero " + com.garlevel.princethewarrior.hero.Hero.getState());
		}
	}
}
