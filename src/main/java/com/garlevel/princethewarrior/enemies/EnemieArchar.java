/*
 * An archer enemy whose sprite set is shared by all instances and loaded on first use. Each update
 * converts its position to screen space, advances its attack wait counters and resolves its facing
 * once from the shape's user data. It then steps a state machine of walk, attack, die and damage,
 * using isInAttackMode to switch between walking and attacking. paint draws the current state's
 * animation, the health bar and the blood effect. Animation callbacks fire an arrow on frame 5 and
 * restart the attack in bursts. Subclasses can pass their own enemy type and override getGt and
 * shoot to reuse this behaviour with another sprite and bullet.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.menu.MenuStory;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.help.HelpManager;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieArchar extends Enemies {
	
	private static GTantra gtEnemieArchar;
	private int []pos = new int[4];
	
	public EnemieArchar() {
		this(1);
	}

	/**
	 * Lets subclasses choose the enemy type; load goes through getGt, so an overriding getGt
	 * already applies here.
	 */
	protected EnemieArchar(int enemiesType) {
		super(enemiesType);
		load();
	}

	@Override
	public void load() {
		super.load();
		try {
			animWalk = new GAnim(getGt(), 3);
			animAttack = new GAnim(getGt(), 0);
			animAttack.setAnimListener(this);
			animDie = new GAnim(getGt(), 2);
			
			width = getGt().getFrameWidth(0);
			height = getGt().getFrameHeight(0);
			
			getGt().getCollisionRect(5, pos, 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}

	@Override
	public void reset() {
		// -1: direction not yet taken from the shape's user data
		direction = -1;
		super.reset();
	}
	
	public static void unloadEnemieArcher(){
		if(gtEnemieArchar != null)
			gtEnemieArchar.unload();
		gtEnemieArchar = null;
	}
	
	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		Paint paintObj = paintObject;
		// While the red-tint counter is positive, each paint uses the red tint paint and lowers
		// the counter by one.
		if(counterTintRed > 0){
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
				if (!animAttack.isAnimationOver()) {
					animAttack.render(g, x, y, direction, false, paintObj);
					break;
				}
				// Once the attack animation is over, updateFrame is still called on each paint,
				// and the enemy is drawn standing or, without a stand animation, walking.
				animAttack.updateFrame(false);

			}

			if (isStandAnimAvailable) {
				paintStandAnim(g, x, y, paintObject);
				break;
			}
			// attack animation over and no stand animation: draw walking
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
			if (!animDie.isAnimationOver()) {
				animDie.render(g, x, y, direction, false, paintObject);
			}
			break;
		case STATE_GET_DAMEG:
			if (animGetDamage != null) {
				animGetDamage.render(g, x, y, direction, false, paintObj);
			}
			break;
		default:
			break;

		}
		Util.drawHelthBarEnemie(g, x, y, getWidth(), getHeight(), health, totalHealth, paintObject);
		if(!effectBlood.isEffectOver()){
			if (direction == DIRECTION_LEFT) {
				effectBlood.paint(g,x, yBlood , false, paintObject);
			}else{
				effectBlood.paint(g, x, yBlood, false, paintObject);
				
			}
		}
	}

	@Override
	public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {
	}

	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX() - Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		counterWaitExternalAttack++;
		counterWaitInternalAttack++;
		// Facing is resolved once after each reset: user data "right" in any letter case gives 1,
		// and any other text or none gives 0.
		if (direction == -1) {
			if (addedShape.getUserData() != null) {
				if (addedShape.getUserData().equalsIgnoreCase("right")) {
					direction = 1;
				} else {
					direction = 0;
				}
			} else {
				direction = 0;
			}
		}

		switch (state) {
		case STATE_WALK:
			if (isInAttackMode()) {
				setState(STATE_ATTACK);
				
				
				// Level 1 tutorial: when the help counter is 1 and the help list is empty, the
				// hero gets at least 5 chaku and stands still, and a hand points at the now
				// visible chaku button.
				if(Constant.CURRENT_LEVEL_ID == 1 && EnemieSwardGreen.HELP_ENEMIE_COUNT == 1 && HelpManager.getInstance().getHelpsList().size()==0) {
					if(Hero.CHAKU_COUNTER<5)
						Hero.CHAKU_COUNTER=5;
					MenuGamePlayHud.getInstance().setVisibleButtonChaku(true);
					
					Hero.getInstance().setState(Hero.STATE_STAND);
					HelpManager.getInstance().addHelpHand(MenuGamePlayHud.getInstance().getButtonAttackedChaku().getX(), MenuGamePlayHud.getInstance().getButtonAttackedChaku().getY(), Constant.IMG_BUTTON_DISELECTED.getWidth(), Constant.IMG_BUTTON_DISELECTED.getHeight(), 0, -(Constant.IMG_BUTTON_DISELECTED.getHeight()>>1),225);
					MenuStory.getInstance().idStory = -1;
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
				// isExit makes the shape be removed only once, even though this state keeps
				// running after the die animation ends.
				if (!isExit) {
					RunnerManager.getManager().removeAddedShape(addedShape);
				}
				setExit(true);
			}
			break;
		case STATE_GET_DAMEG:
			if (animGetDamage != null) {
				if (animGetDamage.isAnimationOver()) {
					animGetDamage.reset();
					setState(STATE_WALK);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean isInAttackMode() {

		// Vertical check: the gap between y minus height and the hero's on-screen collision Y must
		// be under 1.2 heights, so a 50-high enemy accepts up to 60 pixels.
		if (getHeight() * 1.2 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {
			int diff = 0;
			if (direction == DIRECTION_LEFT) {
				diff = (getX() + (width >> 1) - Hero.getInstance().getXCollision());
			} else {
				diff = (Hero.getInstance().getXCollision() - (getX() + width));
			}
			// Facing left, diff runs from the enemy's centre back to the hero; facing right, it
			// runs from the enemy's right edge to the hero. Only 0 < diff < attackRange counts:
			// with range 200, a diff of 150 attacks and -10 does not.
			if (attackRange > diff) {
				if (diff > 0) {
					xAlliseTrageted = Hero.getInstance().getXCollision()+ (Hero.getInstance().getWidth() >> 2);
					YAlliseTrageted = Hero.getInstance().getYCollision();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void animationOver(GAnim anim) {
		if (getState() == STATE_ATTACK) {
			// Burst control: each replay waits waitTimeInternalAttack, for up to
			// countInternalAttack plays. After that comes the waitTimeExternalAttack pause before
			// a new burst, which counts its first play as 1.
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
			if(anim.getCurrentFrameIndex()== (5 )) {
				if (direction == DIRECTION_RIGHT) {
					// Facing right, a target lying behind the muzzle is moved to one pixel past
					// it.
					if(getX() -pos[0] > xAlliseTrageted){
						xAlliseTrageted = (getX() -pos[0] + 1);
					}
				}
				LineWalker lineWalker = new LineWalker();
				// The path is level at muzzle height; x stays in screen space while y adds the
				// camera's Y offset.
				lineWalker.init((direction == DIRECTION_LEFT ? getX() + pos[0] : getX() - pos[0]), (getY() + pos[1]) + Hero.getInstance().getYCam(), xAlliseTrageted, (getY() + pos[1]) +Hero.getInstance().getYCam());
				shoot(lineWalker, direction == DIRECTION_LEFT ? 180 : 0);
				SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_HIT);
			}
		}
	}
	
	protected GTantra getGt() {
		return getGtEnemieArchar();
	}

	/**
	 * Hook that subclasses override to fire a different bullet along the same path.
	 */
	protected void shoot(LineWalker lineWalker, int theta) {
		BulletGeneretor.addEnemiesArchar(lineWalker, theta, damage);
	}

	public static GTantra getGtEnemieArchar() {
		if (gtEnemieArchar == null) {
			gtEnemieArchar = new GTantra();
			gtEnemieArchar.Load("enemy_archer.GT",
					GTantra.getFileByteData("/enemy_archer.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieArchar;
	}

}
