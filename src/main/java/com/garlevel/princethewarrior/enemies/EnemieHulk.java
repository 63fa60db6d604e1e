/*
 * Implements a heavy melee enemy that idles while the hero is far away or on another level, and
 * otherwise alternates short stand and walk phases toward the hero. When the hero is close and
 * level with it, it swings a hammer. update() recomputes screen position, facing and state on each
 * tick. isInStanding() and isInAttackMode() drive the state changes. The attack animation's
 * listener callbacks, frameChanged() and animationOver(), deal damage, trigger the impact effect
 * and pace repeated swings. paint() shows either the stand pose or the base enemy drawing plus the
 * hammer impact effect. The sprite sheet is loaded once into a static field and shared by every
 * instance.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieHulk extends Enemies {
	public static byte HELP_FIRST_ENEMIE_ATTACKED = 0;
	/**
	 * Incremented once per hulk that finishes its death animation, guarded by isExit so repeated
	 * updates do not count it twice.
	 */
	public static byte HELP_ENEMIE_COUNT = 0;
	private GAnim animstand;

	private Effect effectAttackedRanceLeft;
	private Effect effectAttackedRanceRight;
	private boolean isStanding;
	/**
	 * Collision rectangle from the hulk sheet; entries 0 and 1 offset where the hammer impact
	 * effect is drawn.
	 */
	int[] posAttaced = new int[4];
	private static GTantra gtEnemieHulk;
	/**
	 * Set on the attack animation's middle frame and cleared by paint() once the directional
	 * impact effect has finished.
	 */
	private boolean isInAttacked = false;

	public EnemieHulk() {
		super(Constant.ENEMIE_HULK);
		load();
	}

	@Override
	public void load() {
		super.load();

		try {
			animWalk = new GAnim(getGtEnemieHulk(), 0);
			animstand = new GAnim(getGtEnemieHulk(), 2);
			// The death animation comes from the wolf archer's sheet, not the hulk sheet.
			animDie = new GAnim(EnemieWolfArcher.getGtEnemieWolf(), 11);
			animAttack = new GAnim(getGtEnemieHulk(), 1);
			// Registers this enemy as listener so frameChanged() and animationOver() fire while
			// the attack plays.
			animAttack.setAnimListener(this);

			effectAttackedRanceLeft = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(4);
			effectAttackedRanceRight = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(5);
			width = getGtEnemieHulk().getFrameWidth(0);
			height = getGtEnemieHulk().getFrameHeight(0);
			// Reach is one and a half body widths, so a 40 px wide frame gives an attackRange of
			// 60.
			attackRange = (int) (width * 1.5);

			getGtEnemieHulk().getCollisionRect(11, posAttaced, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// reset() touches animstand, so it must run after the animations above are built.
		reset();
	}

	@Override
	public void reset() {
		isInAttacked = false;
		animstand.reset();
		isStandAnimAvailable = true;
		super.reset();
	}

	/**
	 * Releases the shared sheet; the next getGtEnemieHulk() call loads it again.
	 */
	public static void unloadEnemieHammer() {
		if (gtEnemieHulk != null) {
			gtEnemieHulk.unload();
		}
		gtEnemieHulk = null;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		// While idle, the enemy draws its own stand or damage pose, blood and health bar instead
		// of the base enemy drawing.
		if (isStanding && state != STATE_DIE) {
			// the red tint only applies to the enemy itself, not to blood or health bar
			Paint paintObj = paintObject;
			if (counterTintRed > 0) {
				// Each painted frame uses up one tick of the red damage tint.
				counterTintRed--;
				paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
			}
			if (state == STATE_GET_DAMEG && animGetDamage != null) {
				animGetDamage.render(g, getX(), getY(), direction, false, paintObj);
			} else {
				animstand.render(g, getX(), getY(), direction, true, paintObj);
			}

			if (!effectBlood.isEffectOver()) {
				effectBlood.paint(g, x - (width >> 1), yBlood, false, paintObject);
			}

			Util.drawHelthBarEnemie(g, getX(), getY(), getWidth(), getHeight(), health, totalHealth, paintObject);
		} else {
			super.paint(g, x, y, paintObject);
			if (isInAttacked) {
				if (direction == DIRECTION_LEFT && !effectAttackedRanceLeft.isEffectOver()) {
					effectAttackedRanceLeft.paint(g, x - (width >> 1) + posAttaced[0], y + posAttaced[1], false,
							paintObject);

					if (effectAttackedRanceLeft.isEffectOver()) {
						isInAttacked = false;
					}

				} else if (direction == DIRECTION_RIGHT && !effectAttackedRanceRight.isEffectOver()) {
					effectAttackedRanceRight.paint(g, x + (width >> 1) + (width >> 3) + posAttaced[0],
							y + posAttaced[1], false, paintObject);
					if (effectAttackedRanceRight.isEffectOver()) {
						isInAttacked = false;
					}

				}
			}
		}
	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {
		animstand.render(g, getX(), getY(), direction, true, paintObject);
	}

	@Override
	public void update(AddedShape addedShape) {
		// Converts the shape's world position to screen space by subtracting the camera offsets.
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		counterWaitTimeStand++;
		counterWaitTimeWalk++;
		if (Hero.getInstance().getX() < x) {
			direction = 0;
		} else {
			direction = 1;
		}
		switch (state) {
		case STATE_WALK:

			if (!isInStanding()) {
				// Stand/walk cycle: after counterWaitTimeStand is reset, the enemy holds still for
				// 40 updates while the walk counter is pinned at 0. It then walks until the walk
				// counter passes 80, and resetting the stand counter starts the cycle again.
				if (counterWaitTimeStand < 40) {
					isStanding = true;
					counterWaitTimeWalk = 0;
				} else if (counterWaitTimeWalk > 80) {
					counterWaitTimeStand = 0;
				} else {
					if (direction == DIRECTION_RIGHT) {
						// Movement is written back to the AddedShape, so the next update's screen
						// x picks it up.
						addedShape.setX(addedShape.getX() + getSpeedWalkWithUpadate());
					} else {
						addedShape.setX(addedShape.getX() - getSpeedWalkWithUpadate());
					}
					if (isInAttackMode()) {
						animAttack.reset();
						setState(STATE_ATTACK);
					}
				}
			}

			break;
		case STATE_ATTACK:
			if (!isInAttackMode()) {
				setState(STATE_WALK);
			}

			break;

		case STATE_DIE:
			if (animDie.isAnimationOver()) {
				if (!isExit) {

					HELP_ENEMIE_COUNT++;

					RunnerManager.getManager().removeAddedShape(addedShape);
				}
				setExit(true);
			}
			break;

		case STATE_GET_DAMEG:

			if (animGetDamage != null && animGetDamage.isAnimationOver()) {
				animGetDamage.reset();
				setState(STATE_WALK);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean isInAttackMode() {
		// Vertical check: the gap between the enemy's top and the hero's screen collision y must
		// be under 80% of the enemy height.
		if (getHeight() * 0.8 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int diff;
			if (direction == DIRECTION_LEFT) {
				diff = getX() - Hero.getInstance().getXCollision();
			} else {
				diff = Hero.getInstance().getXCollision() - getX();
			}
			// The hero must be strictly in front of the enemy and within reach: with attackRange
			// 60, a diff of 30 attacks, while a diff of 0, a negative diff or a diff of 60 does
			// not.
			if (attackRange > diff && diff > 0) {
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth() >> 2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		return false;
	}

	public boolean isInStanding() {
		// A vertical gap of more than half the enemy height always means standing, whatever the
		// horizontal distance.
		if (Math.abs(y - Hero.getY_HERO()) > getHeight() >> 1) {
			isStanding = true;
			return true;
		} else {
			int diff;
			if (direction == DIRECTION_LEFT) {
				diff = getX() - (getWidth() >> 1) - Hero.getInstance().getXCollision();
			} else {
				diff = Hero.getInstance().getXCollision() - getX();
			}

			// The enemy becomes active when the hero is less than half a screen minus half its
			// width ahead; a hero behind it, with a negative diff, also counts as near.
			if (diff < (Constant.WIDTH >> 1) - (width >> 1)) {

				isStanding = false;
				return false;
			} else {
				isStanding = true;
				return true;
			}
		}
	}

	@Override
	public void frameChanged(GAnim anim) {
		if (state == STATE_ATTACK) {
			// The hit lands on the middle frame of the attack animation, for example frame 4 of 8.
			if (anim.getCurrentFrameIndex() == (anim.getNumberOfFrames() / 2)) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
				isInAttacked = true;
				if (direction == DIRECTION_LEFT) {
					effectAttackedRanceLeft.reset();
				} else {
					effectAttackedRanceRight.reset();
				}
				// Damage is skipped when hero health is negative or the hero is jumping.
				if (Hero.getInstance().getHealth() >= 0 && Hero.getState() != Hero.STATE_JUMP
						&& Hero.getState() != Hero.STATE_JUMP_WALK) {
					Hero.getInstance().setHealth(damage);
				}
			}
		}

	}

	@Override
	public void animationOver(GAnim anim) {
		if (getState() == STATE_ATTACK) {
			// Swings come in bursts. While fewer than countInternalAttack swings have run, the
			// animation restarts after waitTimeInternalAttack. Otherwise it waits
			// waitTimeExternalAttack and starts a new burst with the count set to 1.
			if (counterCountInternalAttack < countInternalAttack) {
				if (counterWaitInternalAttack > waitTimeInternalAttack) {
					counterCountInternalAttack++;
					counterWaitInternalAttack = 0;
					counterWaitExternalAttack = 0;
					if (animAttack != null) {
						animAttack.reset();
					}
					if (effectAttack != null) {
						effectAttack.reset();
						effectAttackRight.reset();
					}
				}
			} else {
				if (counterWaitExternalAttack > waitTimeExternalAttack) {
					counterWaitExternalAttack = 0;
					counterCountInternalAttack = 1;
					counterWaitInternalAttack = 0;
					if (animAttack != null) {
						animAttack.reset();
					}
					if (effectAttack != null) {
						effectAttack.reset();
						effectAttackRight.reset();

					}
				}
			}
		}
	}

	/**
	 * Lazily loads the shared sheet on first use; all hulks read it through this getter.
	 */
	public static GTantra getGtEnemieHulk() {
		if (gtEnemieHulk == null) {
			gtEnemieHulk = new GTantra();
			gtEnemieHulk.Load("enemy_hulk.GT",
					GTantra.getFileByteData("/enemy_hulk.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieHulk;
	}

}
