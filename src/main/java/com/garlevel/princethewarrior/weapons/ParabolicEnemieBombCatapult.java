/*
 * A catapult bomb that follows a parabola from a start point to an end point and hurts the hero
 * either by hitting it in flight or by landing close to it. After that it plays a blast effect
 * before reporting itself dead. Each update moves the path one step, keeps the previous and
 * current points to set the flight angle, and tests the hero box. setBlast switches to the blast
 * phase once and plays its sound, and the generator removes the bomb when isDie turns true after
 * the blast effect ends.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.ParabolicPath;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

public class ParabolicEnemieBombCatapult implements IBulletListerner, IHeroBulletListerner {

	private int speed = Constant.portSingleValueOnWidth(20);; // speed
	private int damage = 20; // damege

	private int distance = 8; // distance between update
	int theta = 10;

	private boolean isBlast = false;

	private Effect effectBomb; // bomb while in flight
	private Effect effectBlast; // to show fire effect of blast
	private int rangeBomb = Constant.portSingleValueOnWidth(100);

	private ParabolicPath parabolicPath;

	private int xOld, yOld; // previous position on the path
	private int xNew, yNew;
	private int xEnd, yEnd; // end point of the parabola
	private int x, y;
	private int widht, height;

	private boolean isDie;

	public ParabolicEnemieBombCatapult(int xNew, int yNew, int xEnd, int yEnd, int widht, int height, int damage) {
		// Replaces the field's initial range with half the enemy attack range for index 16.
		rangeBomb = AbilitiesOfCharecterManagement.enemiesAttackedRange(16) >> 1;
		this.xNew = xNew;
		this.yNew = yNew;
		this.xEnd = xEnd;
		this.yEnd = yEnd;
		// The bomb box is 30 units scaled to screen width on both sides.
		this.widht = Constant.portSingleValueOnWidth(30);
		this.height = Constant.portSingleValueOnWidth(30);
		isDie = false;
		this.damage = damage;
		isBlast = false;
		try {
			effectBomb = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(0);
			effectBomb.reset();
			effectBlast = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(1);
			effectBlast.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		parabolicPath = new ParabolicPath();

		parabolicPath.ballInit(xNew, yNew, xEnd, yEnd, Constant.portSingleValueOnHeight(150), Constant.portSingleValueOnHeight(25));
		// One step is taken at once, so the first angle can be measured from the start point to
		// the next path point.
		parabolicPath.update(speed);
		x = xOld = this.xNew;
		y = yOld = this.yNew;

		this.theta = Util.getAngle(xNew, yNew, parabolicPath.getX(), parabolicPath.getY());

		// From here on, xNew, yNew is the bomb's current point and xOld, yOld the one before it.
		this.xNew = parabolicPath.getX();
		this.yNew = parabolicPath.getY();
	}

	public void reset() {

	}

	public void paint(Canvas g, Paint paintObject) {
		paintObject.setAntiAlias(true);
		if (isBlast) {
			// The blast is drawn lower by an eighth of the hero's height.
			effectBlast.paint(g, xNew - Constant.X_CAM, yNew - Hero.getInstance().getYCam() + (Hero.getInstance().getHeight() >> 3), false, paintObject);
		} else {
			effectBomb.paint(g, xNew - Constant.X_CAM, yNew - Hero.getInstance().getYCam(), true, theta, 0, 0, 0, paintObject);
		}
	}

	public void paint(float xRatio, float yRatio, int dummyVariable, Canvas g, Paint paintObject) {
		paintObject.setColor(Color.RED);
	}

	public void update() {
		if (isBlast) {
			if (effectBlast.isEffectOver()) {
				// While blasting, the path no longer moves; isDie waits for the blast effect to
				// finish.
				isDie = true;
			}
		} else {
			bottleThrow();
		}
	}

	private void bottleThrow() {
		// Angle from the previous path point to the current one, used to draw the bomb in flight.
		theta = Util.getAngle(xOld, yOld, xNew, yNew);
		// A point distance units from the previous point along theta; the trig products are
		// shifted right 14 bits to bring them back to plain units.
		x = xOld + ((distance * ProjectileMotion.cos(theta)) >> 14);
		y = yOld + ((distance * ProjectileMotion.sin(theta)) >> 14);
		parabolicPath.update(speed);
		xOld = xNew;
		yOld = yNew;
		xNew = parabolicPath.getX();
		yNew = parabolicPath.getY();

		// On landing, the splash check runs before the blast starts; a hit in flight applies full
		// damage instead.
		if (parabolicPath.hasFall()) {
			minDistAllise();
			setBlast(true);
		} else {
			int yCollision = Hero.getInstance().getHeight();
			// The hero box is trimmed by a sixteenth of its height at the top, so height 160 gives
			// a top 10 lower and a height of 150. The bomb box is centred on its current point,
			// shifted only by the horizontal camera.
			if (Util.isRectCollision(Hero.getInstance().getX(), Hero.getInstance().getYCollision() + (yCollision >> 4), Hero.getInstance().getWidth(), yCollision - (yCollision >> 4), xNew - Constant.X_CAM - (widht >> 1), yNew - (height >> 1), widht, height)) {
				Hero.getInstance().setHealth(damage);
				setBlast(true);
			}

		}

	}

	public void setBlast(boolean isBlast) {
		// Only a change from false to true has any effect: the sound plays once, and a blast
		// cannot be turned off.
		if (isBlast) {
			if (!this.isBlast) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
				this.isBlast = isBlast;
			}
		}

	}

	public void minDistAllise() {
		// The splash area is rangeBomb wide, centred on xNew on screen, and spans the bomb height
		// downward from yNew.
		if (Util.isRectCollision(xNew - Constant.X_CAM - (rangeBomb >> 1), yNew, rangeBomb, getHeight(), Hero.getInstance().getX(), Hero.getInstance().getYCollision(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
			// The splash deals a quarter of the hit damage by shift: 20 becomes 5, and any damage
			// under 4 becomes 0.
			int damage = this.damage >> 2;
			Hero.getInstance().setHealth(damage);
		}
	}

	public int getWidth() {
		return widht;
	}

	public int getHeight() {
		return height;
	}

	public int getX() {

		return xNew;
	}

	public int getY() {
		return yNew; 
	}

	public boolean isDie() {
		return isDie;
	}

	public int getDamage() {
		return damage;
	}

	public void setDie(boolean die) {
		this.isDie = die;
	}

}
