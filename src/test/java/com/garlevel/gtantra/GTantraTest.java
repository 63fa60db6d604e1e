/*
 * Tests the sprite-sheet loader, its animations, the font and the level data by drawing onto
 * Robolectric bitmaps and reading pixels back. load() sets up the midlet activity before loading
 * SHEET into a fresh GTantra. The font and level tests reach the midlet through
 * PrinceTheWarriorMidlet.getMidlet(). The GAnim tests share the heard list, which a listener fills
 * with frame changes and over reports in the order they are called.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.PrinceTheWarriorMidlet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GTantraTest {

	// A gold body with a red point on its right, and an animation of three frames
	private static final String SHEET = "image 0 coin_g.png\nimage 1 hart.png\n"
			+ "module 0 0 0 0 56 56\nmodule 1 1 0 0 48 48\n"
			+ "frame 0 0 -28 -56\nframe 1 0 -28 -56 1 28 -56\nrect 1 10 -40 8 6\nframe 2 0 0 0\n"
			+ "anim 0 0 1 2\n";

	private GTantra gt;
	/**
	 * JUnit makes a new test instance for each test, so this list starts empty every time.
	 */
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void load() {
		// The activity is built before anything is loaded, because later code reads the midlet
		// through PrinceTheWarriorMidlet.getMidlet().
		Robolectric.buildActivity(PrinceTheWarriorMidlet.class).setup();
		gt = new GTantra();
		gt.Load("test.GT", SHEET.getBytes(), true);
	}

	/**
	 * Each listener call records the current frame index at the moment of the call, as "frameN"
	 * for a change and "over@N" for an over report.
	 */
	private GAnim listenedAnim() {
		GAnim anim = new GAnim(gt, 0);
		anim.setAnimListener(new GAnimListener() {
			public void animationOver(GAnim a) {
				heard.add("over@" + a.getCurrentFrameIndex());
			}

			public void frameChanged(GAnim a) {
				heard.add("frame" + a.getCurrentFrameIndex());
			}
		});
		return anim;
	}

	@Test
	public void oneShotHoldsItsLastFrameAndKeepsReportingOver() {
		GAnim anim = listenedAnim();
		Canvas g = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// Each render draws the frame and then advances it. The first two renders give frame1 and
		// frame2, and the third finds frame 2 is the last, so it reports over@2 once.
		for (int i = 0; i < 3; i++) {
			assertFalse(anim.isAnimationOver());
			anim.render(g, 50, 80, 0, false, new Paint());
		}
		assertTrue(anim.isAnimationOver());
		// A further one-shot step stays on frame 2 and reports over again, which gives the second
		// over@2.
		anim.updateFrame(false);
		assertEquals(2, anim.getCurrentFrameIndex());
		assertEquals("[frame1, frame2, over@2, over@2]", heard.toString());
		anim.reset();
		assertFalse(anim.isAnimationOver());
		assertEquals(0, anim.getAnimationCurrentFrame());
	}

	@Test
	public void loopWrapsAndIsNeverOver() {
		GAnim anim = listenedAnim();
		for (int i = 0; i < 4; i++) {
			// Looping steps 0→1→2→0→1 and never reports over.
			anim.updateFrame(true);
		}
		assertFalse(anim.isAnimationOver());
		assertEquals(1, anim.getCurrentFrameIndex());
		assertEquals("[frame1, frame2, frame0, frame1]", heard.toString());
	}

	@Test
	public void framesGiveTheirBoxAndRects() {
		// The width is 104, from -28 to 28 + 48 = 76; the height 56 and top -56 come from module
		// 0.
		assertEquals(104, gt.getFrameWidth(1));
		assertEquals(56, gt.getFrameHeight(1));
		assertEquals(-56, gt.getFrameY(1));
		int[] rect = new int[4];
		// The rect from SHEET's rect line comes back unchanged.
		gt.getCollisionRect(1, rect, 0);
		assertArrayEquals(new int[] { 10, -40, 8, 6 }, rect);
	}

	@Test
	public void mirroringTurnsTheFrameAboutItsMiddle() {
		Bitmap shot = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
		Canvas g = new Canvas(shot);
		// With no mirroring at (100,80), the body covers x 72–128 and the red module covers x
		// 128–176, so (150,50) is red. Mirrored about the box middle, x 24, the red module moves
		// to x 72–120 and the body to x 120–176.
		gt.DrawFrame(g, 1, 100, 80, 0, new Paint());
		// The red point is right of the gold body, and left of it once mirrored
		assertTrue(Color.red(shot.getPixel(150, 50)) > 200 && Color.green(shot.getPixel(150, 50)) < 100);
		// The bitmap is cleared to transparent so the mirrored draw is not read through the first
		// one.
		shot.eraseColor(0);
		gt.DrawFrame(g, 1, 100, 80, 1, new Paint());
		assertTrue(Color.red(shot.getPixel(100, 50)) > 200 && Color.green(shot.getPixel(100, 50)) < 100);
		assertTrue(Color.green(shot.getPixel(150, 50)) > 150);
	}

	@Test
	public void fontDrawsSpecialCharactersAsTheirImagesAndWrapsPages() {
		GFont font = new GFont(0, "ARIBLK.TTF", PrinceTheWarriorMidlet.getMidlet());
		Bitmap coin = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		coin.eraseColor(0xFF00FF00);
		// A registered special character measures as its bitmap's width, 30, and a string width
		// adds up each character's width.
		font.setSpecialCharactorsInfo(new char[] { '|' }, new Bitmap[] { coin });
		assertEquals(30, font.getCharWidth('|'));
		assertEquals(font.getCharWidth('5') + 30, font.getStringWidth("|5"));

		Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		font.drawString(new Canvas(shot), "|", 10, 10, 0, new Paint());
		// (20, mid-height) lies inside the 30x20 image drawn from (10,10), so the image's exact
		// colour must come through.
		assertEquals(0xFF00FF00, shot.getPixel(20, 10 + (font.getStringHeight("|") >> 1)));

		shot.eraseColor(0);
		int lineHeight = font.getFontHeight();
		// The page is only 2 pixels wider than "WIDE WORDS", so WRAP moves to a second line. Ink
		// shows half a line into line two, and nothing shows on a third line.
		font.drawPage(new Canvas(shot), "WIDE WORDS WRAP", 0, 0, font.getStringWidth("WIDE WORDS") + 2, 300, 24, new Paint());
		assertTrue(hasInk(shot, lineHeight + (lineHeight >> 1)));
		assertFalse(hasInk(shot, 2 * lineHeight + (lineHeight >> 1)));
	}

	/**
	 * Returns true as soon as any pixel on row y has a non-zero alpha.
	 */
	private static boolean hasInk(Bitmap shot, int y) {
		for (int x = 0; x < shot.getWidth(); x++) {
			if (Color.alpha(shot.getPixel(x, y)) != 0) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void everyLevelsGroundLiesWhereItsMapDrawsGround() {
		PrinceTheWarriorMidlet app = PrinceTheWarriorMidlet.getMidlet();
		// The file is split on "\nlevel ", and map level n is paired with chunk n + 1.
		String[] levels = new String(GTantra.getFileByteData("/level.rd", app)).split("\nlevel ");
		for (int level = 0; level < 17; level++) {
			TileMapInfo map = new TileMapInfo();
			map.loadTitleMap(new java.io.ByteArrayInputStream(GTantra.getFileByteData("/map1.tl", app)), level, null);
			// The map's ground row, y 600 to 700, against the ground rects (shape 9) that reach into it
			int[] groundRow = map.getLayer(0).tiles[6];
			for (int x = 0; x < groundRow.length * 100; x += 10) {
				boolean ground = false;
				for (String line : levels[level + 1].split("\n")) {
					String[] w = line.split(" ");
					// A line counts as ground if it is "rect 9 x y w h", its x span covers the
					// sample, and y <= 600 < y + h. For example, rect 9 0 600 200 200 covers x 0
					// to 199.
					if (w[0].equals("rect") && w[1].equals("9") && x >= Integer.parseInt(w[2])
							&& x < Integer.parseInt(w[2]) + Integer.parseInt(w[4]) && Integer.parseInt(w[3]) <= 600
							&& Integer.parseInt(w[3]) + Integer.parseInt(w[5]) > 600) {
						ground = true;
					}
				}
				// The message names the level and the x that failed.
				assertEquals("level data " + level + " at x " + x, groundRow[x / 100] == 0 || groundRow[x / 100] == 1, ground);
			}
		}
	}
}
