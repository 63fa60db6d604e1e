/*
 * Checks two parts of Constant's static state. First, diamond XP adds up and is written to the
 * record store under RMS_XP. Second, port() rescales the speeds and hero height for a 1920x1200
 * screen. Each test builds a Screen first and sets the statics by hand, because they carry over
 * between tests.
 */
package com.garlevel.princethewarrior;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.Screen;
import com.garlevel.util.Util;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConstantTest {

	@Test
	public void diamondsAddUpAndAreStored() {
		new Screen();
		// The balance is zeroed first, because each set adds to it: 0 + 120 + 30 = 150.
		Constant.XP_AMOUNT_DIMOND = 0;
		Constant.setXP_AMOUNT_DIMOND(120);
		Constant.setXP_AMOUNT_DIMOND(30);
		assertEquals(150, Constant.getXP_AMOUNT_DIMOND());
		// The record holds the balance as the game's start reads it back
		Constant.XP_AMOUNT_DIMOND = Integer.parseInt(new String(Util.getRmsData(PrinceTheWarriorCanvas.RMS_XP)));
		assertEquals(150, Constant.getXP_AMOUNT_DIMOND());
	}

	@Test
	public void portScalesSpeedsToTheScreen() {
		new Screen();
		Constant.WIDTH = 1920;
		Constant.HEIGHT = 1200;
		Constant.Y_HERO = 600;
		Constant.SPEED_GAME_JUMP_FIX = 20;
		Constant.port();
		// For 1920x1200, port() must give these values; Y_HERO grows from 600 to 900.
		assertEquals(50, Constant.xScale);
		assertEquals(24576, Constant.SPEED_1_FIX);
		assertEquals(30, Constant.SPEED_GAME);
		assertEquals(15, Constant.SPEED_GAME_SLOW);
		assertEquals(45, Constant.SPEED_GAME_JUMP_WALK);
		assertEquals(900, Constant.Y_HERO);
	}
}
