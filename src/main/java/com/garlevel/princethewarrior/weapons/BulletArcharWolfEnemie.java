package com.garlevel.princethewarrior.weapons;

import com.garlevel.princethewarrior.enemies.EnemieWolfArcher;
import com.garlevel.util.LineWalker;

/**
 * The wolf archer's arrow: a bullet like the magician's, drawn from the shooter's sheet.
 */
public class BulletArcharWolfEnemie extends BulletMagicianEnemie {

	public BulletArcharWolfEnemie(LineWalker lineWalker, int speed, int theta, int damage) {
		super(lineWalker, speed, theta, damage, EnemieWolfArcher.getGtEnemieWolf(), 12, 30);
	}
}
