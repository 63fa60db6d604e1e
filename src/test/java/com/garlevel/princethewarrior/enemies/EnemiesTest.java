/*
 * Loads single enemies into level 0 and checks their shooting, death, movement and effects, and
 * how the bullets they fire hurt the hero. Enemies are driven by calling update, setState and
 * animation steps directly. start() keeps the Screen, whose shot bitmap the catapult test paints
 * on. It also empties BulletGeneretor's static bullet list, which outlives each test.
 */
package com.garlevel.princethewarrior.enemies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.game.warriorprince.Screen;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemiesTest {

	private Screen screen;

	@Before
	public void start() {
		screen = Screen.withLevelImages();
		BulletGeneretor.getBulletsVolder().removeAllElements();
	}

	// Plays the attack animation of a placed enemy up to its release frame
	private String shotBy(int type) throws Exception {
		// Places the enemy of the given type at (900,600) and updates it once. It then resets the
		// attack animation and steps it through one full pass. Exactly one bullet must be fired
		// during that pass.
		RunnerManager.getManager().loadLevel(0,
				new ByteArrayInputStream(("level 0\ncustom " + type + " " + type + " 900 600\n").getBytes()));
		Enemies enemy = (Enemies) RunnerManager.getManager().getShapeList().get(0).getShape();
		enemy.update(RunnerManager.getManager().getShapeList().get(0));
		enemy.setState(Enemies.STATE_ATTACK);
		enemy.animAttack.reset();
		for (int i = 0; i < enemy.animAttack.getNumberOfFrames(); i++) {
			enemy.animAttack.updateFrame(false);
		}
		assertEquals(1, BulletGeneretor.getBulletsVolder().size());
		return BulletGeneretor.getBulletsVolder().get(0).getClass().getSimpleName();
	}

	@Test
	public void eachShooterFiresItsOwnBulletOnItsReleaseFrame() throws Exception {
		// Types 34, 14 and 32 must each fire their own bullet class. The list is emptied between
		// them, because shotBy reads the first bullet.
		assertEquals("BulletArcharWolfEnemie", shotBy(34));
		BulletGeneretor.getBulletsVolder().removeAllElements();
		assertEquals("BulletAxeEnemie", shotBy(14));
		BulletGeneretor.getBulletsVolder().removeAllElements();
		assertEquals("BulletChakuEnemie", shotBy(32));
	}

	@Test
	public void aKilledEnemyDiesAndLeavesTheLevel() throws Exception {
		RunnerManager.getManager().loadLevel(0,
				new ByteArrayInputStream("level 0\ncustom 12 12 900 600\n".getBytes()));
		AddedShape placed = RunnerManager.getManager().getShapeList().get(0);
		EnemieSwardRed red = (EnemieSwardRed) placed.getShape();
		// Type 12 starts with 500 health. Calls of 200 and then 300 together reach that total and
		// bring it to STATE_DIE.
		assertEquals(500, red.totalHealth());
		red.setHealth(200, 500);
		assertTrue(red.getState() != Enemies.STATE_DIE);
		red.setHealth(300, 500);
		assertEquals(Enemies.STATE_DIE, red.getState());
		// Twenty steps run the die animation out, and the next update removes the enemy from the
		// shape list.
		for (int i = 0; i < 20; i++) {
			red.animDie.updateFrame(false);
		}
		red.update(placed);
		assertFalse(RunnerManager.getManager().getShapeList().contains(placed));
	}

	@Test
	public void theHiddenQueenComesBackOnScreen() throws Exception {
		RunnerManager.getManager().loadLevel(0,
				new ByteArrayInputStream("level 0\ncustom 39 239 900 600\n".getBytes()));
		AddedShape placed = RunnerManager.getManager().getShapeList().get(0);
		EnemieQueen queen = (EnemieQueen) placed.getShape();
		// From state 4, 52 updates must reach state 5 with the queen back on screen. She must be
		// at least one width in from each edge and at least 10 above the hero's current y.
		queen.setState((byte) 4);
		for (int i = 0; i < 52; i++) {
			queen.update(placed);
		}
		assertEquals(5, queen.getState());
		assertTrue(placed.getX() >= com.garlevel.princethewarrior.Constant.X_CAM + queen.getWidth()
				&& placed.getX() <= com.garlevel.princethewarrior.Constant.X_CAM + com.garlevel.princethewarrior.Constant.WIDTH - queen.getWidth());
		assertTrue(placed.getY() <= com.garlevel.princethewarrior.hero.Hero.getYCurrent() - 10);
	}

	@Test
	public void anUnloadedMagiciansEffectsAreLoadedAgainWithHisSheet() throws Exception {
		RunnerManager.getManager().loadLevel(0, new ByteArrayInputStream("level 0\ncustom 37 37 900 600\n".getBytes()));
		// The group is held before unloading, so reloading must create a different object.
		com.garlevel.effectengine.EffectGroup effects = EnemieMagician.getEffectGroupEnemiesMagician();
		EnemieMagician.unloadEnemieMagician();
		RunnerManager.getManager().loadLevel(0, new ByteArrayInputStream("level 0\ncustom 37 37 900 600\n".getBytes()));
		assertTrue(effects != EnemieMagician.getEffectGroupEnemiesMagician());
	}

	@Test
	public void anEnemyOfOnePixelAFrameWalksOnePixelEachFrame() throws Exception {
		RunnerManager.getManager().loadLevel(0, new ByteArrayInputStream("level 0\ncustom 46 46 900 600\n".getBytes()));
		Enemies hulk = (Enemies) RunnerManager.getManager().getShapeList().get(0).getShape();
		int walked = 0;
		for (int i = 0; i < 10; i++) {
			// Ten calls must add up to 10.
			walked += hulk.getSpeedWalkWithUpadate();
		}
		assertEquals(10, walked);
	}

	// Flies an archer's arrow at the hero, the sword out or not, until it is gone
	private int healthAfterAnArrow(boolean sword) throws Exception {
		com.garlevel.princethewarrior.hero.Hero hero = com.garlevel.princethewarrior.hero.Hero.getInstance();
		hero.load();
		hero.reset();
		shotBy(10);
		com.garlevel.princethewarrior.weapons.IBulletListerner arrow = BulletGeneretor.getBulletsVolder().get(0);
		com.garlevel.princethewarrior.hero.Hero.setYOnPlatForm(arrow.getY() + hero.getHeight() / 2);
		int health = hero.getHealth();
		for (int i = 0; i < 200 && !arrow.isDie(); i++) {
			arrow.update();
			if (sword) {
				hero.findChaku();
			}
		}
		BulletGeneretor.getBulletsVolder().removeAllElements();
		return hero.getHealth() - health;
	}

	@Test
	public void anArrowHurtsTheHeroUnlessTheSwordMeetsIt() throws Exception {
		assertEquals(0, healthAfterAnArrow(true));
		assertTrue(healthAfterAnArrow(false) != 0);
	}

	@Test
	public void aCatapultBombLandingBesideTheHeroSplashesHimAfterTheCameraMoved() throws Exception {
		com.garlevel.princethewarrior.hero.Hero hero = com.garlevel.princethewarrior.hero.Hero.getInstance();
		hero.load();
		hero.reset();
		// With the camera at 2000, right is the hero's right edge plus 2000. The bomb flies from
		// 400 to 40 pixels beyond that point, at the hero's mid-height, and must cost exactly 5
		// health.
		com.garlevel.princethewarrior.Constant.X_CAM = 2000;
		int right = hero.getX() + hero.getWidth() + 2000;
		int y = hero.getYCollision() + hero.getHeight() / 2;
		com.garlevel.princethewarrior.weapons.ParabolicEnemieBombCatapult bomb = new com.garlevel.princethewarrior.weapons.ParabolicEnemieBombCatapult(
				right + 400, y, right + 40, y, 10, 10, 20);
		int health = hero.getHealth();
		for (int i = 0; i < 200 && !bomb.isDie(); i++) {
			bomb.update();
			// Each frame is also painted on the screen's bitmap.
			bomb.paint(new android.graphics.Canvas(screen.shot), new android.graphics.Paint());
		}
		assertEquals(5, health - hero.getHealth());
	}
}
