/*
 * A bull enemy that walks along the level by changing its shape's world X each update. It turns at
 * the screen edges and at stopper walls, and it stands still while the hero is far ahead.
 * Collision queries call update first, so each query also advances movement, counters and state.
 * The attack animation's listener callbacks deal damage at the middle frame and restart swings
 * with a sound. Painting uses a stand pose while standing and otherwise defers to the base class.
 * A finished death also bumps a static counter before the shape is removed.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieBull extends Enemies {

	private static GTantra gtEnemieBull;
	/**
	 * The stand pose drawn while isStanding is true; isInStanding sets that flag and paint reads
	 * it.
	 */
	private GAnim animstand;
	private boolean isStanding;
	public static byte HELP_FIRST_ENEMIE_ATTACKED = 0;
	/**
	 * Incremented once for each bull removed after its death animation.
	 */
	public static byte HELP_ENEMIE_COUNT = 0;
	
	public EnemieBull() {
		super(Constant.ENEMIE_BULL);
		load();
	}
	
	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGtEnemieBull(), 1);
			animstand = new GAnim(getGtEnemieBull(), 0);
			animDie = new GAnim(EnemieWolfArcher.getGtEnemieWolf(), 11);
			animAttack = new GAnim(getGtEnemieBull(), 2);
			animAttack.setAnimListener(this);
			width = getGtEnemieBull().getFrameWidth(0);
			height = getGtEnemieBull().getFrameHeight(0);
			// Attack reach equals the bull's own frame width.
			attackRange = width;
		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}
	
	@Override
	public void reset() {
		// The stand animation restarts before the base reset, so a reused bull shows its stand
		// pose from its first frame.
		animstand.reset();
		isStandAnimAvailable = true;
		super.reset();
	}
	
	public static void unloadEnemieBull() {
		if (gtEnemieBull != null) {
			gtEnemieBull.unload();
		}
		gtEnemieBull = null;
	}
	
	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		// Standing bulls draw their own pose here, and the red tint counter is consumed once per
		// painted frame. Dying bulls always go to the base painter.
		if (isStanding && state != STATE_DIE) {
			Paint paintObj = paintObject;
			if (counterTintRed > 0) {
				counterTintRed--;
				paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
			}
			
			if (state == STATE_GET_DAMEG && animGetDamage != null) {
				animGetDamage.render(g,getX() , getY(), direction, false, paintObj);
			}else {
				animstand.render(g, getX(), getY(), direction, true, paintObj);
			}
			
			if (!effectBlood.isEffectOver()) {
				// Blood is drawn half a width to the left of the given x.
				effectBlood.paint(g, x - (width >> 1), yBlood, false, paintObject);
			}
			Util.drawHelthBarEnemie(g,getX() , getY(), getWidth(), getHeight(), health, totalHealth, paintObject);			
		}else {
			super.paint(g, x, y, paintObject);
		}
	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {
		animstand.render(g, getX(), getY(), direction, true, paintObject);
	}
	
	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX()-Constant.X_CAM;
		y  = addedShape.getY()-Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		counterWaitTimeStand++;
		counterWaitTimeWalk++;
		// Shift binds tighter than the comparison, so the bull turns right when x < width/2 and
		// left when x > WIDTH + width/4. In between it keeps its direction. For width 80 the
		// limits are 40 and WIDTH + 20.
		if (x<width>>1 ) {
			direction = 1;
		}else if (x > Constant.WIDTH+(width>>2)){
			direction = 0;
		}
		// A stopper wall overlapping the body box turns the bull away from the wall: right if its
		// centre is past the wall's X, left otherwise.
		AddedShape collistedStoperWall = BoxUtil.isCollisionOnStoperWall(addedShape.getX()-getWidth(), addedShape.getY()-getHeight(), getWidth(), getHeight());
		if (collistedStoperWall!=null) {
			if((addedShape.getX()-(getWidth()>>1)) > collistedStoperWall.getX()){
				direction = 1;
			}else {
				direction = 0;
			}
		}
		
		switch (state) {
		case STATE_WALK:
				// While standing the bull neither moves nor checks for an attack; the call also
				// refreshes isStanding for paint.
				if(!isInStanding()){
					if (direction == DIRECTION_RIGHT) {
						addedShape.setX(addedShape.getX()+getSpeedWalkWithUpadate());
					}else {
						addedShape.setX(addedShape.getX()-getSpeedWalkWithUpadate());
					}
					if(isInAttackMode()){
						setState(STATE_ATTACK);
					}
				}
			break;
		case STATE_ATTACK:
			// Unlike walking, the bull leaves the attack as soon as the hero is out of range,
			// without waiting for the swing to end.
			if(!isInAttackMode()){
				setState(STATE_WALK);
			}
			break;
		case STATE_DIE:
			if(animDie.isAnimationOver()){
				if (!this.isExit) {
					// The isExit guard keeps the counter and the removal to a single time for each
					// death.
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
			
		}
	}

	@Override
	public AddedShape checkCollision(int rectX, int rectY, int rectWidth, int rectHeight, AddedShape addedShape) {
		// The body box used here is width wide, with its right edge at the shape X
		// (screen-adjusted), starting 80% of the height above the shape Y.
		update(addedShape);
		
		if(Util.isRectCollision(rectX, rectY, rectWidth, rectHeight,
				addedShape.getX() - (getWidth()+Constant.X_CAM),
				addedShape.getY() -  (int)(getHeight()*0.8),
				getWidth(),
				getHeight())){
			return addedShape;
		}else {
			return null;
		}
	}



	@Override
	public boolean isInAttackMode() {
		// The vertical tolerance is the full height field, not the reduced value that getHeight
		// returns while walking.
		if (height >= Math.abs(y - height - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int tempX;
			if (direction == DIRECTION_LEFT) {
				tempX = getX()- Hero.getInstance().getXCollision();
			} else {
				tempX = Hero.getInstance().getXCollision() -  (getX() );
			}
			if (attackRange > tempX && tempX > 0) {
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth()>>2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * tempX is the distance from the bull's centre to the hero in the facing direction. The bull
	 * stands when that distance is at least WIDTH/2 - width/2. For example, WIDTH 800 and width 80
	 * give a threshold of 360, so a hero 400 ahead makes it stand. A hero behind the bull gives a
	 * negative value, so it keeps walking.
	 */
	public boolean isInStanding() {
		int tempX;
		if (direction == DIRECTION_LEFT) {
			tempX = getX()-(getWidth()>>1) - Hero.getInstance().getXCollision();
		} else {
			tempX = Hero.getInstance().getXCollision() -  (getX()+( getWidth()>>1));
		}
		if (tempX<(Constant.WIDTH>>1)-(width>>1 )) {
			isStanding = false;
		}else {
			isStanding = true;
			return true;
		}
		return false;
	}

	@Override
	public void frameChanged(GAnim anim) {
		// Damage lands on the middle frame of the swing, for example frame 4 of 8, with no hitbox
		// test.
		if(state == STATE_ATTACK && anim.getCurrentFrameIndex() == (anim.getNumberOfFrames()>>1)){
			if(Hero.getInstance().getHealth()>=0 ){
				Hero.getInstance().setHealth(damage);
			}
		}
	}
	
	
	/**
	 * Uses the same burst and pause pacing as the other enemies, and plays the sword sound each
	 * time a swing restarts.
	 */
	@Override
	public void animationOver(GAnim anim) {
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
					SoundManager.getInstance().playSound(SoundManager.SOUND_SWORD_ATTACK_ENEMIES);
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
					SoundManager.getInstance().playSound(SoundManager.SOUND_SWORD_ATTACK_ENEMIES);
				}
			}
		}
	}

	@Override
	public int getHeight() {
		// While walking, the reported height is cut to 90%, for example 100 becomes 90. This
		// affects the collision box, the wall test and the health bar.
		if(state == STATE_WALK){
			return (int)(super.getHeight()*.9);
		}else {
			return super.getHeight(); 
		}
	}
	
	/**
	 * Loads /enemy_bull.GT on the first call and returns the cached sheet afterwards.
	 */
	public static GTantra getGtEnemieBull() {
		if (gtEnemieBull == null) {
			gtEnemieBull = new GTantra();
			gtEnemieBull.Load("enemy_bull.GT", GTantra
					.getFileByteData("/enemy_bull.GT",PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieBull;
	}
}
