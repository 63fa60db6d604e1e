package com.game.warriorprince;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinTest {

	@Test
	public void theWinPopupLeadsToTheNextLevelButNotPastTheLast() {
		Screen screen = ServicesTest.toFirstLevel();
		PrinceTheWarriorEngine.getInstance().onSingleLevelComplete(0);
		screen.frames(5);
		screen.tap(757, 545);
		assertEquals(14, screen.state());
		assertEquals(1, Constant.CURRENT_LEVEL_ID);

		Constant.CURRENT_LEVEL_ID = 16;
		screen.canvas().setGameState((byte) 9);
		screen.frames(5);
		screen.tap(757, 545);
		assertEquals(13, screen.state());
		assertEquals(16, Constant.CURRENT_LEVEL_ID);
	}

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
		screen.tap(1195, 715);
		screen.frames(10);
		assertEquals(Hero.STATE_HANG_ON_HUD, Hero.getState());
		screen.tap(1195, 715);
		screen.frames(10);
		assertEquals(Hero.STATE_STAND, Hero.getState());
		assertEquals(400, Hero.getYCurrent());
	}
}
