/*
 * Defines a ranged zombie enemy that uses the axe zombie's sprite sheet and effect group and
 * throws a projectile while attacking. load takes the attack, die and damage animations and the
 * attack and walk effects from those shared resources, and reads a release offset into pos. The
 * base class update puts the enemy into the attack state. animationOver restarts the attack
 * animation in bursts. frameChanged fires one projectile on frame 3 of each attack cycle.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.util.LineWalker;

public class EnemieZombieChaku extends Enemies {

	/**
	 * Filled by getCollisionRect in load: pos[0] is the horizontal and pos[1] the vertical offset
	 * of the release point; pos[2] and pos[3] are not read here.
	 */
	private int pos[] = new int[4];

	public EnemieZombieChaku() {
		this(6);
	}

	protected EnemieZombieChaku(int enemiesType) {
		super(enemiesType);
		load();
	}

	@Override
	public void load() {
		super.load();
		try {
			animAttack = new GAnim(EnemieZombieAxe.getGtEnemieZombie(), 7);
			// Only the attack animation reports to this listener, so animationOver and
			// frameChanged react to its cycles alone.
			animAttack.setAnimListener(this);
			animDie = new GAnim(EnemieZombieAxe.getGtEnemieZombie(), 9);
			animGetDamage = new GAnim(EnemieZombieAxe.getGtEnemieZombie(), 11);
			effectAttack = EnemieZombieAxe.getEffectGroupEnemiesZombie().createEffect(12);
			effectAttackRight = EnemieZombieAxe.getEffectGroupEnemiesZombie().createEffect(13);
			effectWalk = EnemieZombieAxe.getEffectGroupEnemiesZombie().createEffect(8);
			effectWalkRight = EnemieZombieAxe.getEffectGroupEnemiesZombie().createEffect(9);
			width = EnemieZombieAxe.getGtEnemieZombie().getFrameWidth(0);
			height = EnemieZombieAxe.getGtEnemieZombie().getFrameHeight(0);
			// release point of the chaku relative to the enemy
			EnemieZombieAxe.getGtEnemieZombie().getCollisionRect(25, pos, 0);
		} catch (Exception e) {
			// A failed load is only logged and reset still runs, so any field assigned after the
			// failing call keeps its previous value, which is null on the first load.
			e.printStackTrace();
		}
		reset();
	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		super.paint(g, x, y, paintObject);
	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {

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
					if (animAttack != null)
						animAttack.reset();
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
		// Frame 3 is the release frame: the projectile starts at the pos offset on the facing
		// side, at the enemy's screen y turned back into world y by adding the camera y, and
		// travels horizontally.
		if (state == STATE_ATTACK && anim.getCurrentFrameIndex() == 3) {
			LineWalker walker = new LineWalker();
			// When facing right, a target left of the start point is moved to one pixel right of
			// it so the path still runs rightwards; e.g. start 120 and target 90 gives target 121.
			if(direction == DIRECTION_RIGHT && getX() - pos[0] > xAlliseTrageted){
				xAlliseTrageted = getX() - pos[0] + 1 ;
			}
			walker.init(getX() + (direction == DIRECTION_LEFT ? pos[0] : -pos[0]), getY() + pos[1] + Hero.getInstance().getYCam()
					, xAlliseTrageted, getY() + pos[1] + Hero.getInstance().getYCam());

			// Theta is 180 for a throw to the left and 0 for a throw to the right, matching the
			// walker's direction.
			shoot(walker, direction == DIRECTION_LEFT ? 180 : 0);
			SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_HIT);
		}
	}

	protected void shoot(LineWalker walker, int theta) {
		BulletGeneretor.addEnemiesChaku(walker, theta, damage);
	}
}
