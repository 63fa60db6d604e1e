/*
 * An enemy projectile with the same movement, screen bounds test, hero collision and destroy
 * handling as the magician bullet, but drawn from the queen's sheet at a fixed angle. It steps
 * along its LineWalker by the speed given at construction, which the generator sets to half the
 * base bullet speed. Once it leaves the screen, hits the hero, or finishes its destroy effect, it
 * reports isDie so the generator drops it.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.enemies.EnemieQueen;
import com.garlevel.princethewarrior.enemies.Enemies;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class BulletQueenEnemie implements IBulletListerner, IHeroBulletListerner {

	private final int speed_bullet;
	private LineWalker lineWalker;

	private GAnim bullet;

	private Effect effectDistroy;

	private boolean isDie = false;

	private int widthBullet;
	private int heightBullet;

	private int damage = 4;
	private int theta = 0;

	private int x, y;
	private boolean isDestroy = false;

	public BulletQueenEnemie(LineWalker lineWalker, int speed, int theta, int damage) {
		// Animation 3 of the queen sheet, sized from frame 9.
		this(lineWalker, speed, theta, damage, EnemieQueen.getGtEnemieQueen(), 3, 9);
	}

	/**
	 * A bullet drawn with an animation of another sheet, sized by one of its frames.
	 */
	protected BulletQueenEnemie(LineWalker lineWalker, int speed, int theta, int damage, GTantra gt, int anim, int frame) {
		this.speed_bullet = speed;
		this.lineWalker = lineWalker;
		try {

			this.damage = damage;
			// Kept as given; paint passes 0 as the angle rather than this value.
			this.theta = theta;
		
			bullet = new GAnim(gt, anim);
			effectDistroy = Enemies.getEffectGroupEnemiesBlood().createEffect(0);
			effectDistroy.reset();
			widthBullet = gt.getFrameWidth(frame);
			heightBullet = gt.getFrameHeight(frame);

		} catch (Exception e) {
			e.printStackTrace();
		}
		x = lineWalker.getX();
		y = lineWalker.getY();

	}

	public void reset() {
		isDie = false;
	}

	public void paint(Canvas g, Paint paintObject) {
		// Draws only the animation, with camera-relative y and angle 0, in every state.
		bullet.render(g, x, y - Hero.getInstance().getYCam(), 0, true, paintObject);
	}

	public void paint(float xRatio, float yRatio, int dummyVariable, Canvas g, Paint paintObject) {
		paintObject.setColor(-15335425);
	}

	public void update() {

		if (isDestroy) {
			if (effectDistroy.isEffectOver()) {
				setDie(true);
			}
		} else {
			// Advances by speed_bullet each frame, then refreshes the cached world position used
			// by paint and collision.
			lineWalker.update(speed_bullet);
			x = lineWalker.getX();
			y = lineWalker.getY();
			// Off-screen in either axis, with y taken relative to the camera, ends the bullet with
			// no collision check that frame.
			if (y - Hero.getInstance().getYCam() < 0 || x < 0 || x > Constant.WIDTH || y - Hero.getInstance().getYCam() > Constant.HEIGHT) {
				setDie(true);
			} else {
				collideWithShape();
			}
		}
	}

	private void collideWithShape() {
		// Bullet box: left edge at x, vertically centred on y; with y 500, camera 200 and height
		// 20, its top is 500 - 10 - 200 = 290.
		if (Util.isRectCollision(x, y - (heightBullet >> 1) - Hero.getInstance().getYCam(), getWidth(), getHeight(), Hero.getInstance().getXCollision(), Hero.getInstance().getYCollision() - Hero.getInstance().getYCam(), Hero.getInstance().getWidth(),
				Hero.getInstance().getHeight())) {
			// Health below zero skips the damage call, but the bullet still dies.
			if (Hero.getInstance().getHealth() >= 0) {
				Hero.getInstance().setHealth(damage);
			}
			isDie = true;
		}
		return;
	}

	public void setDie(boolean isKilled) {
		this.isDie = isKilled;
	}

	public boolean isDie() {
		return isDie;
	}

	public void setDestroy(boolean isDestroy) {
		this.isDestroy = isDestroy;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return widthBullet;
	}

	public int getHeight() {
		return heightBullet;
	}

	public int getDamage() {
		return damage;
	}

}
