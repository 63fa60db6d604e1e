/*
 * Keeps one shared list of live projectiles, from the hero and from enemies, and drives them each
 * frame. The add methods append a new projectile built with the current SPEED_BULLET or a fraction
 * of it. update advances each projectile and drops those that report isDie, and paint draws what
 * remains. All state is static, so the lazy singleton only gives access to the instance methods,
 * and load must run before the add calls for the width-scaled speed to be used.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.util.LineWalker;

import java.util.Vector;

public class BulletGeneretor {

	private static BulletGeneretor bulletGeneretor;
	/**
	 * Shared by every add method and by update, paint, reset and unload; as a Vector, each single
	 * call on it is synchronized.
	 */
	private static Vector<IBulletListerner> bulletsVolder = new Vector<IBulletListerner>();
	public static int SPEED_BULLET = 20;

	private BulletGeneretor() {
	}

	public static BulletGeneretor instance() {
		if (bulletGeneretor == null) {
			bulletGeneretor = new BulletGeneretor();
		}
		return bulletGeneretor;
	}

	public static Vector<IBulletListerner> getBulletsVolder() {
		return bulletsVolder;
	}

	public void load() {
		// Replaces the default of 20 with a value scaled to screen width; a bullet built earlier
		// keeps the speed int it was given.
		SPEED_BULLET = Constant.portSingleValueOnWidth(45);
	}

	public void unload() {
		bulletsVolder.removeAllElements();
	}

	public void reset() {
		bulletsVolder.removeAllElements();
	}

	public void paint(Canvas g, Paint paintObject) {
		// Walks from the back, so the element at index 0, the oldest added, is drawn last and ends
		// up on top.
		for (int i = bulletsVolder.size() - 1; i >= 0; i--) {
			bulletsVolder.elementAt(i).paint(g, paintObject);
		}
	}

	public void update() {
		for (int i = 0; i < bulletsVolder.size(); i++) {
			IBulletListerner bullet = bulletsVolder.elementAt(i);
			bullet.update();
			if (bullet.isDie()) {
				// The post-decrement keeps i on the same slot, because the removal shifts the next
				// element into it; without it that element would miss its update this frame.
				bulletsVolder.removeElementAt(i--);
			}
		}
	}
	
	public static void addBulletHero(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new HeroBullet(lineWalker, SPEED_BULLET, theta, damage));
	}
	
	public static void addEnemiesChaku(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletChakuEnemie(lineWalker, SPEED_BULLET, theta, damage));
	}
	
	public static void addEnemiesArchar(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletArcharEnemie(lineWalker, SPEED_BULLET, theta, damage));
	}
	public static void addEnemiesWolfArchar(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletArcharWolfEnemie(lineWalker, SPEED_BULLET, theta, damage));
	}
	
	public static void addEnemiesAxe(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletAxeEnemie(lineWalker, SPEED_BULLET, theta, damage));
	}
	public static void addEnemiesMagicianBullet(LineWalker lineWalker, int theta, int damage) {
		// Halves the speed by arithmetic shift: with SPEED_BULLET at 20 this gives 10, and the
		// alien bullet's shift by 2 gives 5.
		bulletsVolder.addElement(new BulletMagicianEnemie(lineWalker, SPEED_BULLET >> 1, theta, damage));
	}
	public static void addEnemiesQueenBullet(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletQueenEnemie(lineWalker, SPEED_BULLET >> 1, theta, damage));
	}
	public static void addEnemiesAienBullet(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletAlienEnemie(lineWalker, SPEED_BULLET >> 2, theta, damage));
	}
	
	public static void addEnemiesBullet(LineWalker lineWalker, int theta, int damage) {
		bulletsVolder.addElement(new BulletChakuEnemie(lineWalker, SPEED_BULLET, theta, damage));
	}
	
	public static void addEnemiesBombCatapult(int xNew, int yNew, int xEnd, int yEnd, int damage) {
		bulletsVolder.addElement(new ParabolicEnemieBombCatapult(xNew, yNew, xEnd, yEnd, 10, 10, damage));
	}
	public static void addHeroSuckEnemieHealth(int xNew, int yNew, int xEnd, int yEnd) {
		bulletsVolder.addElement(new ParabolicHeroSuckEnemieHealth(xNew, yNew, xEnd, yEnd, 10, 10, 20));
	}
}
