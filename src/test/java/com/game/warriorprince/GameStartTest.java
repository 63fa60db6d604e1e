package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.util.GlobalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {

	@Test
	public void splashTouchReachesMainMenu() {
		Screen screen = new Screen();
		assertTrue(screen.waitFor(15, 200));
		screen.frames(20);
		assertEquals(0, screen.canvas().loadUnloadCounter);
		screen.tap(640, 400);
		assertTrue(screen.waitFor(3, 100));
	}

	@Test
	public void savedValuesOutliveARestart() {
		Screen screen = new Screen();
		assertTrue(screen.waitFor(15, 200));
		GlobalStorage.getInstance().addValue("counter", 3);
		GlobalStorage.getInstance().addValue("rate", true);
		GlobalStorage.getInstance().addValue("lastrewardtime", 12345L);
		Constant.CURRENT_LEVEL_ID = 6;
		screen.app.get().destroyApp(true);
		screen.app.pause().stop().destroy();

		Constant.CURRENT_LEVEL_ID = 0;
		Screen again = new Screen();
		assertTrue(again.waitFor(15, 200));
		assertEquals(6, Constant.CURRENT_LEVEL_ID);
		assertEquals(Integer.valueOf(3), GlobalStorage.getInstance().getValue("counter"));
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("rate"));
		assertEquals(Long.valueOf(12345L), GlobalStorage.getInstance().getValue("lastrewardtime"));
	}
}
