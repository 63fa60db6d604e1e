/*
 * Runs a ranged queen enemy whose screen position is recomputed on every update from its
 * AddedShape's world coordinates minus the camera offsets. Her state cycle is: WALK turns to
 * ATTACK once isInAttackMode reports the hero in range. ATTACK turns to HIDE when the attack
 * animation is over while counterWaitTimeHide is 0, which holds after reset and after every
 * setHealth. HIDE waits WAIT_TIME_HIDE updates, moves the shape to a random on-screen spot above
 * the hero and switches to SPAWN, and SPAWN returns to ATTACK when its animation ends.
 * Attack-animation callbacks play a sound and fire a bullet on fixed frames. The sprite sheet and
 * effect group are static, loaded on first use and shared by every queen.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * Ranged enemy: fires bullets, hides after a hit and reappears at a random spot near the hero.
 * Besides the shared states she has STATE_HIDE and STATE_SPAWN.
 */
public class EnemieQueen extends Enemies {

	/**
	 * Shared by all queens; created on the first getGtEnemieQueen call and dropped by
	 * unloadEnemieQueen.
	 */
	private static GTantra gtEnemieQueen;
	/**
	 * Filled lazily by getEffectGroupEnemiesQueen; it stays null if loading the effect file
	 * throws.
	 */
	private static EffectGroup effectGroupEnemieQueen;

	private static final byte STATE_HIDE = 4;
	private static final byte STATE_SPAWN = 5;

	private GAnim animGetDamage;
	private GAnim animSpawn;

	private Effect effectHideLeft;
	private Effect effectHideRight;
	/**
	 * Counts updates spent hidden or off screen; update leaves ATTACK for HIDE only while this is
	 * 0.
	 */
	private int counterWaitTimeHide;
	private static final byte WAIT_TIME_HIDE = 50;

	/**
	 * Filled from collision rect 4 of frame 0; pos[0] and pos[1] are the bullet's start offsets in
	 * attackedQueen.
	 */
	private int pos[] = new int[4];

