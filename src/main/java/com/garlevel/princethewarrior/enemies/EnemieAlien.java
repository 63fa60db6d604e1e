/*
 * A ranged enemy drawn from a sprite set shared by all instances, loaded on first use and released
 * by unloadEnemieAlien. load builds the walk, attack and die animations and reads a muzzle offset
 * into pos, and the base class drives state and painting. During an attack, animation callbacks
 * play a sound on frame 1 and fire a bullet toward the target on frame 6. The same callbacks
 * replay the attack in bursts.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.util.LineWalker;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieAlien extends Enemies {
	
	private static GTantra gtEnemieAlien;
	/**
	 * pos[0] and pos[1] are used as the horizontal and vertical muzzle offsets taken from the
	 * sprite's collision data.
	 */
	private int []pos = new int[4];
	
	public EnemieAlien() {
		super(Constant.ENEMIE_ALIEN);
		load();
	}

	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGtEnemieAlien(), 0);
			animAttack = new GAnim(getGtEnemieAlien(), 1);
			animAttack.setAnimListener(this);
			animDie = new GAnim(getGtEnemieAlien(), 3);
			
			width = getGtEnemieAlien().getFrameWidth(0);
			height = getGtEnemieAlien().getFrameHeight(0);
			
			getGtEnemieAlien().getCollisionRect(7, pos, 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}

	@Override
	public void reset() {
		super.reset();
	}
	
	public static void unloadEnemieAlien(){
		if(gtEnemieAlien != null)
			gtEnemieAlien.unload();
		gtEnemieAlien = null;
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
			// Replays the attack up to countInternalAttack times, each once the internal wait
			// counter passes waitTimeInternalAttack. When the burst is used up, it waits for
			// waitTimeExternalAttack and restarts with the counter at 1, since the restarted play
			// is the first shot.
			if(counterCountInternalAttack < 	countInternalAttack){
				if(counterWaitInternalAttack>waitTimeInternalAttack){
					
					counterCountInternalAttack++;
					counterWaitInternalAttack = 0;
					counterWaitExternalAttack = 0;
					if(animAttack != null)
						animAttack.reset();
					if(effectAttack != null){
						effectAttack.reset();
						effectAttackRight.reset();
					}
					
				}
			}else if ((counterWaitExternalAttack > waitTimeExternalAttack)) {
				counterWaitExternalAttack = 0;
				counterCountInternalAttack = 1;
				counterWaitInternalAttack = 0;
				if(animAttack != null)
					animAttack.reset();
				if(effectAttack != null){
					effectAttack.reset();
					effectAttackRight.reset();
				}
			}
		}
	}

	@Override
	public void frameChanged(GAnim anim) {
		if(state == STATE_ATTACK){
			if(anim.getCurrentFrameIndex() == 1) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_ALIEN);
			}else if(anim.getCurrentFrameIndex() ==(6 )) {
				attackedAlien();
			}
		}
	}

	private void attackedAlien() {
		if (direction == DIRECTION_RIGHT) {
			// Facing right, the target is kept at least one pixel right of the muzzle so the
			// bullet never heads back behind it.
			if(getX() -pos[0] > xAlliseTrageted){
				xAlliseTrageted = (getX() -pos[0] + 1);
			}
		}
		LineWalker lineWalker = new LineWalker();
		// The path is level at muzzle height and shifted by both camera offsets into world
		// coordinates.
		lineWalker.init((direction == DIRECTION_LEFT ? (getX() + Constant.X_CAM ) + pos[0] : (getX()+ Constant.X_CAM)  - pos[0]), (getY() + pos[1]) + Hero.getInstance().getYCam(), xAlliseTrageted + Constant.X_CAM, (getY() + pos[1]) +Hero.getInstance().getYCam());
		BulletGeneretor.addEnemiesAienBullet(lineWalker, direction == DIRECTION_LEFT ? 180 : 0,damage);
	}
	
	public static GTantra getGtEnemieAlien() {
		if (gtEnemieAlien == null) {
			gtEnemieAlien = new GTantra();
			gtEnemieAlien.Load("enemy_alien.GT", GTantra.getFileByteData("/enemy_alien.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieAlien;
	}

}
