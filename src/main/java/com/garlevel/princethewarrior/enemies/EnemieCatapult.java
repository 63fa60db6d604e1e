/*
 * A stationary catapult enemy that faces the hero and, when the hero is in range, fires bombs
 * through BulletGeneretor instead of striking directly. update converts the world position to
 * screen coordinates and switches between walk and attack. frameChanged launches a bomb on one
 * attack frame, and animationOver paces repeat shots with the shared wait counters. paint has its
 * own state switch that can show a finished attack as the walk animation. getX centres the sprite,
 * and the attack-range and hitbox tests build on that.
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
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieCatapult extends Enemies {

	private static GTantra gtEnemieCatapult;
	/**
	 * Filled in load with the collision rectangle of frame 10; the first two entries are used as
	 * the bomb's launch offset.
	 */
	private int[] pos = new  int[4];
	
	public EnemieCatapult() {
		super(Constant.ENEMIE_CATAPULT);
		load();
	}
	
	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGtEnemieCatapult(), 3);
			animAttack = new GAnim(getGtEnemieCatapult(), 1);
			animAttack.setAnimListener(this);
			animDie = new GAnim(getGtEnemieCatapult(), 2);			
			// Size comes from frame 10 of the sheet, the same frame whose collision rectangle
			// fills pos.
			width = getGtEnemieCatapult().getFrameWidth(10);
			height = getGtEnemieCatapult().getFrameHeight(10);
			getGtEnemieCatapult().getCollisionRect(10, pos, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}
	
	

	@Override
	public void reset() {
		// Direction is set before the base reset; update then sets it to 0 or 1 from the hero's
		// position.
		direction = -1;
		super.reset();
	}

	/**
	 * Releases the catapult sheet; the next getGtEnemieCatapult call reloads it.
	 */
	public static void unloadEnemieArcher() {
		if (gtEnemieCatapult != null) {
			gtEnemieCatapult.unload();
		}
		gtEnemieCatapult = null;
	}
	
	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		Paint paintObj = paintObject;
		// The tint is consumed once per painted frame, so a hit flashes red for counterTintRed
		// frames.
		if (counterTintRed > 0) {
			counterTintRed--;
			paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
		}
		
		switch (state) {
		case STATE_ATTACK:
			if (effectAttack != null) {
				if (direction == DIRECTION_RIGHT) {
					effectAttackRight.paint(g, x, y, false, paintObj);
				} else {
					effectAttack.paint(g, x, y, false, paintObj);
				}
			}
			if (animAttack != null) {
				// While the shot is still playing it is drawn and the state ends here. Once it has
				// finished, the frame is advanced without drawing. Then the stand pose is painted
				// if one is available, which this class's empty paintStandAnim leaves blank.
				if (!animAttack.isAnimationOver() ) {
					animAttack.render(g, x , y, direction, false, paintObj);
					break;
				}
				animAttack.updateFrame(false);
			}
			if(isStandAnimAvailable){
				paintStandAnim(g, x, y, paintObject);
				break;
			}
			// no stand animation: fall through to the walk animation
			
		case STATE_WALK:
			if (effectWalk != null) {
				if (direction == DIRECTION_RIGHT) {
					effectWalkRight.paint(g, x, y, true, paintObj);
				} else {
					effectWalk.paint(g, x, y, true, paintObj);
				}
			}
			if (animWalk != null) {
				animWalk.render(g, x, y, direction, true, paintObj);
			}
			break;
			
		case STATE_DIE:
			// The death animation uses the untinted paint and is drawn only until it finishes.
			if (!animDie.isAnimationOver()) {
				animDie.render(g, x, y, direction, false, paintObject);
			}
			break;
			
		case STATE_GET_DAMEG:
			if (animGetDamage != null) {
				
				animGetDamage.render(g, x, y, direction,false, paintObj);
			}
			break;
		}
		// The health bar is drawn in every state, after the sprite.
		Util.drawHelthBarEnemie(g, x, y, getWidth(), getHeight(), health, totalHealth, paintObject);
		if (!effectBlood.isEffectOver()) {
			 if (direction ==  0) {				
					effectBlood.paint(g, x, yBlood, false, paintObject);
				} else {
					effectBlood.paint(g, x,  yBlood,false, paintObject);
				}
		}
	}
	
	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {
	}
	
	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX()-Constant.X_CAM;
		y  = addedShape.getY()-Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		// Faces left when the hero's X is below the catapult's screen x, otherwise right.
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
			// The catapult returns to walking as soon as the hero is out of range, even mid-shot.
			if(!isInAttackMode()){
				setState(STATE_WALK);
			}
			break;
		case STATE_DIE:
			if(animDie.isAnimationOver()){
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
	public AddedShape checkCollision(int rectX, int rectY, int rectWidth, int rectHeight, AddedShape addedShape) {
		update(addedShape);
		
		// The body box is centred on the shape X: its left edge is X - width/2 - X_CAM, and it
		// extends height upward from Y.
		if(Util.isRectCollision(rectX, rectY, rectWidth, rectHeight,
				addedShape.getX() - ((getWidth()>>1)+Constant.X_CAM),
				addedShape.getY() -  getHeight(),
				getWidth(),
				getHeight())){
			return addedShape;
		}else {
			return null;
		}
	}

	

	@Override
	public boolean isInAttackMode() {
		// The vertical tolerance is 1.2 times the height, looser than for melee enemies.
		if (getHeight()*1.2 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int tempX;
			if (direction == DIRECTION_LEFT) {
				tempX = getX()- Hero.getInstance().getXCollision();
			} else {
				// Facing right, distance is measured from the right edge. For example, x 400 and
				// width 100 put the edge at 450, so a hero at 500 is 50 ahead.
				tempX = Hero.getInstance().getXCollision()   -  (getX() +width );
			}
			if (attackRange > tempX && tempX > 0) {
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth()>>2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		return false;
	}

	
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
		}
	}
	
	@Override
	public void frameChanged(GAnim anim) {
		if(state == STATE_ATTACK && anim.getCurrentFrameIndex() == 3){
			// launch a bomb from the catapult's collision point towards attackRange ahead
			int xx;
			// The launch offset is mirrored by direction. For example, with x 400, X_CAM 1000,
			// pos[0] 20, facing 0 and attackRange 300, the bomb starts at 1420 and targets 1100.
			if (direction ==  0) {
				xx = pos[0];
			}else {
				xx = -pos[0];
			}
			// Adding the camera offsets back turns the screen positions into world positions for
			// the bullet generator.
			BulletGeneretor.addEnemiesBombCatapult(x + xx + Constant.X_CAM, getY() +pos[1] + Hero.getInstance().getYCam(), 
					(x + ( direction ==  0 ? -attackRange :attackRange) + Constant.X_CAM ) , getY() + Hero.getInstance().getYCam() , damage);
			SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_HIT);
		}
	}
	
	
	@Override
	public int getX() {
		// Returns the sprite's left edge, since x is its centre; for example, x 400 and width 100
		// give 350.
		return x - (width >> 1) ;
	}
	
	/**
	 * Loads /enemy_catapult.GT on the first call and returns the cached sheet afterwards.
	 */
	public static GTantra getGtEnemieCatapult() {
		if (gtEnemieCatapult == null) {
			gtEnemieCatapult = new GTantra();
			gtEnemieCatapult.Load("enemy_catapult.GT", GTantra
					.getFileByteData("/enemy_catapult.GT",PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieCatapult;
	}
}
