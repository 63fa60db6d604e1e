/*
 * Robolectric tests of winning a level. They cover the win popup's next button, the stars kept on
 * a replay, and a rating already chosen that must not be asked for again after a restart.
 */
package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.rateusandexit.RateUsAndExit;
import com.garlevel.util.GlobalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinTest {

	@Test
	public void theWinPopupLeadsToTheNextLevelButNotPastTheLast() {
		Screen screen = ServicesTest.toFirstLevel();
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		// 757, 545 is the win popup's next button.
		screen.tap(757, 545);
		assertEquals(Constant.GAME_LOADING_INGAME, screen.state());
		assertEquals(1, Constant.CURRENT_LEVEL_ID);

		// Treated as the last level: next goes back to the menu's loading and keeps the index.
		Constant.CURRENT_LEVEL_ID = 16;
		screen.canvas().setGameState(Constant.GAME_CHALLENGE_WON);
		screen.frames(5);
		screen.tap(757, 545);
		assertEquals(Constant.GAME_LOADING_MENU, screen.state());
		assertEquals(16, Constant.CURRENT_LEVEL_ID);
	}

	@Test
	public void aReplayedLevelKeepsItsBestStars() {
		Screen screen = ServicesTest.toFirstLevel();
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		// A full-health win of level index 0 gives 3 as its first medal character.
		assertEquals('3', com.garlevel.menu.MenuChallenges.getInstance().strMedalsType.charAt(0));
		// Won again with a third of the health
		Hero.getInstance().setHealth(Hero.getInstance().getHealthTotal() * 2 / 3);
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		// The lower result does not replace the best one.
		assertEquals('3', com.garlevel.menu.MenuChallenges.getInstance().strMedalsType.charAt(0));
	}

	@Test
	public void aRatingChosenBeforeARestartIsNotAskedForAgain() {
		Screen screen = ServicesTest.toFirstLevel();
		// These saves hold a rating choice made earlier.
		GlobalStorage.getInstance().addValue("rateactivated", true);
		GlobalStorage.getInstance().addValue("rate", true);
		GlobalStorage.getInstance().addValue("counter", 1);
		// As a new start of the program has them
		RateUsAndExit.rateNever = false;
		RateUsAndExit.rateCounter = 0;
		// Level index 4 is won with six levels open; no dialog may appear, and next must load the
		// level.
		Constant.CURRENT_LEVEL_ID = 4;
		AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES = 6;
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(4);
		screen.frames(5);
		screen.tap(757, 545);
		screen.frames(2);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(Constant.GAME_LOADING_INGAME, screen.state());
	}
}
