package com.garlevel.effectengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.hero.Hero;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {

	private final Canvas g = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void start() {
		Robolectric.buildActivity(PrinceTheWarriorMidlet.class).setup();
	}

	private Effect listened(Effect effect) {
		effect.setListener(new EffectListener() {
			public void effectOver(Effect e) {
				heard.add("over");
			}

			public void effectTimeFrameChanged(int index, Effect e) {
				heard.add("" + index);
			}
		});
		return effect;
	}

	private static byte[] file(String name) {
		return GTantra.getFileByteData("/" + name, PrinceTheWarriorMidlet.getInstance_2());
	}

	@Test
	public void heroChakuLeavesOnTimeFrameThreeThenTheThrowIsOver() {
		Effect throwRight = listened(Hero.getEffectGroupHero().getEffect(1));
		throwRight.reset();
		for (int i = 0; i < 8; i++) {
			throwRight.paint(g, 100, 300, false, 0, 0, 0, 0, new Paint());
		}
		assertTrue(throwRight.isEffectOver());
		assertEquals("[1, 2, 3, 4, 5, over]", heard.toString());
	}

	@Test
	public void heroPowerUpStrikesOnEveryThirdTimeFrame() {
		Effect powerUp = listened(Hero.getEffectGroupHero().getEffect(12));
		powerUp.reset();
		while (!powerUp.isEffectOver()) {
			powerUp.paint(g, 100, 300, false, 0, 0, 0, 0, new Paint());
		}
		List<String> strikes = new ArrayList<String>();
		for (String index : heard) {
			if (!index.equals("over") && Integer.parseInt(index) > 2 && Integer.parseInt(index) < 16
					&& Integer.parseInt(index) % 3 == 0) {
				strikes.add(index);
			}
		}
		assertEquals("[3, 6, 9, 12, 15]", strikes.toString());
		assertEquals(120, Util.findShape(Hero.getEffectGroupHero(), 213).getWidth());
	}

	@Test
	public void loopingEffectWrapsAndCreatedOnesKeepTheirOwnTime() throws Exception {
		ResourceManager.getInstance().setGTantraResource(0, Hero.getGtHero());
		EffectGroup group = Util.loadEffect(file("prem.effect"));
		Effect slide = listened(group.createEffect(10));
		Effect other = group.createEffect(10);
		assertNotSame(slide, other);
		for (int i = 0; i < 5; i++) {
			slide.paint(g, 100, 300, true, new Paint());
		}
		assertFalse(slide.isEffectOver());
		assertEquals("[1, 0, 1, 0, 1]", heard.toString());
		other.setEffectOver(true);
		assertFalse(slide.isEffectOver());
	}

	@Test
	public void eachLoadKeepsTheImageItsSlotHeld() throws Exception {
		Bitmap red = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		red.eraseColor(0xFFFF0000);
		Bitmap blue = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		blue.eraseColor(0xFF0000FF);
		ResourceManager.getInstance().setImageResource(0, red);
		EffectGroup plain = Util.loadEffect(file("arrow.effect"));
		ResourceManager.getInstance().setImageResource(0, blue);
		EffectGroup key = Util.loadEffect(file("arrow.effect"));
		ResourceManager.getInstance().clear();

		Bitmap shot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		plain.createEffect(0).paint(new Canvas(shot), 100, 100, true, new Paint());
		assertEquals(0xFFFF0000, shot.getPixel(100, 100));
		key.createEffect(0).paint(new Canvas(shot), 100, 100, true, new Paint());
		assertEquals(0xFF0000FF, shot.getPixel(100, 100));
	}
}
