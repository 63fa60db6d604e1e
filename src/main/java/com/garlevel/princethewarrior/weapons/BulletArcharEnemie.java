package com.garlevel.princethewarrior.weapons;

import com.garlevel.princethewarrior.enemies.EnemieArchar;
import com.garlevel.util.LineWalker;

/**
 * The archer's arrow: a bullet like the magician's, drawn from the shooter's sheet.
 */
public class BulletArcharEnemie extends BulletMagicianEnemie {

	public BulletArcharEnemie(LineWalker lineWalker, int speed, int theta, int damage) {
		super(lineWalker, speed, theta, damage, EnemieArchar.getGtEnemieArchar(), 1, 10);
	}
}
