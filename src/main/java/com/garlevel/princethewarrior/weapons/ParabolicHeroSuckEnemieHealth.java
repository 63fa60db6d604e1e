/*
 * Each update advances the projectile one ParabolicPath step, shifting the current point into
 * xOld/yOld so the flight effect can be rotated along its heading. The hero's collision box is
 * tested every frame, in screen x (X_CAM is subtracted from the projectile's x), both during
 * flight and on landing. A hit passes the negated health value to Hero.setHealth and switches to
 * the blast effect. Update then only polls that effect and sets isDie once it is over. Both
 * effects come from the shared shoot effect group: index 2 is used in flight and index 3 for the
 * blast.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.ParabolicPath;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

/**
 * Projectile that follows a parabolic arc toward a target point. If it lands without touching the
 * hero, it starts a new arc aimed at the hero. On contact it gives the hero the health and
 * switches to a blast effect. It reports itself dead once that blast has finished.
 */
public class ParabolicHeroSuckEnemieHealth implements IBulletListerner,IHeroBulletListerner {

    /**
     * Set true only in update, after the blast effect reports it is over, or from outside through
     * setDie.
     */
    private boolean isDie;
    private int xNew,yNew;
    private int xEnd,yEnd,widht,height;
    private Effect effectBomb;
    private Effect effectBlast;
    private int  x,y, xOld, yOld, speed = Constant.portSingleValueOnWidth(20);
    /**
     * The health given is one sixth of the hero's total health at construction time, e.g. 600
     * total gives 100. getDamage returns this same value.
     */
    private int health = Hero.getInstance().getHealthTotal()/6;
    private ParabolicPath parabolicPath;
    /**
     * Offset along the heading used for x and y in bottleThrow; the >> 14 there divides out a 2^14
     * scale on the cos and sin values.
     */
    private int distance = 8;
    int theta = 10 ;
    private boolean isBlast = false;
    
	/**
	 * The hitbox is always 30 units ported on screen width, whatever sizes are passed in.
	 */
	public ParabolicHeroSuckEnemieHealth(int x,int y,int xEnd,int yEnd, int widht, int height,int damage) {
		xNew = x;
		yNew = y;
		this.xEnd = xEnd;
		this.yEnd = yEnd;
        this.widht = Constant.portSingleValueOnWidth(30);
        this.height =Constant.portSingleValueOnWidth(30);
        isDie = false;
        isBlast = false;
        // Any exception while creating the effects is only printed.
        try {
            effectBomb = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(2);
            effectBomb.reset();
            effectBlast = PrinceTheWarriorEngine.getEffectGroupShoot().createEffect(3);
            effectBlast.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        parabolicPath = new ParabolicPath();
        // The first arc runs from the spawn point to (xEnd, yEnd); a retargeted arc in bottleThrow
        // passes 2 and 2 in place of these two ported values.
        parabolicPath.ballInit(xNew, yNew, xEnd, yEnd, Constant.portSingleValueOnHeight(150), Constant.portSingleValueOnHeight(25));
        // One step is taken here so the old and new points already differ, which gives theta a
        // real heading on the first paint.
        parabolicPath.update(speed);
        x = xOld = xNew;
        y = yOld = yNew;
        theta = Util.getAngle(xNew, yNew, parabolicPath.getX(), parabolicPath.getY());
        xNew = parabolicPath.getX();
        yNew = parabolicPath.getY();
	}

	@Override
	public void reset() {
		
		
	}
	
	@Override
	public void paint(Canvas g, Paint paintObject) {
		paintObject.setAntiAlias(true);
		if(isBlast){
			// World coordinates become screen coordinates by subtracting X_CAM and the hero's y
			// camera.
			effectBlast.paint(g, xNew- Constant.X_CAM, yNew-Hero.getInstance().getYCam(), false,paintObject);
		}else{
			effectBomb.paint(g, xNew- Constant.X_CAM, yNew-Hero.getInstance().getYCam() , true, theta, 0, 0, 0,paintObject);
		}
	}

	@Override
	public void paint(float xMul, float yMul, int heightOffyset, Canvas g,
			Paint paintObject) {

	       paintObject.setColor(Color.RED);

		float ratiox3  = x * xMul;
		float ratioy3 = y * yMul;
	}

	@Override
	public void update() {
		// Once the blast starts the path is no longer advanced, so the blast stays where the hit
		// happened.
		if(isBlast){
            if (effectBlast.isEffectOver()) {
                isDie = true;
            }
        }else{
             bottleThrow();
        }
   }

	 private void bottleThrow() {
	        // The heading comes from the last two path points, so it lags the newest step by one
	        // frame.
	        theta = Util.getAngle(xOld, yOld, xNew, yNew);
	        x = xOld + (distance * ProjectileMotion.cos(theta) >> 14);
	        y = yOld + (distance * ProjectileMotion.sin(theta) >> 14);

	        // The order matters: the path advances first, then the previous point moves into
	        // xOld/yOld before the new point is read.
	        parabolicPath.update(speed);
	        xOld = xNew;
	        yOld = yNew;
	        xNew = parabolicPath.getX();
	        yNew = parabolicPath.getY();
	
	        if (parabolicPath.hasFall()) {
	            // Only x is moved into screen space here; yNew is compared to the hero's collision
	            // y as it stands.
	            if (Util.isRectCollision(Hero.getInstance().getX(), Hero.getInstance().getYCollision(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight(), xNew - Constant.X_CAM, yNew, widht, height)) {
	                Hero.getInstance().setHealth(-health);
	                setBlast(true);
	            } else {
	                // On a miss, a new arc starts at the landing point and aims at the hero's
	                // world x (screen x plus X_CAM), half the hero's height above getY.
	                parabolicPath.ballInit(xNew, yNew, (Hero.getInstance().getX() + Constant.X_CAM), (Hero.getInstance().getY() - (Hero.getInstance().getHeight() >> 1)), 2, 2);
	            }
	        } else {
                if (Util.isRectCollision(Hero.getInstance().getX(), Hero.getInstance().getYCollision(), Hero.getInstance().getWidth(), Hero.getInstance().getHeight(), xNew - Constant.X_CAM, yNew, widht, height)) {
                      Hero.getInstance().setHealth(-health);
                      setBlast(true);
                   }
              }
	        
	    }
	 
	    /**
	     * Only the false-to-true change has any effect, so the sound plays once and passing false
	     * never clears the blast.
	     */
	    public void setBlast(boolean isBlast) {
	        if (isBlast == true && this.isBlast == false) {
	            SoundManager.getInstance().playSound(SoundManager.SOUND_CHECK_POINT);
	            this.isBlast = isBlast;
	        }
	    }

	@Override
	public int getWidth() {
		return widht;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getX() {
		return xNew;
	}

	@Override
	public int getY() {
		return yNew;
	}

	@Override
	public boolean isDie() {
		return isDie;
	}

	@Override
	 public int getDamage() {
	        return health;
	    }
	    
	@Override
	public void setDie(boolean isDie) {
		this.isDie = isDie;
	}

}
