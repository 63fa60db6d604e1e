/*
 * Implements a stationary caster enemy that faces the hero and chooses a melee strike when the
 * hero is very close, or a fired bullet when the hero is further away within range. update() only
 * refreshes screen position, facing and the walk/attack/die/damage states. isInAttackMode() picks
 * the attack kind by swapping which animation animAttack points to. frameChanged() then applies
 * the effect of that attack on frame 3. The sprite sheet and the effect group are static, loaded
 * lazily and shared. The effect group's loader also needs the sheet to be registered first.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.LineWalker;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieMagician extends Enemies {
	private static GTantra gtEnemieMagician;

	private static EffectGroup effectGroupEnemieMagician;
	private int[] pos = new int[4];
	protected Effect effectAttackMele;
	protected Effect effectAttackRightMele;
	private GAnim animAttackedMele;
	private GAnim animAttackedRange;
	/**
	 * Melee reach, read in load() from the width of rectangle 213 in the hero's effect group.
	 */
	private int attackRangeMele;
	/**
	 * Records which attack kind animAttack currently holds, so frameChanged() knows whether to
	 * fire a bullet or hit directly.
	 */
	private boolean isAttackedMele = false;

	public EnemieMagician() {
		super(Constant.ENEMIE_MAGICIAN);
		load();
	}

	@Override
	public void load() {
		super.load();

		try {
			animWalk = new GAnim(getGtEnemieMagician(), 0);

			// The ranged animation starts as the current attack; both attack animations report to
			// this enemy as listener.
			animAttackedRange = animAttack = new GAnim(getGtEnemieMagician(), 1);
			animAttackedRange.setAnimListener(this);

			animAttackedMele = new GAnim(getGtEnemieMagician(), 2);
			animAttackedMele.setAnimListener(this);

			animDie = new GAnim(getGtEnemieMagician(), 3);
			animGetDamage = new GAnim(getGtEnemieMagician(), 6);

			effectAttack = getEffectGroupEnemiesMagician().createEffect(0);
			effectAttackRight = getEffectGroupEnemiesMagician().createEffect(1);

			effectAttackMele = getEffectGroupEnemiesMagician().createEffect(2);
			effectAttackRightMele = getEffectGroupEnemiesMagician().createEffect(3);
			width = getGtEnemieMagician().getFrameWidth(0);
			height = getGtEnemieMagician().getFrameHeight(0);

			// Collision rectangle 3 of the sheet supplies the bullet's start offsets pos[0] and
			// pos[1].
			getGtEnemieMagician().getCollisionRect(3, pos, 0);

			attackRangeMele = ((ERect) Util.findShape(Hero.getEffectGroupHero(), 213)).getWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}

	@Override
	public void reset() {
		super.reset();
	}

	public static void unloadEnemieMagician() {
		if (gtEnemieMagician != null) {
			gtEnemieMagician.unload();

		}
		gtEnemieMagician = null;
		// Both shared resources are cleared so the getters rebuild them on the next use.
		effectGroupEnemieMagician = null;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {

		super.paint(g, x, y, paintObject);

	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {

	}

	@Override
	public void update(AddedShape addedShape) {

		// The collision flag on the shape is cleared on every update.
		if (addedShape.isCollisionOccured()) {
			addedShape.setCollisionOccured(false);
		}

		// The shape's x is never changed here, so the magician stays where it was placed and only
		// turns toward the hero.
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		if (Hero.getInstance().getX() < x) {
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
			if (!isInAttackMode()) {
				setState(STATE_WALK);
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

		if (getHeight() * 0.8 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int diff;
			if (direction == DIRECTION_LEFT) {
				diff = getX() - (getWidth() >> 1) - Hero.getInstance().getXCollision();
			} else {
				diff = Hero.getInstance().getXCollision() - getX();
			}
			// melee attack when close, ranged attack otherwise; switch only between animations
			if (attackRangeMele > diff && diff > 0) {
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth() >> 2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				// The animation is swapped only once the current one is over, so an attack in
				// progress keeps its kind.
				if (animAttack.isAnimationOver()) {
					animAttack = animAttackedMele;
					isAttackedMele = true;
				}
				return true;
			} else if (attackRange > diff && diff > 0) {
				if (animAttack.isAnimationOver()) {
					animAttack = animAttackedRange;
					isAttackedMele = false;
				}
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth() >> 2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		return false;
	}

	@Override
	public void animationOver(GAnim anim) {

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

	@Override
	public void frameChanged(GAnim anim) {
		if (state == STATE_ATTACK) {

			if (anim.getCurrentFrameIndex() == 3 && !isAttackedMele) {
				// When facing right, a target that lies behind the muzzle point is moved one pixel
				// past it, so the bullet's line still runs rightwards.
				if (direction == DIRECTION_RIGHT && getX() - pos[0] > xAlliseTrageted) {
					xAlliseTrageted = getX() - pos[0] + 1;
				}
				LineWalker lineWalker = new LineWalker();
				// The bullet path starts at the muzzle, offset by pos[0] toward the facing side,
				// and runs horizontally at world height, which is screen y plus the camera y.
				lineWalker.init((getX() + (direction == DIRECTION_LEFT ? pos[0] : -pos[0])),
						(getY() + pos[1] + Hero.getInstance().getYCam()), xAlliseTrageted, getY() + pos[1]
								+ Hero.getInstance().getYCam());
				// Passes an angle of 180 when facing left and 0 when facing right, along with this
				// enemy's damage.
				BulletGeneretor.addEnemiesMagicianBullet(lineWalker, direction == DIRECTION_LEFT ? 180 : 0, damage);
				SoundManager.getInstance().playSound(SoundManager.SOUND_MAGICAL_ATTACKED);
			} else if (isAttackedMele && anim.getCurrentFrameIndex() == 3) {
				// Melee damage is applied on the same frame 3, directly to the hero without a
				// bullet.
				Hero.getInstance().setHealth(damage);
				SoundManager.getInstance().playSound(SoundManager.SOUND_MAGICAL_ATTACKED);

			}

		}

	}

	public static GTantra getGtEnemieMagician() {
		if (gtEnemieMagician == null) {
			gtEnemieMagician = new GTantra();
			gtEnemieMagician.Load("enemy_magician.GT",
					GTantra.getFileByteData("/enemy_magician.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieMagician;
	}

	/**
	 * Registers the magician sheet as resource slot 0 before parsing the effect file. It returns
	 * null if loading throws on the first call.
	 */
	public static EffectGroup getEffectGroupEnemiesMagician() {
		try {
			if (effectGroupEnemieMagician == null) {
				ResourceManager.getInstance().setGTantraResource(0, getGtEnemieMagician());
				effectGroupEnemieMagician = Util.loadEffect(GTantra.getFileByteData("/enemy_magician.effect",
						PrinceTheWarriorMidlet.getMidlet()));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return effectGroupEnemieMagician;
	}

}
