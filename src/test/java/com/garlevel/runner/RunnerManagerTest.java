/*
 * Tests RunnerManager, the singleton that loads level text into a shape list and keeps an
 * on-screen subset near the camera. It reports contacts through a RunnerListener. start() loads
 * the level images and sets a listener that records each contacted shape id, with "?" added if the
 * shape's collision flag is unset when reported. The manager is shared, so each test loads its own
 * level.
 */
package com.garlevel.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.game.warriorprince.Screen;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.model.AddedShape;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunnerManagerTest {

	private final RunnerManager runner = RunnerManager.getManager();
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void start() {
		Screen.withLevelImages();
		runner.setListener(new RunnerListener() {
			public void levelOver() {
			}

			public void shapeCollisionOcurrent(AddedShape a) {
				// Appends "?" only when the flag is still clear at report time.
				heard.add(a.getShape().getId() + (a.isCollisionOccured() ? "" : "?"));
			}

			public void shapeRemovedFromScreen(AddedShape a) {
			}

			public void shapeEnteredInScreen(AddedShape a) {
			}
		});
	}

	private void load(int level, String data) throws Exception {
		runner.loadLevel(level, new ByteArrayInputStream(data.getBytes()));
	}

	/**
	 * Returns the shape ids in list order, separated by spaces.
	 */
	private String ids(java.util.Vector<AddedShape> shapes) {
		StringBuilder ids = new StringBuilder();
		for (AddedShape a : shapes) {
			ids.append(a.getShape().getId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void everyLevelLoadsWithItsSpawnOnScreen() throws Exception {
		byte[] levels = GTantra.getFileByteData("/level.rd", PrinceTheWarriorMidlet.getMidlet());
		// Each level is read from the whole file. A shape with id 39 must be on screen, and every
		// loaded shape must start on screen.
		for (int level = 0; level < 17; level++) {
			runner.loadLevel(level, new ByteArrayInputStream(levels));
			assertTrue(ids(runner.getOnScreenObjects()).contains("39"));
			assertEquals(runner.getShapeList().size(), runner.getOnScreenObjects().size());
		}
	}

	@Test
	public void eachCustomTypeMakesItsOwnClass() throws Exception {
		// Types 51, 53 and 55 all make a CustomDoorKey, but as separate objects. "data=key"
		// becomes the user data, and a line without data gives "".
		load(0, "level 0\ncustom 19 106 0 0\ncustom 51 20 100 0\ncustom 53 20 100 0\ncustom 55 20 100 0\n"
				+ "custom 52 52 0 0\ncustom 26 26 0 0 data=key\ncustom 41 41 0 0\ncustom 34 34 300 600\n"
				+ "custom 12 12 300 600\ncustom 14 14 300 600\n");
		String[] classes = { "CustomHammer", "CustomDoorKey", "CustomDoorKey", "CustomDoorKey", "CustomKey",
				"CustomDirectionIndication", "CustomMashal", "EnemieWolfArcher", "EnemieSwardRed", "EnemieZombieAxe" };
		for (int i = 0; i < classes.length; i++) {
			assertEquals(classes[i], runner.getShapeList().get(i).getShape().getClass().getSimpleName());
		}
		assertTrue(runner.getShapeList().get(1).getShape() != runner.getShapeList().get(2).getShape());
		assertEquals("key", runner.getShapeList().get(5).getUserData());
		assertEquals("", runner.getShapeList().get(0).getUserData());
	}

	@Test
	public void updateKeepsOnlyShapesNearTheCameraInLevelOrder() throws Exception {
		// Only the "level 3" section is read, so the level 2 rect never appears. All three shapes
		// start on screen.
		load(3, "level 2\nrect 9 0 0 10 10\nlevel 3\nrect 9 0 600 200 200\nrect 35 4500 400 100 200\n"
				+ "rect 5 2500 0 100 800\n");
		assertEquals("9 35 5", ids(runner.getOnScreenObjects()));
		// At camera 2000, only rect 5 at x 2500 stays on screen; rect 9 at 0–200 drops out and 35
		// at 4500 is not yet in.
		runner.update(2000, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals("5", ids(runner.getOnScreenObjects()));
		// At 3000, 35 joins even though it starts past 3000 + 1280, and it is listed before 5 in
		// level order. Shapes that drop out stay in the full list.
		runner.update(3000, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals("35 5", ids(runner.getOnScreenObjects()));
		assertEquals(3, runner.getShapeList().size());
		assertEquals(3000, runner.getCurrentCamX());
	}

	@Test
	public void aContactIsReportedOnceWithItsFlagSetUntilTheGameClearsIt() throws Exception {
		// Rect 35 sits at x 700 and rect 22 at x 2000.
		load(0, "level 0\nrect 35 700 400 100 200\nrect 22 2000 400 100 200\n");
		runner.update(0, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals("[]", heard.toString());
		// Moving the camera to 100 brings 35 into contact, which is reported with its flag set.
		// The second update repeats nothing, because the flag is still set.
		runner.update(100, 0, 1280, 800, 640, 450, 40, 150);
		runner.update(100, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals("[35]", heard.toString());
		// Clearing the flag lets the same contact be reported again.
		runner.getShapeList().get(0).setCollisionOccured(false);
		runner.update(100, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals("[35, 35]", heard.toString());
		// After 35 is removed, the remaining shape, 22, has never had its flag set.
		runner.removeAddedShape(runner.getShapeList().get(0));
		runner.update(100, 0, 1280, 800, 640, 450, 40, 150);
		assertEquals(1, runner.getShapeList().size());
		assertFalse(runner.getShapeList().get(0).isCollisionOccured());
	}
}
