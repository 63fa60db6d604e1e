/*
 * Robolectric tests that move the hero through the first and the eleventh level by touches, then
 * check its state and height.
 */
package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.hero.Hero;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelPlayTest {

	/**
	 * Presses at 260, 620 and moves 2 pixels right, holds for the given number of frames, then
	 * releases and lets 3 frames settle.
	 */
	private static void walk(Screen screen, int frames) {
		screen.touch(android.view.MotionEvent.ACTION_DOWN, 260, 620);
		screen.touch(android.view.MotionEvent.ACTION_MOVE, 262, 620);
		screen.frames(frames);
		screen.touch(android.view.MotionEvent.ACTION_UP, 262, 620);
		screen.frames(3);
	}

	@Test
	public void theHeroHangsOnTheFirstLevelsLedgeAndClimbsOntoItsBlock() {
		Screen screen = ServicesTest.toFirstLevel();
		walk(screen, 30);
		screen.tap(640, 400);
		screen.frames(5);
		walk(screen, 21);
		// The first tap at 1195, 715 hangs the hero on the ledge; the second climbs it, leaving
		// the hero standing at Y 400.
		screen.tap(1195, 715);
		screen.frames(10);
		assertEquals(Hero.STATE_HANG_ON_HUD, Hero.getState());
		screen.tap(1195, 715);
		screen.frames(10);
		assertEquals(Hero.STATE_STAND, Hero.getState());
		assertEquals(400, Hero.getYCurrent());
	}

	@Test
	public void theHeroSlidesDownLevelElevensSlideOntoTheGround() {
		Screen screen = ServicesTest.toLevel(10);
		assertEquals(400, Hero.getYCurrent());
		boolean slid = false;
		screen.touch(android.view.MotionEvent.ACTION_DOWN, 260, 620);
		screen.touch(android.view.MotionEvent.ACTION_MOVE, 262, 620);
		// Sliding is checked on every frame because it only lasts a while; only the end height of
		// 600 must hold.
		for (int i = 0; i < 60; i++) {
			screen.frames(1);
			slid |= Hero.getState() == Hero.STATE_SLIDING;
		}
		assertTrue(slid);
		assertEquals(600, Hero.getYCurrent());
	}
}
