package com.game.warriorprince;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;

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
}
