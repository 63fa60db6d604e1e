/*
 * Robolectric tests of effects. They check the hero's throw and power-up effects acting on play
 * through their time frames, and a looping effect reporting its frames to a listener. They also
 * check that effect groups keep the image that resource slot 0 held when they were loaded. A new
 * Screen before each test starts the app.
 */
package com.garlevel.effectengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.game.warriorprince.Screen;
import com.game.warriorprince.ServicesTest;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.enemies.Enemies;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {

	/**
	 * A scratch canvas for paints whose pixels are not checked.
	 */
	private final Canvas g = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
	/**
	 * Listener events in order: each time-frame index as text, or over.
	 */
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void start() {
		new Screen();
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
		return GTantra.getFileByteData("/" + name, PrinceTheWarriorMidlet.getMidlet());
	}

	@Test
	public void theHerosThrowTakesAChakuOffOnItsThirdTimeFrame() {
		ServicesTest.toFirstLevel();
		Hero hero = Hero.getInstance();
		int chakus = Hero.CHAKU_COUNTER;
		// Emptied so that the one bullet counted later comes from this throw.
		BulletGeneretor.getBulletsVolder().removeAllElements();
		hero.setState(Hero.STATE_ATTACKED_CHAKU);
		Effect throwRight = Hero.getEffectGroupHero().getEffect(1);
		// Starts the throw from its first time frame.
		throwRight.reset();
		for (int i = 0; i < 2; i++) {
			throwRight.paint(g, 100, 300, false, 0, 0, 0, 0, new Paint());
		}
		assertEquals(chakus, Hero.CHAKU_COUNTER);
		// The third paint reaches the time frame that spends a chaku and fires one bullet.
		throwRight.paint(g, 100, 300, false, 0, 0, 0, 0, new Paint());
		assertEquals(chakus - 1, Hero.CHAKU_COUNTER);
		assertEquals(1, BulletGeneretor.getBulletsVolder().size());
		// Five more paints spend nothing and end the throw, leaving the hero standing.
		for (int i = 0; i < 5; i++) {
			throwRight.paint(g, 100, 300, false, 0, 0, 0, 0, new Paint());
		}
		assertEquals(chakus - 1, Hero.CHAKU_COUNTER);
		assertEquals(Hero.STATE_STAND, Hero.getState());
	}

	@Test
	public void thePowerUpStrikesAnEnemyBesideTheHeroOnEveryThirdTimeFrame() {
		// Level 5, which has no tutorial to stop the fight: its red swordsman stands at 2000, and
		// the camera brings the hero beside him
		Screen screen = ServicesTest.toLevel(4);
		// Puts the hero's world x, which is the camera plus the screen x, at 2000 - 50 = 1950.
		Constant.X_CAM = 2000 - Hero.getInstance().getX() - 50;
		screen.frames(2);
		Enemies enemy = null;
		// Takes the last enemy among the on-screen objects.
		for (AddedShape placed : RunnerManager.getManager().getOnScreenObjects()) {
			if (placed.getShape() instanceof Enemies) {
				enemy = (Enemies) placed.getShape();
			}
		}
		int health = enemy.getHealth();
		// Presses and holds the power-up button; no release is sent.
		screen.touch(MotionEvent.ACTION_DOWN, 1195, 567);
		screen.frames(1);
		assertEquals(Hero.STATE_POWER_UP, Hero.getState());
		// Runs at most 40 frames, stopping once the power-up ends.
		for (int i = 0; i < 40 && Hero.getState() == Hero.STATE_POWER_UP; i++) {
			screen.frames(1);
		}
		// Five strikes land, each dealing the power-up damage.
		assertEquals(health - 5 * Hero.getInstance().getDamageAttackedPowerup(), enemy.getHealth());
	}

	@Test
	public void loopingEffectWrapsAndCreatedOnesKeepTheirOwnTime() throws Exception {
		// The effect is loaded while slot 0 holds the hero's GTantra.
		ResourceManager.getInstance().setGTantraResource(0, Hero.getGtHero());
		EffectGroup group = Util.loadEffect(file("prem.effect"));
		Effect slide = listened(group.createEffect(10));
		Effect other = group.createEffect(10);
		assertNotSame(slide, other);
		for (int i = 0; i < 5; i++) {
			// Five looping paints report time frames 1, 0, 1, 0, 1 as the loop wraps, and the
			// effect never ends.
			slide.paint(g, 100, 300, true, new Paint());
		}
		assertFalse(slide.isEffectOver());
		assertEquals("[1, 0, 1, 0, 1]", heard.toString());
		// Ending one created effect leaves the other running, so the two share no time.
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
		// Slot 0 is changed between the two loads and cleared after both.
		ResourceManager.getInstance().setImageResource(0, blue);
		EffectGroup key = Util.loadEffect(file("arrow.effect"));
		ResourceManager.getInstance().clear();

		Bitmap shot = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		plain.createEffect(0).paint(new Canvas(shot), 100, 100, true, new Paint());
		// Each group draws the image that its slot held at its own load.
		assertEquals(0xFFFF0000, shot.getPixel(100, 100));
		key.createEffect(0).paint(new Canvas(shot), 100, 100, true, new Paint());
		assertEquals(0xFF0000FF, shot.getPixel(100, 100));
	}
}
