/*
 * Robolectric tests of the game's start on a 1280x800 landscape screen, driven through Screen.
 * They check that a touch on the splash reaches the menu, and that a won first level is read back
 * from the saves after the app is destroyed.
 */
package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {

	@Test
	public void splashTouchReachesMainMenu() {
		Screen screen = new Screen();
		assertTrue(screen.waitFor(Constant.GAME_SPLASH_SCREEN, 200));
		screen.frames(20);
		assertEquals(0, screen.canvas().loadUnloadCounter);
		screen.tap(640, 400);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 100));
	}

	@Test
	public void aWonLevelOutlivesARestart() {
		Screen screen = ServicesTest.toFirstLevel();
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		// Destroys the app and ends its activity, so the next Screen starts like a new process.
		screen.app.get().destroyApp(true);
		screen.app.pause().stop().destroy();

		// What comes back must come from the saves, not from what is still in memory
		Constant.CURRENT_LEVEL_ID = 5;
		AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES = 1;
		Screen again = ServicesTest.toMenu(new Screen());
		assertEquals(0, Constant.CURRENT_LEVEL_ID);
		again.tap(640, 605);
		assertEquals(10, again.state());
		// Two open levels means the earlier win was saved.
		assertEquals(2, AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES);
	}
}