	public EnemieQueen() {
		super(Constant.ENEMIE_QUEEN);
		counterWaitTimeHide = 0;
		load();
	}

	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGtEnemieQueen(), 0);
			animAttack = new GAnim(getGtEnemieQueen(), 1);
			// The listener routes this animation's frame changes and end to frameChanged and
			// animationOver, which drive sound, bullets and repeat attacks.
			animAttack.setAnimListener(this);
			animDie = new GAnim(getGtEnemieQueen(), 3);

			animSpawn = new GAnim(getGtEnemieQueen(), 5);

			animGetDamage = new GAnim(getGtEnemieQueen(), 6);

			effectAttack = getEffectGroupEnemiesQueen().createEffect(0);
			effectAttack.reset();
			effectAttackRight = getEffectGroupEnemiesQueen().createEffect(1);
			effectAttackRight.reset();

			effectHideLeft = getEffectGroupEnemiesQueen().createEffect(2);
			effectHideLeft.reset();

			effectHideRight = getEffectGroupEnemiesQueen().createEffect(3);
			effectHideRight.reset();

			width = getGtEnemieQueen().getFrameWidth(0);
			height = getGtEnemieQueen().getFrameHeight(0);

			getGtEnemieQueen().getCollisionRect(4, pos, 0);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the animations exist, so reset starts from the freshly loaded objects.
		reset();
	}

	public void reset() {
		counterWaitTimeHide = 0;
		super.reset();
	}

	/**
	 * After this call the next getter call reloads the sheet and effects from their files.
	 */
	public static void unloadEnemieQueen() {
		if (gtEnemieQueen != null) {
			gtEnemieQueen.unload();
		}
		gtEnemieQueen = null;
		effectGroupEnemieQueen = null;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		// the red tint applies only to the walk and attack poses
		Paint paintObj = paintObject;
		if (counterTintRed > 0) {
			counterTintRed--;
			paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
		}

		switch (state) {
		case STATE_WALK:
			if (effectWalk != null) {
				if (direction == DIRECTION_RIGHT) {
					effectWalkRight.paint(g, getX(), getY(), true, paintObj);

				} else {
					effectWalk.paint(g, getX(), getY(), true, paintObj);
				}
			}
			if (animWalk != null) {
				animWalk.render(g, getX(), getY(), direction, true, paintObj);
			}

			break;
		case STATE_ATTACK:
			if (effectAttack != null) {
				if (direction == DIRECTION_RIGHT) {
					effectAttackRight.paint(g, getX(), getY(), false, paintObj);

				} else {
					effectAttack.paint(g, getX(), getY(), false, paintObj);
				}
			}
			if (animAttack != null) {

				if (!animAttack.isAnimationOver()) {

					animAttack.render(g, getX(), getY(), direction, false, paintObj);
					break;

				} else {
					animAttack.updateFrame(false);
				}
			}
			// attack finished: draw the walk pose instead
			if (effectWalk != null) {
				if (direction == DIRECTION_RIGHT) {
					effectWalkRight.paint(g, getX(), getY(), true, paintObj);

				} else {
					effectWalk.paint(g, getX(), getY(), true, paintObj);
				}
			}
			if (animWalk != null) {
				animWalk.render(g, getX(), getY(), direction, true, paintObj);
			}

			break;
		case STATE_DIE:
			if (!animDie.isAnimationOver()) {

				animDie.render(g, getX(), getY(), direction, false, paintObject);
			}
			break;
		// The hit animation plays first, then the hide effect for the current facing until it
		// ends; these use the x and y arguments rather than getX() and getY().
		case STATE_HIDE:
			if (!animGetDamage.isAnimationOver()) {
				animGetDamage.render(g, x, y, direction, false, paintObject);
			} else {
				if (direction == DIRECTION_LEFT) {
					if (!effectHideLeft.isEffectOver()) {
						effectHideLeft.paint(g, x, y, false, paintObject);
					}
				} else {
					if (!effectHideRight.isEffectOver()) {
						effectHideRight.paint(g, x, y, false, paintObject);
					}

				}
			}
			break;

		case STATE_SPAWN:
			animSpawn.render(g, x, y, direction, false, paintObject);
			break;
		default:
			break;
		}
		// While hidden, getWidth() and getHeight() return 0, so the bar is drawn with zero size.
		Util.drawHelthBarEnemie(g, getX(), getY(), getWidth(), getHeight(), health, totalHealth, paintObject);

		if (!effectBlood.isEffectOver()) {
			// Blood is shifted left by half the sprite width and drawn at the stored yBlood.
			effectBlood.paint(g, x - (width >> 1), yBlood, false, paintObject);
		}

	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {
	}

	public void update(AddedShape addedShape) {
		// Converts world coordinates to screen coordinates; the shape keeps the world position.
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;

		if (Hero.getInstance().getX() < x) {
			// 0 means the hero is to her left; any other case faces 1.
			direction = 0;
		} else {
			direction = 1;
		}
		switch (state) {
		case STATE_WALK:
			if (isInAttackMode()) {
				setState(STATE_ATTACK);
			}
			break;
		case STATE_ATTACK:
			// If she has left the screen during an attack, she is relocated after the wait.
			respawn(addedShape);
			isInAttackMode();
			// After the first attack, or after any hit, the counter is 0, so the end of the attack
			// animation sends her into hiding.
			if (counterWaitTimeHide == 0 && animAttack.isAnimationOver()) {
				setState(STATE_HIDE);
			}
			break;
		case STATE_DIE:

			if (animDie.isAnimationOver()) {
				if (!isExit) {

					RunnerManager.getManager().removeAddedShape(addedShape);
				}
				setExit(true);
			}
			break;
		case STATE_HIDE:

			counterWaitTimeHide++;
			// With WAIT_TIME_HIDE 50, relocation happens on the 51st hidden update.
			if (counterWaitTimeHide > WAIT_TIME_HIDE) {

				animSpawn.reset();
				// The state is still STATE_HIDE here, where getWidth() and getHeight() are 0, so her
				// own size is used.
				addedShape.setX(Constant.X_CAM + Util.getRandomNumber(width, Constant.WIDTH - width));
				// New Y lies above the hero's current Y by a random amount between the ported
				// value of 10 and her height.
				addedShape.setY(
						Hero.getYCurrent() - Util.getRandomNumber(Constant.portSingleValueOnHeight(10), height));
				setState(STATE_SPAWN);
			}
			break;
		case STATE_SPAWN:
			// Also checks the off-screen case while the spawn animation plays.
			respawn(addedShape);
			if (animSpawn.isAnimationOver()) {
				setState(STATE_ATTACK);
			}
		default:
			break;
		}

	}

	@Override
	public AddedShape checkCollision(int heroX, int heroY, int heroW, int heroH, AddedShape addedShape) {
		// Never reports a contact hit; calling update is all this does, so the queen harms only
		// through her bullets.
		update(addedShape);
		return null;
	}

	private void respawn(AddedShape addedShape) {
		// The bounds are screen coordinates, because update has already subtracted the camera
		// offsets.
		if (x > Constant.WIDTH || x < 0 || y < 0 || y > Constant.HEIGHT) {

			counterWaitTimeHide++;
			if (counterWaitTimeHide > WAIT_TIME_HIDE) {

				animSpawn.reset();
				// Unlike the HIDE branch, this runs outside STATE_HIDE, so getWidth() and
				// getHeight() give her real size.
				addedShape.setX(Constant.X_CAM + Util.getRandomNumber(getWidth(), Constant.WIDTH - getWidth()));
				addedShape.setY(
						Hero.getYCurrent() - Util.getRandomNumber(Constant.portSingleValueOnHeight(10), getHeight()));
				setState(STATE_SPAWN);
			}
		}
	}

	@Override
	public void animationOver(GAnim anim) {
		// Plays attacks in bursts. While counterCountInternalAttack < countInternalAttack, the
		// next shot replays once waitTimeInternalAttack has passed. After that, a new burst starts
		// at count 1 once waitTimeExternalAttack has passed. If neither wait has passed, the
		// animation stays over, and update can then move her to HIDE.
		if (getState() == STATE_ATTACK) {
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
			} else if (counterWaitExternalAttack > waitTimeExternalAttack) {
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

	@Override
	public void frameChanged(GAnim anim) {

		if (state == STATE_ATTACK) {
			// Frame 2 plays the casting sound and frame 4 releases the bullet, so each pass
			// through the animation fires once.
			if (anim.getCurrentFrameIndex() == 2) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_MAGICAL_ATTACKED);
			}
			else if (anim.getCurrentFrameIndex() == 4) {
				attackedQueen();
			}
		}

	}

	private void attackedQueen() {

		if (direction == DIRECTION_RIGHT) {
			// Facing right, the target is pushed to at least one pixel past the start X so the
			// bullet does not fly backwards.
			if (getX() - pos[0] > xAlliseTrageted) {

				xAlliseTrageted = (getX() - pos[0]) + 1;
			}
		}

		LineWalker lineWalker = new LineWalker();
		// The start point mirrors pos[0] by facing; adding the camera Y turns the start Y back
		// into world Y.
		int startX = getX() + (direction == DIRECTION_LEFT ? pos[0] : -pos[0]);
		int startY = getY() + pos[1] + Hero.getInstance().getYCam();

		// Aims at the target plus half of her own size; in HIDE that half is 0.
		int endX = xAlliseTrageted + (getWidth() >> 1);
		int endY = YAlliseTrageted + (getHeight() >> 1);

		lineWalker.init(startX, startY, endX, endY);

		// 180 degrees for a left-facing shot, 0 for a right-facing one.
		int degree = (direction == DIRECTION_LEFT ? 180 : 0);
		BulletGeneretor.addEnemiesQueenBullet(lineWalker, degree, damage);
	}

	@Override
	public void setHealth(int damage, int bulletPower) {

		// Restarting the hide visuals and clearing the counter prepares the next HIDE; the counter
		// being 0 is what lets ATTACK switch to hiding.
		effectHideRight.reset();
		effectHideLeft.reset();
		animGetDamage.reset();
		counterWaitTimeHide = 0;
		super.setHealth(damage, bulletPower);
	}

	public static GTantra getGtEnemieQueen() {
		if (gtEnemieQueen == null) {

			gtEnemieQueen = new GTantra();
			gtEnemieQueen.Load("enemy_queen.GT",
					GTantra.getFileByteData("/enemy_queen.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieQueen;
	}

	public static EffectGroup getEffectGroupEnemiesQueen() {

		try {
			if (effectGroupEnemieQueen == null) {

				// The sheet is registered as GTantra resource 0 before the effect data is parsed.
				ResourceManager.getInstance().setGTantraResource(0, getGtEnemieQueen());
				effectGroupEnemieQueen = com.garlevel.effectengine.Util.loadEffect(
						GTantra.getFileByteData("/enemy_queen.effect", PrinceTheWarriorMidlet.getMidlet()));
			}
		} catch (Exception e) {
			// On failure the method returns null, and createEffect in load then throws, which
			// load's catch reports.
			e.printStackTrace();

		}
		return effectGroupEnemieQueen;
	}

	@Override
	public int getWidth() {
		// A hidden queen has zero size, which shrinks the health bar and the bullet aim offset to
		// nothing.
		if (state == STATE_HIDE) {
			return 0;
		}
		return width;
	}

	@Override
	public int getHeight() {
		if (state == STATE_HIDE) {
			return 0;
		}
		return height;
	}
}
