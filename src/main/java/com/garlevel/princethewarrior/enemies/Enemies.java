/*
 * Base class for runner-level enemies: it holds position, health, per-type combat stats,
 * animations and effects, and runs a state machine of walk, attack, die and take-damage. The
 * constructor reads the stats for the enemy type from AbilitiesOfCharecterManagement. Each frame,
 * checkCollision calls update, which turns the added shape's world position into screen
 * coordinates, faces the hero and switches state. paint then draws the animation and effect for
 * the current state, a health bar and any blood splash. setHealth applies hits, and animationOver
 * paces attack animations in bursts using the wait counters that update increments.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public  abstract class Enemies  extends CustomShape implements IEnemies, GAnimListener{

	public static final byte DIRECTION_LEFT = 0;
	public static final byte DIRECTION_RIGHT = 1;
	
	public static final byte STATE_WALK =  0;
	public static final byte STATE_ATTACK =  1;
	public static final byte STATE_DIE =  2;
	public static final byte STATE_DEFENCE =  3;
	public static final byte STATE_GET_DAMEG =  10;
	
	public static final int WAIT_TIME_STATND = 40;
	public static final int WAIT_TIME_WALK = 80;
	
	public static byte COLLECTABLE_HEALTH = 0 ;
	public static byte COLLECTABLE_AMO = 1 ;
	
	
	protected static final byte WAIT_TIME_TINT_RED = 2;

	public static final int SUPPER_SPEED_RANGE = Constant.WIDTH;
	
	/**
	 * The hero's collision y, captured when isInAttackMode succeeds.
	 */
	protected int YAlliseTrageted ;
	
	/**
	 * x and y are screen coordinates that update recomputes from the added shape minus the camera;
	 * x is the horizontal centre, since getX subtracts half the width.
	 */
	protected int x, y, width, height, health, totalHealth;
	
	protected byte state;
	protected byte direction;
	

	protected GAnim animAttack;
	protected GAnim animWalk;
	protected GAnim animDie;
	protected GAnim animGetDamage;
	
	protected Effect effectAttack;
	protected Effect effectAttackRight;
	protected Effect effectWalk;
	protected Effect effectWalkRight;
	protected boolean isExit = false;
	/**
	 * The internal counters time the gap between attacks within a burst, and the external ones
	 * time the pause after a full burst of countInternalAttack attacks; update increments both
	 * wait counters once per call.
	 */
	protected int counterWaitInternalAttack = 0;
	protected int waitTimeInternalAttack = 10;
	protected int counterWaitExternalAttack = 0;
	protected int waitTimeExternalAttack = 50;
	protected int counterCountInternalAttack = 0;
	protected int countInternalAttack = 3; 
	/**
	 * The x that attacks aim at, set by isInAttackMode to the hero's collision x plus a quarter of
	 * the hero's width.
	 */
	protected int xAlliseTrageted;
	protected int idEnemies;
	protected int enemieType = 1;
	
	
	/**
	 * Paints left to draw with the red tint; setHealth sets it back to WAIT_TIME_TINT_RED on each
	 * hit, so a hit tints the next two paints.
	 */
	byte counterTintRed = WAIT_TIME_TINT_RED;
	
	protected int counterWaitTimeStand = 0;
	protected int counterWaitTimeWalk = 0;
	
	protected boolean isStandAnimAvailable = false;
	
	protected int damage;
	protected int attackRange;
	
	protected int speedWalk; // 1 pxl == 16384 fix-point 
	protected int speedRemader = 0; // fractional part of the fix-point speed carried between updates
	

	
	public Enemies(int enemiesType)
	{
		// A shared static counter gives each enemy a distinct id in creation order.
		Constant.ID_ALLISE_AND_ENEMIES ++;
		idEnemies = Constant.ID_ALLISE_AND_ENEMIES;
		enemieType = enemiesType;
		setDirection(DIRECTION_LEFT);
		setState( STATE_WALK);
		
		speedWalk = AbilitiesOfCharecterManagement.enemiesSpeed(enemiesType);
		countInternalAttack = AbilitiesOfCharecterManagement.enemiescountInternalAttack(enemiesType); 
		waitTimeInternalAttack = AbilitiesOfCharecterManagement.enemiesWaitTimeInternalAttack(enemiesType);
		waitTimeExternalAttack = AbilitiesOfCharecterManagement.enemiesWaitTimeExternalAttack(enemiesType);
		// Health starts full, at the type's total.
		health = totalHealth = AbilitiesOfCharecterManagement.enemiesHealth(enemiesType);
		damage = AbilitiesOfCharecterManagement.enemiesDamage(enemiesType);
		attackRange = AbilitiesOfCharecterManagement.enemiesAttackedRange(enemiesType);
	
		isStandAnimAvailable = false;
	}
	
	@Override
	public void load(){
		
	}
	
	@Override
	public void unload(){
		
	}
	/**
	 * Releases the static resources held by each enemy class, which all instances of that class
	 * share.
	 */
	public void unloadAllEnemies(){
		EnemieSwardGreen.unloadEnemieGreen();
		EnemieSwardRed.unloadEnemieSwardRed();
		EnemieArchar.unloadEnemieArcher();
		EnemieZombieAxe.unloadEnemieZombie();
		EnemieWolfArcher.unloadEnemieZombie();
		EnemieMagician.unloadEnemieMagician();
		EnemieAlien.unloadEnemieAlien();
		EnemieQueen.unloadEnemieQueen();
		
	}
	@Override
	public void reset(){
		try {

			// A fresh blood effect from the shared group is created and marked over, so no blood
			// is drawn until setHealth starts it.
			effectBlood = getEffectGroupEnemiesBlood().createEffect(1);
			effectBlood.reset();
			effectBlood.setEffectOver(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(effectAttack != null)
			effectAttack.reset();
		if(animAttack != null)
			animAttack.reset();
		if(effectAttackRight != null)
			effectAttackRight.reset();
		if(animDie != null)
			animDie.reset();
		if(effectWalk != null)
			effectWalk.reset();
		if(animWalk != null)
			animWalk.reset();
		if(effectWalkRight != null)
			effectWalkRight.reset();
		counterWaitTimeStand = 0;
		counterWaitTimeWalk = 0;
		
	}
	@Override
	public void paint(Canvas g,int xc,int yc,Paint paintObject)
	{
		Paint paintObj = paintObject;
		// Each paint uses up one tinted frame before the normal paint applies again.
		if(counterTintRed > 0){
			counterTintRed --;
			paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies ;
		}
		switch (state) {
		case STATE_ATTACK:
			if(effectAttack != null){
				if(direction == DIRECTION_RIGHT){
					effectAttackRight.paint(g, getX(), getY(), false, paintObj);
				}else{
					effectAttack.paint(g, getX(), getY(), false, paintObj);
				}
			}
			if (animAttack != null) {
				// Once the attack animation has ended it is only stepped with updateFrame, not
				// drawn, and the body is drawn by the stand animation or, without one, by the walk
				// case below until animationOver restarts the attack.
				if (animAttack.isAnimationOver()){
					animAttack.updateFrame(false);
				}
				else// only when animation is not over
				{
					animAttack.render(g, getX(), getY(), direction, false,
							paintObj);
					break;
				}
			}
			if (isStandAnimAvailable) {
				paintStandAnim(g,xc, yc, paintObject);
				break;
			}
			// falls through to the walk painting when no stand animation exists
		case STATE_WALK:
			if(effectWalk != null){
				if(direction == DIRECTION_RIGHT){
					effectWalkRight.paint(g, getX(), getY(), true, paintObj);
				}else{
					effectWalk.paint(g, getX(), getY(), true, paintObj);
				}
			}
			if (animWalk != null) {
				animWalk.render(g, getX(), getY(), direction, true,paintObj);
			}
			
			
			break;
		case STATE_DIE:
			if (!animDie.isAnimationOver()) {
				// The death animation uses the untinted paint and stops drawing once it ends,
				// while update removes the shape.
				animDie.render(g, getX(), getY(), direction, false, paintObject);
			}
			break;
			
		case STATE_GET_DAMEG:
			if (animGetDamage != null) {
				animGetDamage.render(g, getX(), getY(), direction, false, paintObj);
			}
			break;

		default:
			break;
		}
		
		Util.drawHelthBarEnemie(g, getX(), getY(), getWidth(), getHeight(), health, totalHealth, paintObject);
		// Blood is drawn half a width left of the given x, at the screen y recorded by the last
		// non-lethal hit.
		if(effectBlood.isEffectOver() == false)
			effectBlood.paint(g, xc - (width >> 1), yBlood, false, paintObject);
	}
	public  abstract void paintStandAnim(Canvas g, int xc, int yc, Paint paintObject);
	
	@Override
	public void update(AddedShape addedShape){
		// Converts world position to screen position by subtracting the horizontal and vertical
		// camera offsets.
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		
		counterWaitExternalAttack ++;
		counterWaitInternalAttack ++;
		
		// The enemy always turns toward the hero, whatever its state.
		if(Hero.getInstance().getX() < x){
			direction = DIRECTION_LEFT;
		}else{
			direction = DIRECTION_RIGHT;
		}
			
		switch (state) {
		case STATE_WALK:
			if (isInAttackMode()) {
				setState( STATE_ATTACK);
			}
			break;
		case STATE_ATTACK:
			if (!isInAttackMode()) {
				setState(STATE_WALK);
			}
			break;
		case STATE_DIE:
			// isExit makes removeAddedShape run only once, although the die animation stays over
			// on later updates.
			if (animDie.isAnimationOver()) {
				if(!isExit)
					RunnerManager.getManager().removeAddedShape(addedShape);
				setExit(true);
			}
			break;
		case STATE_GET_DAMEG:
			if (animGetDamage != null) {
				if (animGetDamage.isAnimationOver()){
					// Rewinding here lets the damage animation play again on the next hit.
					animGetDamage.reset();
					setState( STATE_WALK);
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public AddedShape checkCollision(int rx, int ry, int rw, int rh,AddedShape addedShape){
		// update runs inside every collision check, so the state machine advances whenever the
		// runner tests this shape.
		update(addedShape);
		// The test box is in world coordinates, with the shape's y as its bottom edge.
		if(Util.isRectCollision(rx,ry,rw,rh,addedShape.getX()-(getWidth()+Constant.X_CAM) , addedShape.getY()-getHeight() , getWidth(), getHeight())){
			
			return addedShape;
		}
		return null;
	}
	
	public boolean isInAttackMode(){
		
		
		// The vertical check: with height 100, the enemy's top (y minus height) must lie within 80
		// pixels of the hero's collision y on screen.
		if (getHeight() * 0.8 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int diff = 0;
			if (direction == DIRECTION_LEFT){
				// Facing left, the distance is measured from half a width left of getX to the
				// hero; facing right, it is measured from getX to the hero.
				diff = getX() - (getWidth() >> 1) - Hero.getInstance().getXCollision();
			}else{
				diff = Hero.getInstance().getXCollision() - getX();
			}
			// The hero must be in front and nearer than attackRange; e.g. with range 150, a diff
			// of 60 qualifies but a diff of -5, behind the enemy, does not.
			if (attackRange > diff && diff > 0) {
				
				xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth() >> 2);
				YAlliseTrageted = Hero.getInstance().getYCollision();
				return true;
			}
		}
		
		return false;
	}
	
	
	public void setState( byte state){
		this.state = state;
	}
	
	public void setDirection(byte direction){
		this.direction = direction;
	}
	
	public int getX(){
		return x - (width >> 1);
	}
	public int getY(){
		return y;
	}
	
	public byte getDirection(){
		return direction;
	}


	public boolean isExit() {
		return isExit;
	}


	public void setExit(boolean isExit) {
		this.isExit = isExit;
	}
	
	@Override
	public int getHealth(){
		return health;
	}

	protected int yBlood;
	protected Effect effectBlood;
	@Override
	public void setHealth(int h , int y){
		counterTintRed = WAIT_TIME_TINT_RED;
		// Damage is subtracted with no lower bound, so health can go negative.
		health -= h;
		if(health <= 0){
			// The health-suck bullet is added only on the first lethal hit; later hits on a dying
			// enemy replay the die sound and keep STATE_DIE.
			if(state != STATE_DIE)
			BulletGeneretor.addHeroSuckEnemieHealth(getX() + Constant.X_CAM 
					, getY() + Hero.getInstance().getYCam(), 
					getX() + Constant.X_CAM, getY()+  Hero.getInstance().getYCam() - getHeight());
			SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_DIE);
			setState(STATE_DIE);
		}else{
			// Without a damage animation the state is left as it is.
			if(animGetDamage != null)
				setState(STATE_GET_DAMEG);
			yBlood = y - Hero.getInstance().getYCam();
			// The blood splash restarts only after the previous one has finished.
			if(effectBlood.isEffectOver() == true)
				effectBlood.reset();
		}
	}
	
	@Override
	public int totalHealth(){
		return totalHealth;
	}
	
	
	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}
	
	@Override
	public byte getState()
	{
		return state;
	}
	@Override
	public void animationOver(GAnim anim) {
		// With countInternalAttack 3, the animation restarts after each attack once the internal
		// wait exceeds waitTimeInternalAttack, until three attacks have played; the next restart
		// then waits for waitTimeExternalAttack and counts as attack 1 of a new burst.
		if (getState() == STATE_ATTACK) {
			if (counterCountInternalAttack < countInternalAttack) {
				if (counterWaitInternalAttack > waitTimeInternalAttack) {
					counterCountInternalAttack++;
					counterWaitInternalAttack = 0;
					counterWaitExternalAttack = 0;
					animAttack.reset();
				}
			} else {
				if (counterWaitExternalAttack > waitTimeExternalAttack) {
					counterWaitExternalAttack = 0;
					counterCountInternalAttack = 1;
					counterWaitInternalAttack = 0;
					animAttack.reset();
				}
			}

		}
	}

	public int getEnemieType() {
		return enemieType;
	}
	
	/**
	 * Working on fix point method 
	 * @return
	 * the walk speed in pixels, taken from the fix point value
	 */
	
	public int getSpeedWalk(){
		// Above one pixel per update this returns the whole-pixel part of speedWalk; otherwise it
		// returns the whole pixels held in the carried remainder.
		return speedWalk > Constant.SPEED_1_FIX ? speedWalk >> 14 : speedRemader >> 14 ;
	}
	
	public int getSpeedWalkWithUpadate(){
		// Fractions carry over between calls; e.g. if SPEED_1_FIX is 16384, a speed of 24576 (1.5
		// px) yields 1 with remainder 8192, then 2 with remainder 0, averaging 1.5.
		speedRemader += speedWalk;
		int speed = 0;
		
		if(speedRemader >= Constant.SPEED_1_FIX){
			speed = speedRemader;
			speedRemader = speedRemader % Constant.SPEED_1_FIX;
			speed = speed >> 14;
		}else{
			speed = speedRemader >> 14;
		}
		return speed;
	}
	private static EffectGroup effectGroupEnemiesBlood = null;
	public static EffectGroup getEffectGroupEnemiesBlood() {
		try{
			// Loaded lazily once and shared by all enemies; if loading fails, the group stays null
			// and the load is tried again on the next call.
			if (effectGroupEnemiesBlood == null) 
				effectGroupEnemiesBlood = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/enemy_blood.effect", PrinceTheWarriorMidlet.getMidlet()));
		}catch(Exception e){
			e.printStackTrace();
		}
		return effectGroupEnemiesBlood;
	}
}
