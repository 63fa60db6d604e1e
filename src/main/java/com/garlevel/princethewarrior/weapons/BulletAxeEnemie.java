package com.garlevel.princethewarrior.weapons;

import com.garlevel.princethewarrior.enemies.EnemieZombieAxe;
import com.garlevel.util.LineWalker;

/**
 * The zombie's axe: a bullet like the magician's, drawn from the shooter's sheet.
 */
public class BulletAxeEnemie extends BulletMagicianEnemie {

	public BulletAxeEnemie(LineWalker lineWalker, int speed, int theta, int damage) {
		super(lineWalker, speed, theta, damage, EnemieZombieAxe.getGtEnemieZombie(), 14, 41);
	}
}
