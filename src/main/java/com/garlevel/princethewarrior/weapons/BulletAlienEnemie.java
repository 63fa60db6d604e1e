package com.garlevel.princethewarrior.weapons;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.enemies.EnemieAlien;
import com.garlevel.util.LineWalker;

/**
 * The alien's shot: a bullet like the queen's, drawn from the alien's sheet. The alien aims in
 * world x, so the bullet follows its line through the camera.
 */
public class BulletAlienEnemie extends BulletQueenEnemie {

	public BulletAlienEnemie(final LineWalker lineWalker, int speed, int theta, int damage) {
		super(new LineWalker() {
			@Override
			public void update(int step) {
				lineWalker.update(step);
			}

			@Override
			public int getX() {
				return lineWalker.getX() - Constant.X_CAM;
			}

			@Override
			public int getY() {
				return lineWalker.getY();
			}
		}, speed, theta, damage, EnemieAlien.getGtEnemieAlien(), 2, 20);
	}
}
