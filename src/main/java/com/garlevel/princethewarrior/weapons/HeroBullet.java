/*
 * A projectile fired by the hero that moves along a LineWalker, draws a rotated bitmap from the
 * hero sheet, and on touching an on-screen enemy passes its damage to that enemy and dies. Unlike
 * the enemy bullets, its position is used directly as screen coordinates, with no camera offset in
 * drawing or in the bounds check.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.enemies.Enemies;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class HeroBullet implements IBulletListerner, IHeroBulletListerner {

	private final int speed_bullet;
	private LineWalker lineWalker;

	private Bitmap imgBullet;
	
	
	private boolean isDie = false;

	private int widthBullet;
	private int heightBullet;

	private int damage = 40;
	private int theta = 0;

	private int x, y;

	public HeroBullet(LineWalker lineWalker, int speed, int theta, int damage) {
		this.speed_bullet = speed;
		this.lineWalker = lineWalker;
		this.damage = damage;
		try {
			this.theta = theta;
			
			// Module 54 of the hero sheet; its bitmap size becomes the collision box.
			imgBullet = Hero.getGtHero().getModuleImage(54);
			widthBullet = imgBullet.getWidth();
			heightBullet = imgBullet.getHeight();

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
		// Rotated about its centre by theta, the angle given at firing.
		Util.drawBitmapRoteteCenter(g,  imgBullet, theta,x, y);
	}

	public void paint(float xRatio, float yRatio, int dummyVariable, Canvas g, Paint paintObject) {
		paintObject.setColor(-15335425);
	}

	public void update() {
		lineWalker.update(speed_bullet);
		x = lineWalker.getX();
		y = lineWalker.getY();

		// Plain screen bounds: leaving 0..WIDTH or 0..HEIGHT kills the bullet.
		if (y < 0 || x < 0 || x > Constant.WIDTH || y > Constant.HEIGHT) {
			setDie(true);
		} else {
			collideWithShape();
		}
	}

	private void collideWithShape() {
		// Scans the manager's on-screen objects and tests only those whose shape is an Enemies.
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape() instanceof Enemies) {
				if (checkHeroCollisionWithAddedShape(addedShape, x, y, getWidth(), getHeight())) {

					// The hit y is passed on in world space by adding the camera offset back.
					if (((Enemies) addedShape.getShape()).getHealth() >= 0) {
						((Enemies) addedShape.getShape()).setHealth(damage, y + Hero.getInstance().getYCam());
					}
					isDie = true;
					// Stops at the first enemy hit, so one bullet damages at most one enemy.
					break;
				}
			}
		}
	}

	public static boolean checkHeroCollisionWithAddedShape(AddedShape addedShape, int x1, int y1, int width, int height) {

		// Shapes are anchored at bottom centre: the box's left is the shape x minus camera x minus
		// half its width, and its top is shape y minus camera y minus its full height. A 40 by 60
		// shape at (300, 500) with cameras 100 and 200 spans x 180..220 and y 240..300.
		return Util.isRectCollision(x1, y1, width, height, addedShape.getX() - RunnerManager.getManager().getCurrentCamX() - (addedShape.getShape().getWidth() >> 1),	addedShape.getY() - Hero.getInstance().getYCam() - addedShape.getShape().getHeight(),
				addedShape.getShape().getWidth(), addedShape.getShape().getHeight());	
	}

	public void setDie(boolean isKilled) {
		this.isDie = isKilled;
	}

	public boolean isDie() {
		return isDie;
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
