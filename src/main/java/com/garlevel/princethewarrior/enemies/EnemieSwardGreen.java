/*
 * Runs a melee sword enemy that walks toward the hero, stops to attack at close range and damages
 * the hero directly on the middle attack frame. update recomputes screen coordinates from the
 * AddedShape, turns to face the hero and moves the state machine. isInStanding keeps the enemy
 * still until it is level with the hero and close enough. isInAttackMode decides when it strikes
 * and records the hero as the target. Attacks repeat in bursts through animationOver. On levels 0
 * and 1, two public static counters sequence the sword and powerup tutorial hints across all
 * instances. The sprite sheet and effect group are static and loaded lazily.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.help.HelpManager;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class EnemieSwardGreen extends Enemies {

    private static GTantra gtEnemieGreen;
    private static EffectGroup effectGroupEnemiesSwardGreen;

    /**
     * Idle pose from sheet animation 0, drawn whenever isStanding is true and the enemy is not
     * dying.
     */
    private GAnim animstand;

    /**
     * Written by isInStanding on each WALK update; paint reads it to choose between the stand pose
     * and the base drawing.
     */
    private boolean isStanding;

    /**
     * Tutorial step: 0 before the sword hint, 1 after it, 2 after the powerup hint; this class
     * only ever increments it.
     */
    public static byte HELP_FIRST_ENEMIE_ATTACKED = 0;
    /**
     * Number of green enemies whose death was handled; the isExit guard in STATE_DIE counts each
     * enemy once.
     */
    public static byte HELP_ENEMIE_COUNT = 0;

    public EnemieSwardGreen() {
        // The default enemy type is 2; subclasses pass their own type to the protected
        // constructor.
        this(2);
    }

    protected EnemieSwardGreen(int enemiesType) {
        super(enemiesType);

        load();

    }

    public void load() {
        super.load();
        try {

            animWalk = new GAnim(getGtEnemieGreen(), 1);

            animstand = new GAnim(getGtEnemieGreen(), 0);

            animDie = new GAnim(getGtEnemieGreen(), 5);

            animGetDamage = new GAnim(getGtEnemieGreen(), 4);

            // The parity of the clock picks one of two attack styles per enemy: animation 2 with
            // effects 0 and 2, or animation 3 with effects 1 and 3.
            if ((System.currentTimeMillis() % 2) == 0) {
                animAttack = new GAnim(getGtEnemieGreen(), 2);
                animAttack.setAnimListener(this);

                effectAttack = getEffectGroupEnemiesSwardGreen().createEffect(0);

                effectAttackRight = getEffectGroupEnemiesSwardGreen().createEffect(2);

            } else {
                animAttack = new GAnim(getGtEnemieGreen(), 3);
                animAttack.setAnimListener(this);
                effectAttack = getEffectGroupEnemiesSwardGreen().createEffect(1);

                effectAttackRight = getEffectGroupEnemiesSwardGreen().createEffect(3);

            }

            width = getGtEnemieGreen().getFrameWidth(0);
            height = getGtEnemieGreen().getFrameHeight(0);

            // The strike range equals the width of an ERect shape looked up in the hero's effect
            // group.
            attackRange = ((ERect) Util.findShape(Hero.getEffectGroupHero(), 213))
                    .getWidth();

        } catch (Exception e) {
            e.printStackTrace();
        }
        reset();
    }

    public void reset() {

        animstand.reset();
        // Set before super.reset(), and animstand restarted, so the stand pose begins from its
        // first frame.
        isStandAnimAvailable = true;
        super.reset();
    }

    public static void unloadEnemieGreen() {
        if (gtEnemieGreen != null) {
            gtEnemieGreen.unload();
        }
        gtEnemieGreen = null;
        effectGroupEnemiesSwardGreen = null;

    }

    public void paint(Canvas g, int x, int y, Paint paintObject) {
        // The stand pose or hit reaction is drawn here only while standing and not dying; every
        // other case uses the base class drawing.
        if (!isStanding || state == STATE_DIE) {
            super.paint(g, x, y, paintObject);
        } else {

            // the red tint applies only to the enemy pose, not blood or health bar
            Paint paintObj = paintObject;
            if (counterTintRed > 0) {
                counterTintRed--;
                paintObj = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
            }
            // STATE_GET_DAMEG is the hit reaction, drawn in place of the stand pose.
            if (state == STATE_GET_DAMEG && animGetDamage != null) {
                animGetDamage.render(g, getX(), getY(), direction, false, paintObj);
            } else {
                animstand.render(g, getX(), getY(), direction, true, paintObj);

            }

            if (!effectBlood.isEffectOver()) {
                // Here blood is painted before the health bar, so the bar appears on top.
                effectBlood.paint(g, x - (width >> 1), yBlood, false, paintObject);
            }
            com.garlevel.util.Util.drawHelthBarEnemie(g, getX(), getY(), getWidth(), getHeight(), health, totalHealth,
                    paintObject);
        }

    }

    @Override
    public void paintStandAnim(Canvas g, int x, int y, Paint paintObject) {

        animstand.render(g, getX(), getY(), direction, true, paintObject);
    }

    public void update(AddedShape addedShape) {
        // The same world-to-screen conversion as the other enemies; only the AddedShape stores the
        // real position.
        x = addedShape.getX() - Constant.X_CAM;
        y = addedShape.getY() - Hero.getInstance().getYCam();
        counterWaitExternalAttack++;
        counterWaitInternalAttack++;

        counterWaitTimeStand++;
        counterWaitTimeWalk++;

        if (Hero.getInstance().getX() < x) {
            direction = 0;
        } else {
            direction = 1;

        }
        switch (state) {
        case STATE_WALK:
            // While standing, the enemy neither moves nor attacks; isInStanding also updates
            // isStanding for paint.
            if (!isInStanding()) {

                // Steps only on updates where the walk animation shows frame 3, so movement is
                // tied to the animation cycle.
                if (animWalk.getCurrentFrameIndex() == 3) {
                    if (direction == DIRECTION_RIGHT) {
                        addedShape.setX(addedShape.getX() + getSpeedWalkWithUpadate());
                    } else {
                        addedShape.setX(addedShape.getX() - getSpeedWalkWithUpadate());
                    }
                }

                if (isInAttackMode()) {

                    // tutorial hints on the first two levels
                    if ((Constant.CURRENT_LEVEL_ID == 0 || Constant.CURRENT_LEVEL_ID == 1)
                            && HELP_FIRST_ENEMIE_ATTACKED == 0 && HELP_ENEMIE_COUNT == 0) {

                        HELP_FIRST_ENEMIE_ATTACKED++;
                        MenuGamePlayHud.getInstance().setVisibleButtonSward(true);
                        Hero.getInstance().setState(Hero.STATE_STAND);

                        HelpManager.getInstance().addHelpHand(
                                MenuGamePlayHud.getInstance().getButtonAttackedSward().getX(),
                                MenuGamePlayHud.getInstance().getButtonAttackedSward().getY(),
                                Constant.IMG_BUTTON_DISELECTED.getWidth(),
                                Constant.IMG_BUTTON_DISELECTED.getHeight(), 0,
                                -(Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1), 225);
                    } else if ((Constant.CURRENT_LEVEL_ID == 0 || Constant.CURRENT_LEVEL_ID == 1)
                            && HELP_FIRST_ENEMIE_ATTACKED == 1 && HELP_ENEMIE_COUNT == 1) {
                        HELP_FIRST_ENEMIE_ATTACKED++;
                        MenuGamePlayHud.getInstance().setVisibleButtonPowerup(true);
                        Hero.getInstance().setState(Hero.STATE_STAND);

                        HelpManager.getInstance().addHelpHand(
                                MenuGamePlayHud.getInstance().getButtonPowerup().getX(),
                                MenuGamePlayHud.getInstance().getButtonPowerup().getY(),
                                Constant.IMG_BUTTON_DISELECTED.getWidth(),
                                Constant.IMG_BUTTON_DISELECTED.getHeight(), 0,
                                -(Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1), 225);
                    }
                    // Whether or not a hint was shown, the enemy enters ATTACK.
                    setState(STATE_ATTACK);
                }
            }
            break;
        case STATE_ATTACK:
            // Drops back to walking as soon as the hero leaves the strike zone.
            if (!isInAttackMode()) {
                setState(STATE_WALK);
            }
            break;
        case STATE_DIE:

            if (animDie.isAnimationOver()) {
                if (!isExit) {
                    HELP_ENEMIE_COUNT++;
                    RunnerManager.getManager().removeAddedShape(addedShape);
                }
                setExit(true);
            }
            break;
        case STATE_GET_DAMEG:
            // When the hit reaction ends, it is rewound for the next hit and walking resumes.
            if (animGetDamage != null && animGetDamage.isAnimationOver()) {
                animGetDamage.reset();
                setState(STATE_WALK);
            }

            break;
        default:
            break;
        }
    }

    public void setHealth(int damage, int bulletPower) {
        super.setHealth(damage, bulletPower);

        // A second path to the powerup hint: with the step at 1 and one kill counted, any hit
        // whose damage differs from the hero's chaku damage shows it. Raising the step to 2 stops
        // the update path from showing it again.
        if ((Constant.CURRENT_LEVEL_ID == 0 || Constant.CURRENT_LEVEL_ID == 1) && HELP_FIRST_ENEMIE_ATTACKED == 1
                && HELP_ENEMIE_COUNT == 1) {
            if (Hero.getInstance().getDamageChaku() != damage) {
                HELP_FIRST_ENEMIE_ATTACKED++;
                MenuGamePlayHud.getInstance().setVisibleButtonPowerup(true);
                Hero.getInstance().setState(Hero.STATE_STAND);

                HelpManager.getInstance().addHelpHand(
                        MenuGamePlayHud.getInstance().getButtonPowerup().getX(),
                        MenuGamePlayHud.getInstance().getButtonPowerup().getY(),
                        Constant.IMG_BUTTON_DISELECTED.getWidth(), Constant.IMG_BUTTON_DISELECTED.getHeight(), 0,
                        -(Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1), 225);
            }
        }
    }

    public boolean isInAttackMode() {
        // Vertical test: for example, with height 100, y 300 and the hero's screen collision Y at
        // 210, |300 - 100 - 210| = 10 < 80, so it passes.
        if (getHeight() * 0.8 > Math.abs(y - getHeight() - (Hero.getInstance().getYCollision() - Hero.getInstance().getYCam()))) {

            int deltaX = 0;
            if (direction == DIRECTION_LEFT) {
                deltaX = getX() - Hero.getInstance().getXCollision();
            } else {
                deltaX = Hero.getInstance().getXCollision() - getX();
            }

            // deltaX > 0 requires the hero to be in front, not behind, and closer than
            // attackRange. Only on success is the hero's position stored as the target.
            if (attackRange > deltaX && deltaX > 0) {

                xAlliseTrageted = Hero.getInstance().getXCollision() + (Hero.getInstance().getWidth() >> 2);

                YAlliseTrageted = Hero.getInstance().getYCollision();
                return true;
            }
        }

        return false;
    }

    public boolean isInStanding() {

        // stands still unless level with the hero and within three attack ranges
        boolean flag = true;
        // The enemy stands if it is more than half its height above or below the hero. Otherwise
        // it walks when deltaX < 3 × attackRange: with attackRange 40, that means a hero under 120
        // px ahead, and a negative deltaX (hero behind) also counts.
        if (Math.abs(y - Hero.getY_HERO()) > (getHeight() >> 1)) {
            isStanding = true;
        } else {

            int deltaX = 0;
            if (direction == DIRECTION_LEFT) {
                deltaX = getX() - (getWidth() >> 1) - Hero.getInstance().getXCollision();
            } else {
                deltaX = Hero.getInstance().getXCollision() - getX();
            }

            if (deltaX < attackRange * 3) {
                flag = false;
                isStanding = false;
            } else {
                isStanding = true;
                flag = true;
            }
        }
        return flag;
    }

    public void frameChanged(GAnim anim) {
        if (state == STATE_ATTACK) {
            // Damage lands on the middle frame: with 6 frames that is index 3. It applies only
            // while the hero's health is not negative.
            if (anim.getCurrentFrameIndex() == anim.getNumberOfFrames() / 2 && Hero.getInstance().getHealth() >= 0) {
                Hero.getInstance().setHealth(damage);
            }
        }
    }

    @Override
    public void animationOver(GAnim anim) {
        // The same burst logic as other enemies: replays within a burst after the internal wait,
        // then starts a new burst at count 1 after the external wait, playing the sword sound on
        // each replay.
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
                    SoundManager.getInstance().playSound(SoundManager.SOUND_SWORD_ATTACK_ENEMIES);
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
                SoundManager.getInstance().playSound(SoundManager.SOUND_SWORD_ATTACK_ENEMIES);
            }

        }

    }

    public static GTantra getGtEnemieGreen() {
        // Loaded once on first use and shared by every green enemy until unloadEnemieGreen.
        if (gtEnemieGreen == null) {

            gtEnemieGreen = new GTantra();
            gtEnemieGreen.Load("enemy_green.GT",
                    GTantra.getFileByteData("/enemy_green.GT", PrinceTheWarriorMidlet.getMidlet()), true);
        }
        return gtEnemieGreen;
    }

    public static EffectGroup getEffectGroupEnemiesSwardGreen() {

        try {
            if (effectGroupEnemiesSwardGreen == null) {

                // The sheet is registered as GTantra resource 0 before the effect file is parsed;
                // on an exception the method returns null.
                ResourceManager.getInstance().setGTantraResource(0, getGtEnemieGreen());
                effectGroupEnemiesSwardGreen = Util.loadEffect(
                        GTantra.getFileByteData("/enemy_green.effect", PrinceTheWarriorMidlet.getMidlet()));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return effectGroupEnemiesSwardGreen;
    }
}
