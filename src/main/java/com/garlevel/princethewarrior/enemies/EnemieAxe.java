/*
 * An axe enemy that never moves its world position: each update recomputes its screen position,
 * turns it towards the hero and switches between walking and attacking. The attack animation
 * drives the rest through listener callbacks. frameChanged applies the hit and plays the hammer
 * sound on one frame of the swing. animationOver decides when the next swing may start, using the
 * wait counters that update increments every tick. The sprite sheet is a static shared by all
 * instances; it is loaded on first use and dropped by the static unload method.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieAxe extends Enemies {

	/**
	 * Shared sprite sheet for every axe enemy; it is created lazily by getGtEnemieAxe and released
	 * by unloadEnemieZombie.
	 */
	private static GTantra gtEnemieAxe;
	
	public EnemieAxe() {
		super(Constant.ENEMIE_AXE);
		load();
	}
	
	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGtEnemieAxe(), 0);
			animAttack = new GAnim(getGtEnemieAxe(), 1);
			// Registering this object as the listener is what makes frameChanged and animationOver
			// fire during the swing.
			animAttack.setAnimListener(this);
			// The death animation comes from the wolf sheet, so building an axe enemy also loads
			// that sheet.
			animDie = new GAnim(EnemieWolfArcher.getGtEnemieWolf(), 11);			
			width = getGtEnemieAxe().getFrameWidth(0);
			height = getGtEnemieAxe().getFrameHeight(0);
			// Attack reach is taken from the width of frame 7 of the sheet, the same frame on
			// which frameChanged applies the hit.
			attackRange = getGtEnemieAxe().getFrameWidth(7);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reset runs even if loading threw, so the enemy still starts from its reset state.
		reset();
	}
	
	public static void unloadEnemieZombie() {
		if (gtEnemieAxe != null) {
			gtEnemieAxe.unload();
		}
		gtEnemieAxe = null;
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
	public void update(AddedShape addedShape) {
		// World coordinates minus the camera offsets give screen coordinates, which every later
		// check in this class compares against.
		x = addedShape.getX()-Constant.X_CAM;
		y  = addedShape.getY()-Hero.getInstance().getYCam();
		// Both counters advance once per update; animationOver compares them with the wait times
		// to pace the swings.
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		if (Hero.getInstance().getX()<x ) {
			direction = 0;
		}else {
			direction = 1;
		}
		switch (state) {
		case STATE_WALK:
			if(isInAttackMode()){
				setState(STATE_ATTACK);
			}
			break;
		case STATE_ATTACK:
			// Leaving the attack waits until the current swing has finished, so a swing is never
			// cut off midway.
			if(!isInAttackMode() && animAttack.isAnimationOver()){
				setState(STATE_WALK);
			}
			break;
		case STATE_DIE:
			if(animDie.isAnimationOver()){
				// The isExit guard removes the shape from the runner only once, even if update is
				// called again after death.
				if (!this.isExit) {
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
			
		}
	}

	
	@Override
	public void animationOver(GAnim anim) {
		// Swings come in bursts of countInternalAttack, each at least waitTimeInternalAttack ticks
		// apart. After a burst there is a pause of waitTimeExternalAttack ticks, and the burst
		// count restarts at 1 because the swing being started counts as the first. If the wait has
		// not elapsed, the animation is not restarted here.
		if (getState() == STATE_ATTACK) {
			if (counterCountInternalAttack<countInternalAttack) {
				if(counterWaitInternalAttack>waitTimeInternalAttack){
					counterCountInternalAttack++;
					counterWaitInternalAttack = 0;
					counterWaitExternalAttack = 0;
					if(animAttack!=null) animAttack.reset();
					if(effectAttack!=null) {
						effectAttack.reset();
						effectAttackRight.reset();
					}
				}
			}else {
				if(counterWaitExternalAttack>waitTimeExternalAttack){
					counterWaitExternalAttack = 0;
					counterCountInternalAttack = 1;
					counterWaitInternalAttack = 0;
					if(animAttack!=null) animAttack.reset();
					if(effectAttack!=null) {
						effectAttack.reset();
						effectAttackRight.reset();
					}
					
				}
			}
			
			
			if (!isInAttackMode()) {
				setState(STATE_WALK);
			}
		}
	}

	@Override
	public boolean isInAttackMode() {
		// Vertical gate: the enemy top (y - height) must lie within 80% of its height of the
		// hero's screen collision y. For example, height 100, y 300 and hero at 230 give
		// |300-100-230| = 30, which is under 80.
		if (getHeight()*0.8 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int tempX;
			// tempX is how far the hero lies ahead in the facing direction, and it must fall
			// strictly between 0 and attackRange. For example, facing left with getX 200 and hero
			// 150 gives 50, which is within a range of 60.
			if (direction == DIRECTION_LEFT) {
				tempX = getX()- Hero.getInstance().getXCollision();
			} else {
				tempX = Hero.getInstance().getXCollision()   -  (getX() );
			}
			if (attackRange > tempX && tempX > 0 ) {
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth()>>2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void frameChanged(GAnim anim) {
		if(state == STATE_ATTACK && anim.getCurrentFrameIndex() == 7){
			// The hitbox spans attackRange in front of the enemy at full height, and the sound
			// below plays whether or not the hero is hit.
			if (Util.isRectCollision(
					direction == DIRECTION_LEFT ? (getX()- attackRange) : getX(),
					y,
					attackRange,
					getHeight(),
					Hero.getInstance().getXCollision(),
					Hero.getInstance().getY() - Hero.getInstance().getYCam(),
					Hero.getInstance().getWidth(),
					Hero.getInstance().getHeight())) {
				if(Hero.getInstance().getHealth()>=0 ){
					Hero.getInstance().setHealth(damage);
				}
			}
			SoundManager.getInstance().playSound(SoundManager.SOUND_WOODEN_HAMMER);
		}
	}
	
	
	@Override
	public void setState(byte state) {
		// Returning to STATE_WALK resets the attack animation, so the next attack begins a fresh
		// swing.
		if(state == STATE_WALK){
			if(animAttack!=null) animAttack.reset();
		}
		super.setState(state);
	}

	
	/**
	 * Loads the sheet from the bundled /enemy_axe.GT data on the first call and returns the cached
	 * instance afterwards.
	 */
	public static GTantra getGtEnemieAxe() {
		if (gtEnemieAxe == null) {
			gtEnemieAxe = new GTantra();
			gtEnemieAxe.Load("enemy_axe.GT", GTantra
					.getFileByteData("/enemy_axe.GT",PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieAxe;
	}
}
