/*
 * Robolectric tests of the level select, pause, game-over, exit and sound menus, driven by the
 * back key and by taps at fixed points of a 1280x800 screen. Each test starts the app again,
 * either through Screen or through ServicesTest's helpers.
 */
package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.Util;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {

	@Test
	public void theLevelSelectStartsOnlyOpenLevelsAndGoesHome() {
		Screen screen = new Screen();
		// Saved before the menu shows, so the game reads two levels as reached.
		Util.updateRecord("challange", "2".getBytes());
		ServicesTest.toMenu(screen);
		// Closes the first day's reward, then opens the level select.
		screen.tap(1110, 180);
		screen.tap(640, 605);
		assertEquals(Constant.GAME_CHALLENGES_SCREEN, screen.state());
		// A tile past the open levels leaves the select screen showing.
		screen.tap(746, 337);
		assertEquals(Constant.GAME_CHALLENGES_SCREEN, screen.state());
		screen.tap(50, 40);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 30));
		screen.tap(640, 605);
		// The second tile starts the level of index 1.
		screen.tap(453, 337);
		assertEquals(Constant.GAME_LOADING_INGAME, screen.state());
		assertEquals(1, Constant.CURRENT_LEVEL_ID);
	}

	@Test
	public void thePauseMenuResumesRestartsAndGoesHome() {
		Screen screen = ServicesTest.toFirstLevel();
		screen.tap(1240, 40);
		assertEquals(Constant.GAME_INGAME_MENU, screen.state());
		screen.tap(640, 330);
		assertEquals(Constant.GAME_PLAY, screen.state());
		// Moves the camera so that the restart's reset to 0 can be seen.
		Constant.X_CAM = 1000;
		screen.tap(1240, 40);
		// This is the restart button of the pause menu; its home button is at 816, 584.
		screen.tap(464, 584);
		// The first level starts again from its story
		assertTrue(screen.waitFor(Constant.GAME_STORY_1, 100));
		assertEquals(0, Constant.X_CAM);
		ServicesTest.throughTheStory(screen);
		screen.tap(1240, 40);
		screen.tap(816, 584);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 60));
	}

	@Test
	public void dyingBeforeACheckpointLosesThenPlaysAgainOrGoesHome() {
		Screen screen = ServicesTest.toFirstLevel();
		Constant.X_CAM = 1000;
		// With the camera at 1000, no checkpoint has been passed, so this death must end the game.
		Hero.getInstance().setHealth(Hero.getInstance().getHealth() + 10);
		assertTrue(screen.waitFor(Constant.GAME_OVER, 100));
		screen.frames(5);
		// 757, 499 plays again from the story; later, 517, 499 goes home.
		screen.tap(757, 499);
		assertTrue(screen.waitFor(Constant.GAME_STORY_1, 100));
		assertEquals(0, Constant.X_CAM);
		ServicesTest.throughTheStory(screen);
		Hero.getInstance().setHealth(Hero.getInstance().getHealth() + 10);
		assertTrue(screen.waitFor(Constant.GAME_OVER, 100));
		screen.frames(5);
		screen.tap(517, 499);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 60));
	}

	@Test
	public void theBackKeyPausesResumesOpensTheExitPopupAndLeavesTheLevelSelect() {
		Screen screen = ServicesTest.toFirstLevel();
		screen.app.get().onBackPressed();
		assertEquals(Constant.GAME_INGAME_MENU, screen.state());
		screen.app.get().onBackPressed();
		assertEquals(Constant.GAME_PLAY, screen.state());
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		// The win popup's home button.
		screen.tap(517, 545);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 60));
		// On the menu, the back key opens the exit popup, and a second press closes it.
		screen.app.get().onBackPressed();
		assertEquals(Constant.GAME_EXIT, screen.state());
		screen.app.get().onBackPressed();
		assertEquals(Constant.GAME_MENU, screen.state());
		screen.tap(640, 605);
		assertEquals(Constant.GAME_CHALLENGES_SCREEN, screen.state());
		screen.app.get().onBackPressed();
		assertTrue(screen.waitFor(Constant.GAME_MENU, 30));
	}

	// Whether the toggle at x, y shows the sound-on icon, which is green
	private static boolean showsSoundOn(Screen screen, int x, int y) {
		screen.frames(1);
		int color = screen.shot.getPixel(x, y);
		// A grey or red icon fails, since green must exceed red by more than 30.
		return android.graphics.Color.green(color) > android.graphics.Color.red(color) + 30;
	}

	// Turns sound off and on again by the toggle at x, y, whose icon shows above its word
	private static void toggleSoundOffAndOn(Screen screen, int x, int y) {
		// Samples 28 pixels above the tap, where the icon is.
		assertTrue(showsSoundOn(screen, x, y - 28));
		screen.tap(x, y);
		assertTrue(com.garlevel.helper.SoundManager.getInstance().isSoundOff());
		assertTrue(!showsSoundOn(screen, x, y - 28));
		screen.tap(x, y);
		assertTrue(showsSoundOn(screen, x, y - 28));
	}

	@Test
	public void theSoundTogglesShowWhetherSoundIsOn() {
		Screen screen = ServicesTest.toFirstLevel();
		screen.tap(1240, 40);
		toggleSoundOffAndOn(screen, 640, 584);
		screen.tap(816, 584);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 60));
		// The menu's own toggle, checked the same way.
		toggleSoundOffAndOn(screen, 1188, 718);
	}

	@Test
	public void theFirstLevelsStoryClosesWhateverStoryWasShownBefore() {
		Screen screen = ServicesTest.toFirstStory();
		// As a story of a level played before leaves it
		com.garlevel.menu.MenuStory.getInstance().idStory = 5;
		// Play must still be reached with the leftover story id.
		ServicesTest.throughTheStory(screen);
	}
}
