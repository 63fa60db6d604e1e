/*
 * Places one custom shape at a time into level 0 through RunnerManager.loadLevel. It then drives
 * the shape by calling checkCollision directly, testing a key door, a falling box and a broken
 * tile. Each test loads the level images and puts the camera at x 0 before placing a shape.
 */
package com.garlevel.princethewarrior.customhurdle;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.Screen;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HurdlesTest {

	@Before
	public void start() {
		Screen.withLevelImages();
		Constant.X_CAM = 0;
	}

	private AddedShape place(String shape) throws Exception {
		// Wraps one shape line as level 0 data and returns the last shape in the manager's list.
		RunnerManager.getManager().loadLevel(0, new ByteArrayInputStream(("level 0\n" + shape + "\n").getBytes()));
		return RunnerManager.getManager().getShapeList().lastElement();
	}

	// Lets the shape act for some frames with the hero far off
	private void frames(AddedShape placed, int count) {
		// The 10x10 hero box at (-500,-500) touches nothing, so only the shape's own per-frame
		// behaviour runs.
		for (int i = 0; i < count; i++) {
			((CustomShape) placed.getShape()).checkCollision(-500, -500, 10, 10, placed);
		}
	}

	@Test
	public void aKeyDoorUsesUpOneOfTheHerosKeysOfItsType() throws Exception {
		AddedShape door = place("custom 51 20 700 400");
		Hero hero = Hero.getInstance();
		// Removes every key the hero holds, then gives exactly two keys of type 0.
		for (int i = 0; i < hero.getKeys().length; i++) {
			if (hero.getKeys()[i] != null) {
				hero.setKeyRemove(i);
			}
		}
		hero.setKeys((byte) 0);
		hero.setKeys((byte) 0);
		((CustomShape) door.getShape()).checkCollision(700, 400, 40, 40, door);
		int left = 0;
		for (int i = 0; i < hero.getKeys().length; i++) {
			left += hero.getKeys()[i] != null && hero.getKeys()[i].getKeyType() == 0 ? 1 : 0;
		}
		assertEquals(1, left);
	}

	@Test
	public void aBoxThatFallsOffTheLevelTakesItsPlatformAndZonesAlong() throws Exception {
		AddedShape box = place("custom 44 44 700 -9000");
		// The one box line yields 6 shapes. After 102 frames of falling from y -9000, all of them
		// are gone.
		assertEquals(6, RunnerManager.getManager().getShapeList().size());
		frames(box, 102);
		assertEquals(0, RunnerManager.getManager().getShapeList().size());
	}

	@Test
	public void aResetBrokenTileHoldsUntilItIsTouchedAgain() throws Exception {
		AddedShape tile = place("custom 15 15 700 400");
		((CustomBrokenTile) tile.getShape()).setState((byte) 1);
		((CustomShape) tile.getShape()).reset();
		frames(tile, 30);
		assertEquals(400, tile.getY());
	}
}
