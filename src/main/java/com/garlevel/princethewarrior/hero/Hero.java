/*
 * Runs the player hero of a side-scrolling platform game as a singleton state machine. Touch and
 * joystick input arrives through pointerPressed, pointerReleased, pointerDragged and
 * setControlAngle, which pick a byte state through setState. update() then advances the camera,
 * position and collisions for that state each frame, and paint() draws the matching animation,
 * frame or effect, then a health bar and any carried keys. Horizontal movement scrolls
 * Constant.X_CAM while xCurrent is pulled back to screen centre, and vertical drawing follows
 * Y_CAM as it eases toward Y_HERO. Callbacks from the animations and effects throw weapons, apply
 * melee damage and return the hero to standing; load() must run before reset() or paint(), because
 * both read animations that load() creates.
 */
package com.garlevel.princethewarrior.hero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectListener;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimListener;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.joystick.JoyStick;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.menu.MenuStory;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.customhurdle.CustomBoxPush;
import com.garlevel.princethewarrior.customhurdle.CustomChainSwining;
import com.garlevel.princethewarrior.enemies.Enemies;
import com.garlevel.princethewarrior.help.HelpManager;
import com.garlevel.princethewarrior.weapons.BulletArcharEnemie;
import com.garlevel.princethewarrior.weapons.BulletArcharWolfEnemie;
import com.garlevel.princethewarrior.weapons.BulletAxeEnemie;
import com.garlevel.princethewarrior.weapons.BulletChakuEnemie;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.princethewarrior.weapons.BulletMagicianEnemie;
import com.garlevel.princethewarrior.weapons.IBulletListerner;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.LineShape;
import com.garlevel.runner.model.RectangleShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Resources;
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * Implements both listener interfaces so that the GAnim and Effect objects created in load() can
 * call back into this singleton when a frame changes or playback ends.
 */
public class Hero implements GAnimListener,EffectListener{
    
    
  //  properties---start
    
    private static Hero hero; 
    
    /**
     * Loaded lazily by getEffectGroupHero and shared by every Hero effect; it stays null until
     * that first call succeeds.
     */
    private static EffectGroup effectGroupHero;
    
    /**
     * Sprite sheet shared by every hero animation and single-frame draw, loaded lazily by
     * getGtHero.
     */
    private static GTantra gtHero;
    
    /**
     * Screen x of the hero's centre; update() keeps pulling it back to Constant.WIDTH / 2 and
     * shifts X_CAM by the same amount, so world position xCurrent + X_CAM does not change.
     */
    private static  int xCurrent;
    /**
     * Bottom (feet) y of the hero in level coordinates; getYCollision subtracts the height to get
     * the top.
     */
    private static int yCurrent;
  
    private GAnim animWalk, animRun ,animDie;
    
    private GAnim animJumpLongStart, animJumpLongMid;
    private GAnim animJumpUpStart, animJumpUpMid, animJumpNextHud;
    private GAnim animJumpDown;

    private GAnim animSitDown, animStandUp, animSitWalk;
    private GAnim animAttackedSward1, animAttackedSward2, animAttackedChaku, animAttackedLeg;
    private GAnim animAttackedChakuSitDown;
    private Effect effectAttackedChaku, effectFlipAttackedChaku, effectSliding, effectFlipSliding;
    
    private GAnim animHangOnHud, animRopeUp, animRopeDown, animChainHang, animHangOnHudAppositeDirection, animGoUpOnHud, animGoDownOnHud;
    private GAnim animBoxPush;
    private Effect effectPowerupLeft, effectPowerupRight;

    private static byte state = Hero.STATE_STAND;
    /**
     * State ids used as switch keys in paint(), update() and setState; they index no table, so
     * their values matter only for equality.
     */
    public final static byte STATE_WALK = 0;
    public final static byte STATE_STAND = 1;
    public final static byte STATE_JUMP = 2;
    public final static byte STATE_SIT_WALK = 3;
    public final static byte STATE_SIT_DOWN = 4;
    public final static byte STATE_JUMP_WALK = 5;
    public final static byte STATE_HANG_ON_HUD = 6;
    public final static byte STATE_HANG_ON_ROPE = 7;
    public final static byte STATE_ATTACKED_CHAKU = 8;
    public final static byte STATE_JUMP_DOWN = 9;
    public final static byte STATE_STAND_UP = 10;
    public final static byte STATE_JUMP_NEXT_HUD = 11;
    public final static byte STATE_FALL_DOWN = 12;
    public final static byte STATE_GO_UP_ON_HUD = 13;
    public final static byte STATE_GO_DOWN_ON_HUD = 14;
    public final static byte STATE_GOING_TO_DIE = 15;
    public final static byte STATE_DIE = 16;
    public final static byte STATE_ATTACKED_SWARD = 17;
    public final static byte STATE_POWER_UP = 18;
    public final static byte STATE_HANG_ON_CHAIN = 19;
    public final static byte STATE_SLIDING = 20;
    public final static byte STATE_ATTACKED_CHAKU_SIT_DOWN = 21;
    public final static byte STATE_BOX_PUSH = 22;
    
    
    /**
     * Also passed straight to GAnim.render and DrawFrame as the flip argument, so 0 draws facing
     * right and 1 draws mirrored.
     */
    public final static byte DIRECTION_RIGHT = 0;
    public final static byte DIRECTION_LEFT = 1;
    /**
     * Starts at DIRECTION_RIGHT; reset() restores it from the checkpoint direction, and ledge,
     * rope and go-down shapes overwrite it when the hero snaps to them.
     */
    private byte directionWalking = 0;
    
    
    /**
     * Path followed while in STATE_SLIDING; setAddedShapeSlidingLine initialises it from the line
     * shape and update() advances it by SPEED_GAME per frame.
     */
    private LineWalker lineWalkerSlidingLine = new LineWalker(); 
    
    
    /**
     * Collision size set in reset() from frame 11; getHeight() substitutes other heights for
     * crouching and jumping states.
     */
    private int width, height;
    
    /**
     * health is reduced through setHealth and capped at healthTotal; both start at 500 in load()
     * and reset().
     */
    private int healthTotal, health;

    /**
     * Vertical draw position of the hero (getY_HERO returns it); it moves by yShiftCam each update
     * until it reaches Y_HERO.
     */
    private static int Y_CAM = 0;

    /**
     * Per-frame camera step; its sign is set by setYHeroWithYCam, and half its absolute value is
     * also the horizontal re-centring step in update().
     */
    private int yShiftCam = Constant.portSingleValueOnHeight(30);

    /**
     * Drives the arc for the three jump states; reset() replaces it and setState configures it on
     * entering each jump state.
     */
    private ProjectileMotion projectileMotion;

    /**
     * Target that Y_CAM eases toward; reset() is the only place that assigns it.
     */
    private static int Y_HERO = 0;
    
    /**
     * Level shapes the hero is currently attached to (rope, ledge, chain, go-up/down ledge, slide
     * line); their setters clear the collision flag of the previous shape so it can trigger again.
     */
    private AddedShape addedShapeRope, addedShapeHud, addedShapeChain, addedShapeGoUpDownHud, addedShapeSlidingLine;
    
    /**
     * Rope climb direction (1 up, -1 down, 0 still); on a chain the same field holds the swing
     * side and is exposed through getChainLeftRight.
     */
    private byte isUpOnRope = 0;
    
    
    /**
     * Set once the hero has snapped onto a ledge; pushing the stick up on a ledge only starts a
     * climb or next-ledge jump while it is true.
     */
    private boolean isHudHold = false;
    /**
     * Throw ammunition: checked for > 0 when the throw button is pressed and decremented at the
     * release frame; reset() sets 5 on level 0 and 10 elsewhere.
     */
    public static byte CHAKU_COUNTER = 10;
    /**
     * Lowers the hang position so that the hands, not the feet, line up with the ledge top in
     * setAddedShapeHud.
     */
    private final int paddingHangHud = Constant.portSingleValueOnHeight(5);
    
    /**
     * Raised by heroPuchBackOnStoper when a jump-walk hits a stopper; nothing in this class clears
     * it.
     */
    public static boolean IS_BG_MOVING_STOP = false;
    
    
    /**
     * Frames spent in STATE_FALL_DOWN; setState zeroes it on entry and ledge grabs are probed only
     * once it passes 3.
     */
    private int counterFallDown  = 0;
    /**
     * Animation indices into the gtHero sprite sheet, passed to the GAnim constructors in load().
     */
    public static final byte ANIM_ID_RUN = 0;
    private static final byte ANIM_ID_WALK = 1;
    private static final byte ANIM_ID_JUMP_LONG_START = 2;
    private static final byte ANIM_ID_JUMP_LONG_MID = 3;
    private static final byte ANIM_ID_JUMP_DOWN = 4;
    private static final byte ANIM_ID_SIT_DOWN = 5;
    private static final byte ANIM_ID_SIT_WALK = 13;
    private static final byte ANIM_ID_ROPE_UP = 11;
    private static final byte ANIM_ID_ROPE_DOWN = 12;
    private static final byte ANIM_ID_STAND_UP = 10;
    private static final byte ANIM_ID_HANG_ON_HUD = 24;
    private static final byte ANIM_ID_GO_UP_ON_HUD = 9;
    private static final byte ANIM_ID_GO_DOWN_ON_HUD = 27;
    private static final byte ANIM_ID_JUMP_UP_START = 22;
    private static final byte ANIM_ID_JUMP_UP_MID = 23;
    private static final byte ANIM_ID_JUMP_NEXT_HUD = 25;
    private static final byte ANIM_ID_DIE = 21;
    private static final byte ANIM_ID_HANG_ON_APPOSITE_DIRECTION = 26;
    private static final byte ANIM_ID_CHAIN_HANG = 29;
    
    private static final byte ANIM_ID_ATTACKED_CHAKU = 17;
    private static final byte ANIM_ID_ATTACKED_CHAKU_SIT_DOWN = 30;
    private static final byte ANIM_ID_BOX_PUSH = 31;
    
    /**
     * Extra fall speed accumulated while unsupported, added to SPEED_GAME each frame; it grows by
     * speedDownFix per frame in checkOnPlatform and STATE_GOING_TO_DIE and returns to 0 on
     * landing.
     */
    private int speedDownIncresed;
    
    
    /**
     * Number of unsupported frames checkOnPlatform tolerates before switching to
     * STATE_GOING_TO_DIE.
     */
    private static final byte GOING_TO_DOWN = 5;
    
    
    /**
     * Thresholds on counterGoingToDie when a fall ends: landing after more than 20 frames kills,
     * after more than 13 costs healthOnHurtDown, and staying airborne for more than 80 frames
     * kills in the air.
     */
    private static final byte GOING_TO_DIE_HURT = 13;
    private static final byte GOING_TO_DIE_LOOP = 80;
    private static final byte GOING_TO_DIE_AND_DIE = 20;
    
    
    /**
     * Counts unsupported frames; checkOnPlatform starts it and STATE_GOING_TO_DIE continues from
     * that value, so the walk-off frames count toward the fall thresholds.
     */
    private int counterGoingToDie;
    /**
     * Damage dealt by a hurting fall; load() replaces this initial 20 with 100.
     */
    private int healthOnHurtDown = 20;
    /**
     * Fall acceleration per frame; the constructor raises it to 1 if screen scaling produced 0,
     * which would otherwise stop falls from ever speeding up.
     */
    private byte speedDownFix = (byte)Constant.portSingleValueOnHeight(2);
    /**
     * Chooses which melee animation paint() draws in STATE_ATTACKED_SWARD; pointerPressed picks it
     * from the combo counter.
     */
    private int attackedTypeSward = 0;
    public final static byte ATTACKED_TYPE_SWARD_1 = 0;
    public final static byte ATTACKED_TYPE_SWARD_2 = 1;
    public static final byte ATTACKED_TYPE_LEG = 2;

    /**
     * Combo position and frames since the last sword tap; update() increments the counter every
     * frame and a tap after more than 50 frames restarts the combo.
     */
    private int attackedAnimSequence = 0;
    private int counterAttackedAnimSequence = 0;
    
    /**
     * Damage for a throw, a melee hit and each power-up hit; reset() assigns them.
     */
    private int damageChaku, damageAttackeSward, damageAttackedPowerup;
    /**
     * Melee hit box taken from a shape in the hero effect group; its width and height size the
     * sword and power-up collision tests.
     */
    private ERect rectAttackedSward;
    
    
    
    
    /**
     * Remaining painted frames of the red damage tint; setHealth sets it to WAIT_TIME_TINT_RED and
     * paint() counts it down.
     */
    private byte counterTintRed = 5;
    protected static final byte WAIT_TIME_TINT_RED = 5;
    /**
     * Paint chosen for the current paint() call, either the red tint paint or the caller's.
     */
    private Paint paintObje = new Paint();
    
    
    /**
     * A key the hero carries, drawn as a small tinted icon above the head.
     */
    public class Key{
        byte keyType = -1;
        private Bitmap imgTileOnHero = null;
        private Paint paintTint = new Paint();
        /**
         * Builds the icon at 25% of the key image's width and height; key types 1 and 2 get their
         * own multiply colour filter and any other type is drawn untinted.
         */
        public Key(byte keyType) {
            Constant.IMG_KEY.loadImage();
            this.keyType = keyType;
            imgTileOnHero = com.garlevel.util.Util.getResizedBitmap(Constant.IMG_KEY.getImage(), com.garlevel.util.Util.getSizeOnPersent(25, Constant.IMG_KEY.getWidth()), com.garlevel.util.Util.getSizeOnPersent(25, Constant.IMG_KEY.getHeight()));
            ColorFilter cf = null;
            if(keyType == 1){
                cf = new PorterDuffColorFilter(0xFFAB3030, PorterDuff.Mode.MULTIPLY);
            }else if(keyType == 2){
                cf = new PorterDuffColorFilter(0xFF2771B3, PorterDuff.Mode.MULTIPLY);
            }
            
            
            if(cf != null){
                paintTint.setColorFilter(cf);
            }
        }
        
        /**
         * Clears the image so later paint calls draw nothing; Hero.setKeyRemove also drops the
         * slot.
         */
        public void remove() {
            keyType = -1;
            imgTileOnHero = null;
            paintTint = null;
            
        }
        /**
         * Because getYCam() equals getY() - Y_CAM, the y here works out to Y_CAM - getHeight() - 2
         * * icon height, two icon heights above the hero's drawn head.
         */
        public void paint(Canvas g, Paint paintObject, int x){
            if(imgTileOnHero != null){
                g.drawBitmap(imgTileOnHero, x, getInstance().getY() - getHeight() - (imgTileOnHero.getHeight()<<1)- getYCam(), paintTint);
            }
        }
        public byte getKeyType() {
            return keyType;
        }
        /**
         * Width of the scaled icon, which Hero.paint uses to space neighbouring keys.
         */
        public int getwidth(){
            return imgTileOnHero.getWidth();
        }
        
    }
    /**
     * Up to three carried keys; setKeys fills the first null slot and ignores a key when all three
     * are taken.
     */
    private Key[] keys = new Key[3];
    /**
     * Filled in load() from collision rect 81 of the sprite sheet; [0] and [1] are the x and y
     * offsets where the crouching throw starts.
     */
    private int[] posAttackedChakuSitDown = new int[4];
    
    //  properties-----ends---
    
    
    private Hero() {
        // A scaled fall step of 0 would leave speedDownIncresed stuck at 0, so 1 is the minimum.
        if(speedDownFix == 0){
            speedDownFix = 1;
        }
    }
    
    
    /**
     * Created on the first call and reused afterwards.
     */
    public static Hero getInstance(){
        if( hero == null ){
            hero = new Hero();
        }
        return hero;
    }
    
    /**
     * Builds every animation and effect once from the shared sprite sheet and effect group, and
     * sets starting health; it must precede reset(), which calls animDie.reset().
     */
    public void load(){
        
        animRun = new GAnim(getGtHero(), ANIM_ID_RUN);
        animWalk = new GAnim(getGtHero(), ANIM_ID_WALK);
        
        animJumpLongStart = new GAnim(getGtHero(), ANIM_ID_JUMP_LONG_START);
        animJumpLongMid = new GAnim(getGtHero(), ANIM_ID_JUMP_LONG_MID);
        animJumpDown = new GAnim(getGtHero(), ANIM_ID_JUMP_DOWN);
        
        animSitDown = new GAnim(getGtHero(), ANIM_ID_SIT_DOWN);
        animSitWalk = new GAnim(getGtHero(), ANIM_ID_SIT_WALK);
        
        animRopeUp = new GAnim(getGtHero(), ANIM_ID_ROPE_UP);
        animRopeDown = new GAnim(getGtHero(), ANIM_ID_ROPE_DOWN);
        
        animStandUp = new GAnim(getGtHero(), ANIM_ID_STAND_UP);
        
        animHangOnHud = new GAnim(getGtHero(), ANIM_ID_HANG_ON_HUD);
        animAttackedChaku =  new GAnim(getGtHero(), ANIM_ID_ATTACKED_CHAKU);
        animAttackedChakuSitDown =  new GAnim(getGtHero(), ANIM_ID_ATTACKED_CHAKU_SIT_DOWN);
        // Only animations whose frame changes or ending matter get this as listener: the crouching
        // throw and the three melee moves.
        animAttackedChakuSitDown.setAnimListener(this);
        animJumpUpStart = new GAnim(getGtHero(), ANIM_ID_JUMP_UP_START);
        animJumpUpMid = new GAnim(getGtHero(), ANIM_ID_JUMP_UP_MID);
        animJumpNextHud = new GAnim(getGtHero(), ANIM_ID_JUMP_NEXT_HUD);
        
        animGoUpOnHud = new GAnim(getGtHero(), ANIM_ID_GO_UP_ON_HUD);
        animGoDownOnHud = new GAnim(getGtHero(), ANIM_ID_GO_DOWN_ON_HUD);
        animHangOnHudAppositeDirection = new GAnim(getGtHero(), ANIM_ID_HANG_ON_APPOSITE_DIRECTION);
        animDie = new GAnim(getGtHero(), ANIM_ID_DIE);
        animChainHang = new GAnim(getGtHero(), ANIM_ID_CHAIN_HANG);
        animBoxPush = new GAnim(getGtHero(), ANIM_ID_BOX_PUSH);
        animAttackedSward1 = new GAnim(getGtHero(), 16);
        animAttackedSward1.setAnimListener(this);
        animAttackedSward2 = new GAnim(getGtHero(), 19);
        animAttackedSward2.setAnimListener(this);
        animAttackedLeg = new GAnim(getGtHero(), 18);
        animAttackedLeg.setAnimListener(this);
        
        // Each effect is reset to its first frame before use; the throw and power-up effects
        // notify this object so effectTimeFrameChanged can fire the weapon and effectOver can
        // return to standing.
        effectAttackedChaku =  getEffectGroupHero().getEffect(1);
        effectAttackedChaku.reset();
        effectAttackedChaku.setListener(this);
        
        effectSliding =  getEffectGroupHero().getEffect(10); // effect/sliding
        effectSliding.reset();
        effectPowerupLeft =  getEffectGroupHero().getEffect(12);
        effectPowerupLeft.setListener(this);
        effectPowerupLeft.reset();
        effectPowerupRight =  getEffectGroupHero().getEffect(4);
        effectPowerupRight.setListener(this);
        effectPowerupRight.reset();
        effectFlipAttackedChaku = getEffectGroupHero().getEffect(7);
        effectFlipAttackedChaku.reset();
        effectFlipAttackedChaku.setListener(this);
        effectFlipSliding = getEffectGroupHero().getEffect(11);
        effectFlipSliding.reset();
        
        // Copies the throw origin out of the sheet's collision rectangle into
        // posAttackedChakuSitDown for frameChanged.
        getGtHero().getCollisionRect(81, posAttackedChakuSitDown , 0);
        
        // healthOnHurtDown becomes 100 here, so a hurting fall costs a fifth of the 500 total.
        healthTotal = 500;
        health = 500;
        
        Constant.HERO_HEALTH = health;
        healthOnHurtDown = 100;
    }
    
    /**
     * reset() overwrites CHAKU_COUNTER with the level default, so the count is saved first and
     * restored after, letting a revived hero keep its throws.
     */
    public void resetRevive(){
        byte chakuCount = CHAKU_COUNTER;
        reset();
        CHAKU_COUNTER = chakuCount;
    }
    
    /**
     * Restores the hero for a level start: clears keys and counters, places the camera at the
     * spawn point, refreshes RunnerManager, recentres the hero, and recomputes size, health and
     * damage.
     */
    public void reset() {
        
        // Dropping the Key objects also drops their icons, so no key is drawn after a restart.
        keys[0] = keys[1] = keys[2] = null;
        counterTintRed = 0;
        Constant.X_CAM = 0;
        // Level 0 starts with 5 throws and every other level with 10.
        if(Constant.CURRENT_LEVEL_ID == 0){
            CHAKU_COUNTER = 5;
        }else {
            CHAKU_COUNTER = 10;
        }
        // Level 3's starting camera offset is replaced by findAddedShapeSpowningPoint whenever a
        // spawn shape is on screen.
        if(Constant.CURRENT_LEVEL_ID == 3){
            Constant.X_CAM = Constant.portSingleValueOnWidth(100);
        }
        isUpOnRope = 0;
        counterFallDown = 0;
        counterGoingToDie = 0;
        speedDownIncresed = 0;
        attackedAnimSequence = 0;
        counterAttackedAnimSequence = 0;
        addedShapeRope = null;
        addedShapeHud = null;
        addedShapeChain = null;
        projectileMotion = new ProjectileMotion();
        // Sets yCurrent and X_CAM from the spawn shape before RunnerManager is refreshed with that
        // camera below.
        findAddedShapeSpowningPoint();
        
        
       

        RunnerManager.getManager().update(Constant.X_CAM, 0, Constant.WIDTH, Constant.HEIGHT, getInstance().getXCollision(), getInstance().getYCollision(), getInstance().getWidth(), getInstance().getHeight());
        // Horizontal screen position starts at the centre, where update() keeps it.
        xCurrent = Constant.WIDTH >> 1;
        // Y_CAM and Y_HERO start equal, so the vertical easing in update() is idle until
        // setYHeroWithYCam moves Y_CAM.
        Y_CAM = Y_HERO = Constant.portSingleValueOnHeight(500);
        isHudHold = false;
        BoxUtil.isCollisionAtBottom(xCurrent, getY());
        
        // A checkpoint direction of -1 means none was stored, so the hero faces right.
        if (Constant.HERO_DIRECTION_CHECK_POINT == -1) {
            directionWalking = 0;
        } else {
            directionWalking = Constant.HERO_DIRECTION_CHECK_POINT;
        }
        
        state = STATE_STAND;
        // Collision width from frame 11: half its width on "lres", otherwise half plus an eighth;
        // an 80 px frame gives 40 or 40 + 10 = 50.
        if(Resources.getResDirectory() == "lres"){
            width = getGtHero().getFrameWidth(11) >> 1;
        }else {
            width = (getGtHero().getFrameWidth(11) >> 1) + (getGtHero().getFrameWidth(11) >> 3);
        }
        height = getGtHero().getFrameHeight(11);

        healthTotal = 500;
        health = 500;
        
        Constant.HERO_HEALTH = health;
        animDie.reset();
        
        // Damage values are assigned on every reset, so each level starts from the same numbers.
        rectAttackedSward = (ERect)Util.findShape(getEffectGroupHero(), 213);
        damageChaku = 40;
        damageAttackeSward = 50;
        damageAttackedPowerup = 50;
        
    }

   
    /**
     * Draws the hero at (xCurrent, Y_CAM) using the visual chosen for the current state, then the
     * health bar and keys; counterTintRed drops once per paint call, so the tint lasts that many
     * drawn frames.
     */
    public void paint(Canvas g, Paint paintObject) {
        
        if(counterTintRed > 0){
            counterTintRed--;
            paintObje = PrinceTheWarriorCanvas.getInstance().paintTintRedEnemies;
        }else{
            paintObje = paintObject;
        }


        // Only the visual is chosen here; movement and transitions happen in update().
        switch (state) {
            case STATE_WALK:
                // The joystick speed chooses the run or walk cycle; update() uses the same speed
                // to pick the scroll rate.
                if (JoyStick.SPEED == JoyStick.FAST) {
                    animRun.render(g, xCurrent, getY_HERO(), directionWalking, true, paintObje);

                } else {
                    animWalk.render(g, xCurrent, getY_HERO(), directionWalking, true, paintObje);
                }
                
                break;
            case STATE_STAND:
                // Standing is a single frame of the sheet, not an animation.
                getGtHero().DrawFrame(g, 24, xCurrent, getY_HERO(), directionWalking, paintObje);
                break;
            case STATE_JUMP:
                // The take-off animation plays first and the mid-air animation takes over once it
                // has finished.
                if (!animJumpUpStart.isAnimationOver()) {
                    animJumpUpStart.render(g, xCurrent, getY_HERO(), directionWalking, false, paintObje);
                } else {
                    animJumpUpMid.render(g, xCurrent, getY_HERO(), directionWalking, true, paintObje);
                }

                break;
            case STATE_SIT_WALK:
                animSitWalk.render(g, xCurrent, getY_HERO(), directionWalking, true ,paintObje);

                break;
            case STATE_SIT_DOWN:
                animSitDown.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);

                break;
            case STATE_JUMP_WALK:
                
                if (!animJumpLongStart.isAnimationOver()) {
                    animJumpLongStart.render(g, xCurrent, getY_HERO(), directionWalking, false,paintObje);
                } else {
                    
                    // After take-off, the mid-air animation shows while the arc is rising, and a
                    // fixed frame shows once projectileMotion reports its second half.
                    if (!projectileMotion.isOnHalf()) {
                        animJumpLongMid.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                    } else {
                        getGtHero().DrawFrame(g, 20, xCurrent, getY_HERO(), directionWalking, paintObje);
                    }

                }
                break;
            case STATE_HANG_ON_HUD:
                
                // The normal hang plays when the ledge's user data side matches the facing;
                // otherwise the opposite-direction animation is drawn mirrored, which happens when
                // a drag turns the hero after setState aligned it.
                if(addedShapeHud != null && ((addedShapeHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                    animHangOnHud.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);

                }else {
                    animHangOnHudAppositeDirection.render(g, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT), true ,paintObje);
                }
                break;
            case STATE_HANG_ON_ROPE:
                
                // isUpOnRope chooses climbing up, sliding down, or the climb animation held still.
                if(isUpOnRope == 1){
                    animRopeUp.render(g, xCurrent, getY_HERO(), directionWalking, true ,paintObje);
                }else if(isUpOnRope == -1){
                    animRopeDown.render(g, xCurrent, getY_HERO(), directionWalking, true ,paintObje);
                }else
                    animRopeUp.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                
                break;
            case STATE_ATTACKED_CHAKU:
                // Effects take no flip argument, so facing left uses a separate mirrored effect.
                if(directionWalking == DIRECTION_RIGHT){
                    effectAttackedChaku.paint(g, xCurrent, getY_HERO(), false, 0, 0, 0, 0, paintObje);
                }else{
                    effectFlipAttackedChaku.paint(g, xCurrent, getY_HERO(), false, 0, 0, 0, 0, paintObje);
                }
                break;
            case STATE_JUMP_DOWN:
                
                animJumpDown.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                break;
                
            case STATE_STAND_UP:
                animStandUp.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                break;
            case STATE_JUMP_NEXT_HUD:
                // Same side rule as hanging: the launch plays toward the ledge's side and then the
                // mid-air loop takes over.
                if (!animJumpNextHud.isAnimationOver()) {
                    if(addedShapeHud != null && ((addedShapeHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                        animJumpNextHud.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                        
                    }else
                        animJumpNextHud.render(g, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT), false ,paintObje);
                    
                    
                } else {
                    
                    if(addedShapeHud != null && ((addedShapeHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                        animJumpUpMid.render(g, xCurrent, getY_HERO(), directionWalking, true ,paintObje);
                        
                    }else
                        animJumpUpMid.render(g, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT), true ,paintObje);
                    
                }
                break;
            // Falling from a ledge is one frame, mirrored when the facing differs from the ledge
            // side.
            case STATE_FALL_DOWN:
                if(addedShapeHud != null && ((addedShapeHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                    getGtHero().DrawFrame(g, 30, xCurrent, getY_HERO(), directionWalking,paintObje);
                }else {
                    getGtHero().DrawFrame(g, 30, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT),paintObje);
                }
                
                break;
            case STATE_GO_UP_ON_HUD:
                if(addedShapeHud != null && ((addedShapeHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                    animGoUpOnHud.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }else{
                    animGoUpOnHud.render(g, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT), false ,paintObje);
                }
                break;
            case STATE_GO_DOWN_ON_HUD:
                // Uses addedShapeGoUpDownHud, the shape chosen in setControlAngle, rather than the
                // hanging ledge.
                if(addedShapeGoUpDownHud != null && ((addedShapeGoUpDownHud.getUserData().equalsIgnoreCase("right") && directionWalking == DIRECTION_RIGHT) || (addedShapeGoUpDownHud.getUserData().equalsIgnoreCase("left") && directionWalking == DIRECTION_LEFT))){
                    animGoDownOnHud.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }else{
                    animGoDownOnHud.render(g, xCurrent, getY_HERO(), ((directionWalking == DIRECTION_LEFT)?DIRECTION_RIGHT:DIRECTION_LEFT), false ,paintObje);
                }

                break;
            // A fall in progress is one frame; the outcome is decided in update().
            case STATE_GOING_TO_DIE:
                
                getGtHero().DrawFrame(g, 30, xCurrent, getY_HERO(), directionWalking,paintObje);
                break;
            case STATE_DIE:
                
                // The death animation is played once; update() waits for its end to change the
                // game state.
                animDie.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                
                break;
            case STATE_ATTACKED_SWARD:
                // attackedTypeSward comes from the combo position picked in pointerPressed.
                if(attackedTypeSward == ATTACKED_TYPE_SWARD_1){
                    animAttackedSward1.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }else if(attackedTypeSward == ATTACKED_TYPE_SWARD_2){
                    animAttackedSward2.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }else {
                    animAttackedLeg.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }
                break;
                
            case STATE_POWER_UP:

                // The power-up effects are separate per side, like the throw effects.
                if(directionWalking == DIRECTION_RIGHT){
                    effectPowerupRight.paint(g, xCurrent, getY_HERO(), false, 0, 0, 0, 0, paintObje);
                }else{
                    effectPowerupLeft.paint(g, xCurrent, getY_HERO(), false, 0, 0, 0, 0, paintObje);
                }
                break;
                
            case STATE_HANG_ON_CHAIN:
                
                // A chain shows the climb frame until a swing side is chosen, then the chain-hang
                // animation.
                if(isUpOnRope == 0){
                    animRopeUp.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }else {
                    animChainHang.render(g, xCurrent, getY_HERO(), directionWalking, false ,paintObje);
                }
                
                break;
            case STATE_SLIDING:
                
                // Sliding also uses a mirrored effect pair per direction.
                if(directionWalking == DIRECTION_RIGHT){
                    effectSliding.paint(g, xCurrent, getY_HERO(), true, 0, 0, 0, 0, paintObje);
                }else{
                    effectFlipSliding.paint(g, xCurrent, getY_HERO(), true, 0, 0, 0, 0, paintObje);
                }
                
                
                break;
            case STATE_ATTACKED_CHAKU_SIT_DOWN:
                animAttackedChakuSitDown.render(g, xCurrent, getY_HERO(), directionWalking, false, paintObje);
                break;
            case STATE_BOX_PUSH:
                animBoxPush.render(g, xCurrent, getY_HERO(), directionWalking, true,paintObje);
                break;

        }

            
        // getY() - getYCam() equals Y_CAM, so the bar is placed relative to the drawn hero rather
        // than level coordinates.
        drawHelthHeroBar(g, xCurrent , getY() - getYCam(), getWidth(), getHeight(), getHealth(), healthTotal,paintObject);
        // Keys fan out from the centre: with a 20 px icon the first goes at xCurrent, the next at
        // xCurrent - 30, and any later one at xCurrent + 30.
        int xKey = xCurrent;
        for(int i = 0; i < keys.length; i++){
            if(keys[i] != null){
                
                keys[i].paint(g, paintObject, xKey);
                if(xKey == xCurrent){
                    xKey = (xKey - (keys[i].getwidth() + (keys[i].getwidth()>>1)));
                }else{
                    xKey = (xCurrent + keys[i].getwidth() + (keys[i].getwidth()>>1));
                }
                
            }
        }
        
    }
        
    
    /**
     * Advances one frame: eases the vertical camera, recentres the hero horizontally, runs the
     * current state's movement and transitions, and finally reports the new camera and hitbox to
     * RunnerManager.
     */
    public void update(){
        
        // Y_CAM moves by yShiftCam and is clamped at Y_HERO; with a step of 30 from 400 toward 500
        // it goes 430, 460, 490 then 500, and a step pointing away snaps it to Y_HERO in one
        // frame.
        if(Y_CAM != Y_HERO){
            Y_CAM += yShiftCam;
            
            if(yShiftCam > 0){
                if(Y_CAM > Y_HERO)
                    Y_CAM = Y_HERO;
            }else {
                if(Y_CAM < Y_HERO)
                    Y_CAM = Y_HERO;
            }
        }
        
       
        // Moves xCurrent toward the centre and X_CAM the opposite way by the same amount, keeping
        // the world position; an overshoot is returned to X_CAM, so 410 with centre 400 and step
        // 15 ends at 400 with X_CAM up 10.
        if((xCurrent != Constant.WIDTH >> 1) && state != STATE_HANG_ON_CHAIN){
            if(xCurrent > Constant.WIDTH >> 1){
                Constant.X_CAM += Math.abs(yShiftCam >> 1);
                xCurrent += -Math.abs(yShiftCam >> 1);
                
                if(xCurrent < Constant.WIDTH >> 1){
                    Constant.X_CAM += (xCurrent - (Constant.WIDTH >> 1));
                    xCurrent =  Constant.WIDTH >> 1;
                }
            }else {
                Constant.X_CAM -= Math.abs(yShiftCam >> 1);
                xCurrent += Math.abs(yShiftCam >> 1);
                
                if(xCurrent > Constant.WIDTH >> 1){
                    Constant.X_CAM -= (xCurrent - (Constant.WIDTH >> 1));
                    xCurrent =  Constant.WIDTH >> 1;
                }
            }
        }
        
        
        // Counts frames since the last sword tap; pointerPressed restarts the combo once it
        // exceeds 50.
        counterAttackedAnimSequence++;
        switch (state) {
            // The ground check runs before scrolling, so a hero that has stepped off an edge
            // starts falling in the same frame.
            case STATE_WALK:
                
                checkOnPlatform();
                // A slow joystick uses the slow speed; heroPuchBackOnStoper undoes the same
                // amounts.
                int speedWalk = Constant.SPEED_GAME;
                if (JoyStick.SPEED == JoyStick.SLOW) {
                    speedWalk = Constant.SPEED_GAME_SLOW;
                }
                
                if (directionWalking == DIRECTION_RIGHT) {
                    Constant.X_CAM += speedWalk;
                } else {
                    Constant.X_CAM -= speedWalk;
                }
                
                break;
            case STATE_STAND:

                checkOnPlatform();
                
                break;
            case STATE_SIT_WALK:

                checkOnPlatform();
                if (directionWalking == DIRECTION_RIGHT) {
                    Constant.X_CAM += Constant.SPEED_GAME_SLOW;
                } else {
                    Constant.X_CAM -= Constant.SPEED_GAME_SLOW;
                }
                
                break;
            // Adds the horizontal scroll, then falls through to STATE_JUMP to share the vertical
            // arc.
            case STATE_JUMP_WALK:
                
                if (directionWalking == DIRECTION_RIGHT) {
                    Constant.X_CAM += Constant.SPEED_GAME_JUMP_WALK;
                } else {
                    Constant.X_CAM -= Constant.SPEED_GAME_JUMP_WALK;
                }
                
                
                // no break
            case STATE_JUMP:
                
                // The arc supplies yCurrent directly each frame while jumping.
                projectileMotion.update();

                yCurrent = projectileMotion.getY();

                // Ending the descent lower than the take-off height means the hero jumped off a
                // ledge, so it becomes a fall.
                if (projectileMotion.isOnHalf() && projectileMotion.getInitialY() < yCurrent ) {
                    setState(STATE_GOING_TO_DIE);
                }
                
                // Landing on the way down or hitting the head ends the jump; because this setState
                // comes after the one above, landing in the same frame overrides the fall.
                if ((projectileMotion.isOnHalf() && BoxUtil.isCollisionAtBottom(getXCollision(), getY())) || BoxUtil.isCollisionAtTop(getXCollision(), getY())) {
                    animJumpUpStart.reset();
                    setState(STATE_JUMP_DOWN);
                }
                BoxUtil.isCollisionAtTopOnHud(getXCollision(), getY());
                break;
            case STATE_JUMP_DOWN:
                // When the landing animation finishes, the sound plays and the hero stands up;
                // until then the ground probe keeps running.
                if(animJumpDown.isAnimationOver()){
                    SoundManager.getInstance().playSound(SoundManager.SOUND_JUMP_LAND);
                    animJumpDown.reset();
                    setState(STATE_STAND_UP);
                }else{
                    BoxUtil.isCollisionAtBottom(getXCollision(), getY());
                    
                }
                break;
                
            case STATE_STAND_UP:
                
                // Standing up clears the joystick's crouch flag, so the next drag does not return
                // the hero to crouching.
                if(animStandUp.isAnimationOver()){
                    animStandUp.reset();
                    setState(STATE_STAND);
                    if(JoyStick.getInstance().isDownHero()){
                        JoyStick.getInstance().setDownHero(false);
                    }
                }
                else{
                    BoxUtil.isCollisionAtBottom(getXCollision(), getY());
                }
                break;
            case STATE_JUMP_NEXT_HUD:

                // Vertical movement waits for the launch animation to finish.
                if(animJumpNextHud.isAnimationOver()){
                    // Rises along the arc, then drops at a constant SPEED_GAME +
                    // speedDownIncresed; nothing in this state increases that extra speed.
                    if(!projectileMotion.isOnHalf()){
                        projectileMotion.update();
                        yCurrent = projectileMotion.getY();
                    }else{
                        
                        yCurrent += Constant.SPEED_GAME + speedDownIncresed;
                    }
                    
                    
                    // Same landing rule as a normal jump.
                    if ((projectileMotion.isOnHalf() && BoxUtil.isCollisionAtBottom(getXCollision(), getY())) || BoxUtil.isCollisionAtTop(getXCollision(), getY())) {
                        
                        
                        animJumpUpStart.reset();
                        setState(STATE_JUMP_DOWN);
                    }
                    

                }
                
                // While descending, touching the same ledge again grabs it and snaps into the hang
                // position.
                if(projectileMotion.isOnHalf() ) {
                    BoxUtil.isCollisionAtTopOnHudOnNextHud(getXCollision(), getY());
                    
                    if(BoxUtil.checkHeroCollisionWithAddedShapeHudOnTopReapet(addedShapeHud, getXCollision(), getY())){
                        getInstance().setState(Hero.STATE_HANG_ON_HUD);
                        getInstance().setAddedShapeHudReapet();
                    }
                
                }
                
                break;
            case STATE_FALL_DOWN:
                
                // The extra speed is added but not increased here, so falling from a ledge keeps a
                // constant speed.
                if(!BoxUtil.isCollisionAtBottom(getXCollision(), getY())){
                    yCurrent += Constant.SPEED_GAME + speedDownIncresed;
                    
                    
                }else {
                    speedDownIncresed = 0;
                    setState(STATE_JUMP_DOWN);
                }
                
                // Ledge grabs are probed only from the fourth frame of the fall, after
                // counterFallDown passes 3.
                counterFallDown++;
                
                if(counterFallDown > 3){
                    BoxUtil.isCollisionAtTopOnHud(getXCollision(), getY());
                }

                break;

            case STATE_GO_UP_ON_HUD:

                // After the climb animation, the hero is placed on the go-up shape above, if one
                // is found, and then stands up.
                if(animGoUpOnHud.isAnimationOver()){
                    animGoUpOnHud.reset();

                    if(BoxUtil.isCollisionAtTopOnGoUpDownHud(getXCollision(), getY()) != null){
                        AddedShape addedShape = BoxUtil.isCollisionAtTopOnGoUpDownHud(getXCollision(), getY());
                        
                        if(addedShape.getUserData().equalsIgnoreCase("right")){
                            
                            // For a "right" shape the hero ends on its right edge: shape x 1000,
                            // width 200 and xCurrent 400 give X_CAM 800, so world x is 1200.
                            Constant.X_CAM = addedShape.getX() + addedShape.getShape().getWidth() - xCurrent;
                        }else {
                            
                            Constant.X_CAM = addedShape.getX() - xCurrent;
                        }
                        
                        // Moves the feet to the shape's top, shifting Y_CAM so the view pans
                        // smoothly.
                        setYHeroWithYCam(addedShape.getY());
                        
                        BoxUtil.isCollisionAtBottom(getXCollision(), getY());
                    }
                    
                    
                    setState(STATE_STAND_UP);
                    
                }

                break;
            case STATE_GO_DOWN_ON_HUD:
                if(animGoDownOnHud.isAnimationOver()){
                    // The feet end one body height below the shape's top; the state is left
                    // unchanged here and input moves the hero on.
                    setYHeroWithYCam(addedShapeGoUpDownHud.getY() + getHeight());
                }
                break;
            case STATE_GOING_TO_DIE:
                // counterGoingToDie continues from the walk-off count, and each unsupported frame
                // adds speedDownFix to the fall speed.
                counterGoingToDie++;
                
                if(!BoxUtil.isCollisionAtBottom(getXCollision(), getY())){
                    yCurrent += Constant.SPEED_GAME + speedDownIncresed;
                    speedDownIncresed += speedDownFix;
                }else if(GOING_TO_DIE_AND_DIE < counterGoingToDie){
                    speedDownIncresed = 0;
                    counterGoingToDie = 0;
                    setState(STATE_JUMP_DOWN);
                    if(getInstance().getHealth() >= 0){
                        setHealth(health + 10);
                    }
                }else if(GOING_TO_DIE_HURT < counterGoingToDie){
                    if(getInstance().getHealth() >= 0){
                        setHealth(healthOnHurtDown);
                    }
                    
                    counterGoingToDie = 0;
                    speedDownIncresed = 0;
                    setState(STATE_JUMP_DOWN);
                }else{
                    counterGoingToDie = 0;
                    speedDownIncresed = 0;
                    setState(STATE_JUMP_DOWN);
                }
                
                // Landing branches zero the counter, so only a fall that stays airborne beyond 80
                // frames dies here.
                if(GOING_TO_DIE_LOOP < counterGoingToDie){
                    speedDownIncresed = 0;
                    counterGoingToDie = 0;
                    setState(STATE_DIE);
                    if(getInstance().getHealth() >= 0){
                        setHealth(health + 10);
                    }
                }
                
                break;
            case STATE_DIE:
                // Once the death animation ends, a completed checkpoint leads to revive and its
                // absence to game over.
                if(animDie.isAnimationOver()){
                    MenuGamePlayHud.getInstance().setHartRemove();
                    CustomAnalytics.HeroDied();
                    AddedShape addedShape = BoxUtil.findCheckePointComplited();
                    if(addedShape == null){
                        PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_OVER);
                    }else{
                        PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_REVIVE);
                    }
                    
                }
                
                break;
            case STATE_HANG_ON_ROPE:
                
                
                // Climbs until a top stopper is hit; moving down continues only while the hero
                // still overlaps the rope, so sliding off the bottom starts a fall.
                if(isUpOnRope == 1 && !BoxUtil.isCollisionAtTopStoper(getXCollision(), getY())){
                    yCurrent -= Constant.SPEED_GAME_SLOW;
                    
                    
                }else if(isUpOnRope == -1){
                    if(BoxUtil.checkHeroCollisionWithAddedShape(addedShapeRope, getXCollision(), getY())){
                        
                        // Descends at 1.5 times the slow speed: 4 gives 4 + 2 = 6 per frame.
                        yCurrent += Constant.SPEED_GAME_SLOW + (Constant.SPEED_GAME_SLOW>>1);
                    }else{
                        setState(STATE_GOING_TO_DIE);
                         
                    }
                }
                
                break;
            case STATE_SIT_DOWN:
                checkOnPlatform();
                break;
                
            case STATE_SLIDING:              
                
                // The camera follows the walker while xCurrent stays fixed, and yCurrent takes the
                // walker's y.
                if(!lineWalkerSlidingLine.isOver()){
                    lineWalkerSlidingLine.update(Constant.SPEED_GAME);
                    Constant.X_CAM = lineWalkerSlidingLine.getX() - xCurrent;
                    yCurrent = lineWalkerSlidingLine.getY();
                    // On the frame the walk ends, two more steps are applied and the camera and y
                    // are taken again before the state changes next frame.
                    if(lineWalkerSlidingLine.isOver()){
                        lineWalkerSlidingLine.update(Constant.SPEED_GAME);
                        lineWalkerSlidingLine.update(Constant.SPEED_GAME);
                        Constant.X_CAM = lineWalkerSlidingLine.getX() - xCurrent;
                        yCurrent = lineWalkerSlidingLine.getY();
                    }
                }else{
                    // Clearing the fall accumulators prevents a slide from being counted as a fall
                    // once the hero stands.
                    speedDownIncresed = 0;
                    counterGoingToDie = 0;
                    setState(STATE_STAND);
                }
                
                break;
                
            case STATE_BOX_PUSH:
                
                checkOnPlatform();
                // Pushing moves at half the slow speed, so a slow speed of 6 moves the camera and
                // box by 3.
                int speedWalkPushBox = Constant.SPEED_GAME_SLOW >> 1;
                // The box's own rectangle is tested against stoppers; when it is blocked, the
                // camera does not move and the box handles the contact.
                AddedShape addedShapeStoper = BoxUtil.isCollisionOnStoperWithBoxPush(boxPush.addedShapeBox.getX(), boxPush.addedShapeBox.getY(), boxPush.getWidth(), boxPush.getHeight());
                if(addedShapeStoper == null){
                    if (directionWalking == DIRECTION_RIGHT) {
                        Constant.X_CAM += speedWalkPushBox;
                        boxPush.setBoxMoving(speedWalkPushBox);
                    } else {
                        Constant.X_CAM -= speedWalkPushBox;
                        boxPush.setBoxMoving(-speedWalkPushBox);

                    }
                }else{
                     
                    boxPush.setBoxMovingCollideOnStoper(addedShapeStoper);
                }
                break;

        }
        
        // Runs after the state step, so on-screen objects are updated from this frame's camera and
        // hitbox.
        RunnerManager.getManager().update(Constant.X_CAM, 0, Constant.WIDTH, Constant.HEIGHT, getInstance().getXCollision(), getInstance().getYCollision(), getInstance().getWidth(), getInstance().getHeight());
        
    }

    /**
     * Ground check for standing, walking, crouching and pushing states: it falls with growing
     * speed when unsupported, crouches if something blocks the head, and otherwise clears the fall
     * counters.
     */
    private boolean checkOnPlatform() {

        boolean isOntopOfPlatform = false;
        // With SPEED_GAME 10 and speedDownFix 2, the unsupported frames drop 10, 12, 14 and so on,
        // and the sixth frame passes GOING_TO_DOWN and starts STATE_GOING_TO_DIE.
        if (!BoxUtil.isCollisionAtBottom(getXCollision(), getY())) {
            yCurrent += Constant.SPEED_GAME + speedDownIncresed;
            counterGoingToDie++;

            speedDownIncresed += speedDownFix;
            if (GOING_TO_DOWN < counterGoingToDie) {
                setState(STATE_GOING_TO_DIE);
            }
        } else if(BoxUtil.isCollisionAtTopHead(getXCollision(), getY())) {
            
            // A low ceiling forces the crouch.
            setState(Hero.STATE_SIT_DOWN);
            
        } else {
            
            speedDownIncresed = 0;
            counterGoingToDie = 0;
            isOntopOfPlatform = true;
        }

        return isOntopOfPlatform;
    }
    
    /**
     * Undoes the scroll of the current frame when the hero runs into a stopper, using the same
     * speed the state moved with, then refreshes RunnerManager; nothing happens while going down
     * from a ledge.
     */
    public void heroPuchBackOnStoper(){
        if(state != STATE_GO_DOWN_ON_HUD){
            
            // Jump-walk is pushed back by 1.1 times its step, truncated to int, so a step of 10
            // moves X_CAM back 11.
            if(state == STATE_JUMP_WALK){
                IS_BG_MOVING_STOP = true;
                if(directionWalking == Hero.DIRECTION_RIGHT)
                    Constant.X_CAM -= 1.1 * Constant.SPEED_GAME_JUMP_WALK;
                else {
                    
                    Constant.X_CAM += 1.1 * Constant.SPEED_GAME_JUMP_WALK;
                }
            }else if (JoyStick.SPEED == JoyStick.SLOW || state == STATE_SIT_WALK){
                // Slow walking and crouch-walking both moved at SPEED_GAME_SLOW, so that is the
                // amount undone.
                if(directionWalking == DIRECTION_RIGHT)
                    Constant.X_CAM -= Constant.SPEED_GAME_SLOW;
                else{
                    
                    Constant.X_CAM += Constant.SPEED_GAME_SLOW;
                }
                
            }else{
                if(directionWalking == DIRECTION_RIGHT)
                    Constant.X_CAM -= Constant.SPEED_GAME;
                else {
                    
                    Constant.X_CAM += Constant.SPEED_GAME;
                }
            }
            // RunnerManager must see the corrected camera before the next collision checks.
            RunnerManager.getManager().update(Constant.X_CAM, 0, Constant.WIDTH, Constant.HEIGHT, getInstance().getXCollision(), getInstance().getYCollision(), getInstance().getWidth(), getInstance().getHeight());
            
        }
    }
    
    
    
    
    /**
     * The box being pushed; STATE_BOX_PUSH reads its shape and size every update.
     */
    public CustomBoxPush boxPush;
    
    /**
     * Starts pushing only when the gap between the hero's facing side and the box is between 1 and
     * HEIGHT_BOTTOM; facing right with collision x 100, width 40 and box x 150 gives a gap of 10.
     */
    public void setBoxPush(CustomBoxPush boxPush){
        int distance;
        if(getState() != STATE_BOX_PUSH){
            if(directionWalking == DIRECTION_RIGHT){
                distance = boxPush.getBoxX() - (getXCollision() + getWidth());
            }else {
                distance = getXCollision() - (boxPush.getBoxX() + boxPush.getWidth());
            }
            if(distance > 0 && distance <= CustomBoxPush.HEIGHT_BOTTOM){
                setState(STATE_BOX_PUSH);
                this.boxPush = boxPush;
            }
        }
       
    }
    
    /**
     * Repeats the same gap test while pushing, so setControlAngle keeps STATE_BOX_PUSH instead of
     * switching to walking while the box is still within reach.
     */
    private boolean isBoxPush(){
        int distance;
        boolean is = false;
        if(state == STATE_BOX_PUSH){
            if(directionWalking == DIRECTION_RIGHT){
                distance = boxPush.getBoxX() - (getXCollision() + getWidth());
            }else {
                distance = getXCollision() - (boxPush.getBoxX() + boxPush.getWidth());
            }
            if(distance > 0 && distance <= CustomBoxPush.HEIGHT_BOTTOM){
                is = true;
            }
        }
       return is;
    }
    
    /**
     * Single entry point for state changes; each check below compares the old Hero.state with the
     * requested state, and the new value is stored only at the end.
     */
    public void setState(byte state) {
        // Once dead, every request except STATE_DIE is ignored; requesting STATE_DIE again still
        // passes and restarts the death animation.
        if(!(Hero.state == Hero.STATE_DIE && state != Hero.STATE_DIE)){
        
            // Sound and arc are set up only on entering a jump state from a different one, so
            // repeated requests during a jump do not restart it.
            if ((state == Hero.STATE_JUMP_WALK && Hero.state != Hero.STATE_JUMP_WALK) || (state == Hero.STATE_JUMP && Hero.state != Hero.STATE_JUMP)
                    || (state == Hero.STATE_JUMP_NEXT_HUD && Hero.state != Hero.STATE_JUMP_NEXT_HUD)) {
                SoundManager.getInstance().playSound(SoundManager.SOUND_HERO_JUMP);
                // The next-ledge arc starts 20% of the body height above the feet and rises 70% of
                // it at six times the base speed; getHeight() still reflects the old state here.
                if(state == Hero.STATE_JUMP_NEXT_HUD){
                    getInstance().animJumpNextHud.reset();
                    getInstance().projectileMotion.initFromHeight(xCurrent, getInstance().getY() - (int)(getInstance().getHeight() * .2), (int) (getInstance().getHeight() * .7), 90);
                    getInstance().projectileMotion.setUpdateSpeed(Constant.SPEED_GAME_JUMP_FIX * 6);
                }else if(state == Hero.STATE_JUMP){
                    // A standing jump rises half the body height at four times the base speed.
                    getInstance().projectileMotion.initFromHeight(xCurrent, getInstance().getY(), (int) (getInstance().getHeight() * .5), 90);
                    getInstance().projectileMotion.setUpdateSpeed(Constant.SPEED_GAME_JUMP_FIX * 4);
                }else {
                    // A jump-walk rises 35% of the height on "lres" and 30% otherwise, at four
                    // times the base speed (<< 2).
                    if(Resources.getResDirectory() == "lres"){
                        getInstance().projectileMotion.initFromHeight(xCurrent, getInstance().getY(), (int) (getInstance().getHeight() * .35), 90);
                    }else{
                        getInstance().projectileMotion.initFromHeight(xCurrent, getInstance().getY(), (int) (getInstance().getHeight() * .3), 90);
                    }
                    // << 2 multiplies by four, matching the standing jump's speed.
                    getInstance().projectileMotion.setUpdateSpeed(Constant.SPEED_GAME_JUMP_FIX << 2);
                }
    
            }
            
            // Resets needed when entering these states: the climb animation restarts, the
            // fall-frame counter is zeroed, and the death animation replays.
            if(state == Hero.STATE_GO_UP_ON_HUD){
                getInstance().animGoUpOnHud.reset();
            }else if(state == Hero.STATE_FALL_DOWN){
                
                getInstance().counterFallDown = 0;
            }else if(state == Hero.STATE_DIE){
                getInstance().animDie.reset();
            }
            // The looping slide sound starts when entering STATE_SLIDING and stops when leaving
            // it.
            if(Hero.state == Hero.STATE_SLIDING && state != Hero.STATE_SLIDING){
                SoundManager.getInstance().stopSound(SoundManager.SOUND_SLIDING);
            }else if(Hero.state != Hero.STATE_SLIDING && state == Hero.STATE_SLIDING){
                SoundManager.getInstance().playSound(SoundManager.SOUND_SLIDING, true);
            }
            
            // A rope stays attached through the jump-walk off it, because a jump-walk request
            // keeps it, and is released at the next change made while not on the rope, such as the
            // landing.
            if((Hero.state != STATE_HANG_ON_ROPE) && (state != Hero.STATE_JUMP_WALK) && (getInstance().addedShapeRope != null)){
                getInstance().setAddedShapeRope(null);
            }else if((Hero.state != STATE_HANG_ON_CHAIN) && (state != Hero.STATE_JUMP_WALK) && (getInstance().addedShapeChain != null)){
                getInstance().setAddedShapeChain(null);
            }else if((Hero.state != STATE_SLIDING) && (state != Hero.STATE_JUMP_WALK) && (getInstance().addedShapeSlidingLine != null)){
                getInstance().setAddedShapeSlidingLine(null);
            }
            
            
            // Leaving a ledge for the next-ledge jump keeps its collision flag so it cannot be
            // grabbed again during that jump; any other exit clears the flag so the ledge can be
            // grabbed again.
            if ((Hero.state == Hero.STATE_HANG_ON_HUD) && (state != STATE_HANG_ON_HUD) && getInstance().addedShapeHud != null) {
                if(state == Hero.STATE_JUMP_NEXT_HUD){
                    getInstance().isHudHold = false;
                }else {
                    getInstance().addedShapeHud.setCollisionOccured(false);
                }
            }else if(state != STATE_HANG_ON_HUD && state != Hero.STATE_JUMP && getInstance().addedShapeHud != null && getInstance().addedShapeHud.isCollisionOccured()){
                // For states other than hanging or a plain jump, a ledge still flagged as collided
                // is made available again.
                getInstance().addedShapeHud.setCollisionOccured(false);
            }
            
            // A walk request while hanging keeps the hero hanging, so the joystick alone does not
            // drop it from the ledge.
            if((Hero.state == Hero.STATE_HANG_ON_HUD) && (state == Hero.STATE_WALK)){
                state = Hero.STATE_HANG_ON_HUD;
            }
            
            // For ledge states, the facing is turned to match the ledge's "right" or "left" side.
            if((state == Hero.STATE_GO_UP_ON_HUD || state == Hero.STATE_FALL_DOWN || state == Hero.STATE_JUMP_NEXT_HUD || state == Hero.STATE_HANG_ON_HUD) && (getInstance().addedShapeHud != null)){
                if((getInstance().addedShapeHud.getUserData().equalsIgnoreCase("right") && getInstance().directionWalking != DIRECTION_RIGHT) || (getInstance().addedShapeHud.getUserData().equalsIgnoreCase("left") &&  getInstance().directionWalking != DIRECTION_LEFT)){
                    if(getInstance().directionWalking == DIRECTION_LEFT){
                        getInstance().directionWalking = DIRECTION_RIGHT;
                    }else {
                        getInstance().directionWalking = DIRECTION_LEFT;
                    }
                    
                    
                }
                
                
            }
            
            
            // Every landing makes stoppers and ledges able to trigger again.
            if(state  == Hero.STATE_JUMP_DOWN){
                getInstance().resetStoperAndHud();
            }
            
            // A joystick reset deferred by pointerReleased during a jump-walk is applied when the
            // hero next stands.
            if (getInstance().isResetJoyStik && state == Hero.STATE_STAND) {
                getInstance().isResetJoyStik = false;
                JoyStick.getInstance().resetIngamePlay();
            }
            // Stored last so every comparison above sees the previous state.
            Hero.state = state;
            
        } // if DIE state no othe move
    }
    
    /**
     * Called on each entry to STATE_JUMP_DOWN, scanning only RunnerManager's current on-screen
     * objects.
     */
    public void resetStoperAndHud(){
        
        for (int j = 0; j < RunnerManager.getManager().getOnScreenObjects().size(); j++) {
            AddedShape addedShapeNew = RunnerManager.getManager().getOnScreenObjects().elementAt(j);
            // Only rectangle shapes are checked: listed stopper ids and hang-on-hud shapes lose their
            // collision flag on landing, so they can fire again.
            if (addedShapeNew.getShape() instanceof RectangleShape) {
                for (int k = 0; k < Constant.HERO_STOP_USED_SHAPE.length; k++) {
                    if (addedShapeNew.getShape().getId() == Constant.HERO_STOP_USED_SHAPE[k]) {
                        addedShapeNew.setCollisionOccured(false);
                    }
                }
                
                if(addedShapeNew.getShape().getId() == Constant.HERO_HANG_ON_HUD_SAHAP){
                    addedShapeNew.setCollisionOccured(false);
                }
                
            }
        }
           
        
    }
    
    /**
     * Touch input is ignored while jumping, jump-walking, falling from a ledge, dead or powering
     * up. The HUD handles a touch first, and the throw and sword buttons are checked only when it
     * does not consume it and the hero is not sliding.
     */
    public void pointerPressed(int x, int y, int ptrId) {
        
        if(state != STATE_JUMP && state !=STATE_JUMP_WALK && state != STATE_FALL_DOWN  && state != STATE_DIE && state != STATE_POWER_UP){
            if(state !=  Hero.STATE_SLIDING){
                if(!MenuGamePlayHud.getInstance().pointerPressed(x, y, ptrId)){
                    
                    
                    if(MenuGamePlayHud.getInstance().pointerPressedButtonAttackedChaku(x, y, ptrId)){
                        // A throw needs ammunition; from standing it plays the effect, and from
                        // crouching or crouch-walking it plays the crouching animation. The count
                        // drops later, at the release frame.
                        if(state == Hero.STATE_STAND && CHAKU_COUNTER > 0 && state != STATE_ATTACKED_CHAKU){
                            
                            animAttackedChaku.reset();
                            setState(Hero.STATE_ATTACKED_CHAKU);
                        }else if(CHAKU_COUNTER > 0  && state != STATE_ATTACKED_CHAKU_SIT_DOWN && (state == Hero.STATE_SIT_DOWN  || state == Hero.STATE_SIT_WALK)){
                            
                            animAttackedChakuSitDown.reset();
                            setState(STATE_ATTACKED_CHAKU_SIT_DOWN);
                        }
                        
                        
                    }else if(state == Hero.STATE_STAND){
                        if(MenuGamePlayHud.getInstance().pointerPressedButtonAttackedSward(x, y, ptrId)){
                            
                            // The combo restarts after more than 50 idle frames; within it, taps
                            // one to five give sword 1, sword 1, leg, sword 2, sword 1.
                            if(counterAttackedAnimSequence > 50){
                                attackedAnimSequence = 0;
                            }
                            
                            
                            if((attackedAnimSequence % 4) == 0 || (attackedAnimSequence % 4) == 1){
                                attackedTypeSward = ATTACKED_TYPE_SWARD_1;
                                SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_HIT);
                            }else if((attackedAnimSequence % 4) == 2){
                                attackedTypeSward = ATTACKED_TYPE_LEG;
                                SoundManager.getInstance().playSound(SoundManager.SOUND_KNIFE_THROW);
                            }else {
                                attackedTypeSward = ATTACKED_TYPE_SWARD_2;
                                SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_HIT);
                            }
                            
                            
                            // The counter is zeroed so the next tap continues the combo if it
                            // comes within 50 frames.
                            attackedAnimSequence++;
                            counterAttackedAnimSequence = 0;
                            setState(Hero.STATE_ATTACKED_SWARD);
                            
                            
                        }
                    }
                }
            }
                
            // Power-up is only available from standing and also restarts the HUD's power-up wait
            // counter.
            if(state == Hero.STATE_STAND && MenuGamePlayHud.getInstance().pointerPressedButtonPowerup(x, y, ptrId)){
                MenuGamePlayHud.getInstance().counterWaitTimePowerUp = 0;
                setState(STATE_POWER_UP);
                CustomAnalytics.PowerupUsed();
                SoundManager.getInstance().playSound(SoundManager.SOUND_HERO_POWER_UP);
                isUpOnRope = 0;
            }else if(MenuGamePlayHud.getInstance().pointerPressedButtonJump(x, y, ptrId)) {
                if(getState() != STATE_GOING_TO_DIE  
                        && state != Hero.STATE_JUMP_NEXT_HUD && state != Hero.STATE_GO_UP_ON_HUD){
                    // Hanging and facing the ledge's side leads to a climb when a go-up shape is
                    // above, otherwise to a jump toward the next ledge; facing away gives a
                    // jump-walk off the ledge.
                    if(state ==  Hero.STATE_HANG_ON_HUD && getInstance().addedShapeHud != null){
                        if((getInstance().addedShapeHud.getUserData().equalsIgnoreCase("right") && getInstance().directionWalking == DIRECTION_RIGHT) || (getInstance().addedShapeHud.getUserData().equalsIgnoreCase("left") && getInstance().directionWalking == DIRECTION_LEFT)){
                            if(BoxUtil.isCollisionAtTopOnGoUpDownHud(getXCollision(), getY()) == null)
                                setState(Hero.STATE_JUMP_NEXT_HUD);
                            else
                                setState(STATE_GO_UP_ON_HUD);
                        }else {
                            setState(STATE_JUMP_WALK);
                        }
                    }else{
                        setState(STATE_JUMP_WALK);
                    }
                    
                    
                    isUpOnRope = 0;
                }
                
            }
        }
        
    }
    
    /**
     * Releasing the joystick pointer mid jump-walk defers the joystick reset until setState
     * reaches STATE_STAND; otherwise a HUD release returns ground states to standing, or to
     * crouching if the stick's crouch flag is set.
     */
    public void pointerReleased(int x, int y, int ptrId){

        if(JoyStick.PTR_ID == ptrId && state == Hero.STATE_JUMP_WALK){
            isResetJoyStik = true;
         
        }
        if(state != Hero.STATE_JUMP_WALK){
            if(MenuGamePlayHud.getInstance().pointerReleased(x, y, ptrId)){
                isResetJoyStik = false;
                isUpOnRope = 0;
                if(state == Hero.STATE_WALK  || state == Hero.STATE_STAND || state == Hero.STATE_SIT_DOWN || state == Hero.STATE_SIT_WALK || state == STATE_JUMP_DOWN || state == STATE_STAND_UP || state == STATE_BOX_PUSH){
                    
                    if(!JoyStick.getInstance().isDownHero()){
                        setState(STATE_STAND);
                    }else {
                        setState(STATE_SIT_DOWN);
                    }
                    
                }
            }
        }
        // Every button release is forwarded regardless of state, so the HUD buttons do not stay
        // pressed.
        if(MenuGamePlayHud.getInstance().pointerReleasedButtonJump(x, y, ptrId)){
            isUpOnRope = 0;
        }
        MenuGamePlayHud.getInstance().pointerReleasedButtonAttackedChaku(x, y, ptrId);
        MenuGamePlayHud.getInstance().pointerReleasedButtonAttackedSward(x, y, ptrId);
        MenuGamePlayHud.getInstance().pointerReleasedButtonPowerup(x, y, ptrId);
    }
    /**
     * Maps joystick drags to rope, chain and ledge controls while hanging, and to setControlAngle
     * otherwise; drags are ignored during jumps, falls, ledge climbs, death, sliding and power-up.
     */
    public void pointerDragged(int x, int y, int ptrId){
        if(MenuGamePlayHud.getInstance().pointerDragged(x, y, ptrId)){
            
            if(state != STATE_JUMP && state != STATE_JUMP_WALK && state != STATE_JUMP_NEXT_HUD && state != STATE_FALL_DOWN && state != STATE_GO_UP_ON_HUD && state != STATE_GOING_TO_DIE && state != STATE_DIE && state != STATE_SLIDING && state != STATE_POWER_UP){
                if(state == Hero.STATE_HANG_ON_ROPE){
                    
                    
                        // The branches run in order, so on a rope 24 to 156 climbs down and 204 to
                        // 335 climbs up, leaving 157 to 203 for a left turn and 336 to 23 for a
                        // right turn.
                        if(JoyStick.ANGLE > 23 && JoyStick.ANGLE < 157){
                            isUpOnRope = -1;
                            
                        }else if(JoyStick.ANGLE > 203 && JoyStick.ANGLE < 336){
                            isUpOnRope = 1;
                            
                        }else if(JoyStick.ANGLE > 135 && JoyStick.ANGLE < 225){
                            // Turning on a rope moves the camera so the hero hangs on the rope's
                            // left or right edge.
                            directionWalking = DIRECTION_LEFT;
                            Constant.X_CAM = addedShapeRope.getX() - xCurrent;
                        }else if(JoyStick.ANGLE > 315 || JoyStick.ANGLE < 45){
                            directionWalking = DIRECTION_RIGHT;
                            Constant.X_CAM = addedShapeRope.getX() + addedShapeRope.getShape().getWidth() - xCurrent;
                        }
                    
                    
                }else if (state == Hero.STATE_HANG_ON_CHAIN){
                
                        // A chain takes only fast left or right pushes, storing the swing side in
                        // isUpOnRope.
                        if(JoyStick.ANGLE > 135 && JoyStick.ANGLE < 225 && JoyStick.SPEED == JoyStick.FAST){
                            isUpOnRope = -1;
                            
                        }else if((JoyStick.ANGLE > 315 || JoyStick.ANGLE < 45)  && JoyStick.SPEED == JoyStick.FAST){
                            isUpOnRope = 1;
                        }
                    
                    
                }else if(state ==  Hero.STATE_HANG_ON_HUD){
                    // On a ledge, a fast push down lets go, a fast push up climbs or jumps once
                    // isHudHold is set, and left or right only turns the hero.
                    if(JoyStick.ANGLE > 45 && JoyStick.ANGLE < 135 && JoyStick.SPEED == JoyStick.FAST){
                        setState(STATE_FALL_DOWN);
                    }else if(JoyStick.ANGLE > 225 && JoyStick.ANGLE < 315 && JoyStick.SPEED == JoyStick.FAST && isHudHold){
                        // A go-up shape above means climbing onto it; otherwise the jump goes to
                        // the next ledge.
                        if(BoxUtil.isCollisionAtTopOnGoUpDownHud(getXCollision(), getY()) == null)
                            setState(STATE_JUMP_NEXT_HUD);
                        else
                            setState(STATE_GO_UP_ON_HUD);
                            
                    }else if(JoyStick.ANGLE > 135 && JoyStick.ANGLE < 225){
                        // On level 0, for one ledge id and with no help on screen, turning left
                        // reveals the jump button and points a help hand at it.
                        if(Constant.CURRENT_LEVEL_ID == 0 && addedShapeHud.getId() == 28228 && HelpManager.getInstance().getHelpsList().size() == 0){
                            MenuGamePlayHud.getInstance().setVisibleButtonJump(true);
                            HelpManager.getInstance().addHelpHand(MenuGamePlayHud.getInstance().getButtonJump().getX(), MenuGamePlayHud.getInstance().getButtonJump().getY(), Constant.IMG_BUTTON_DISELECTED.getWidth(), Constant.IMG_BUTTON_DISELECTED.getHeight(), 0, -(Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1) , 225);
                        }
                        
                        directionWalking = DIRECTION_LEFT;
                    }else if(JoyStick.ANGLE > 315 || JoyStick.ANGLE < 45){
                        directionWalking = DIRECTION_RIGHT;
                    }
                }else{
                    setControlAngle(JoyStick.ANGLE);
                }
            }
        }
        

        
    }
    
    /**
     * The throw and power-up effects end here and the hero returns to standing; the effect is
     * reset so it starts from its first frame next time.
     */
    @Override
    public void effectOver(Effect effect) {
        if(state == STATE_ATTACKED_SWARD || state == STATE_ATTACKED_CHAKU){
            effect.reset();
            setState(STATE_STAND);
        }else if(state == STATE_POWER_UP){
            effect.reset();
            setState(STATE_STAND);
        }
    }
    
    /**
     * The standing throw releases at effect frame 3. Its start y is getYCollision() + height / 4 -
     * getYCam(), which equals Y_CAM - 3/4 of the height, so an 80 px hero throws 60 px above its
     * drawn feet.
     */
    @Override
    public void effectTimeFrameChanged(int index, Effect effect) {
        if(state == STATE_ATTACKED_CHAKU && index == 3){
            
            CHAKU_COUNTER--;
            LineWalker bwChaku = new LineWalker();
            // The path runs from one body width in front of the hero to the screen edge it faces,
            // at a constant height.
            bwChaku.init(getX() + (directionWalking == DIRECTION_RIGHT ? getWidth() : -getWidth()),
                    getYCollision() + (getHeight() >> 2) - getYCam(), directionWalking == DIRECTION_RIGHT ? Constant.WIDTH : 0, getYCollision() + (getHeight() >> 2) - getYCam());
            
            // The angle passed is 0 for a throw to the right and 180 for one to the left.
            BulletGeneretor.addBulletHero(bwChaku, directionWalking == DIRECTION_RIGHT ? 0 : 180, damageChaku);
            
            SoundManager.getInstance().playSound(SoundManager.SOUND_KNIFE_THROW);
        }else if(state == STATE_POWER_UP && index > 2 && index < 16 && index % 3 == 0){
            // powerup hits nearby enemies on every third frame
            findAddedShapeCustomControlOnPowerup();
        }
    }
    
    /**
     * Melee hit test: the first on-screen enemy within a quarter screen width whose box overlaps
     * the sword box is damaged, and true is returned after it, so one swing hits one enemy.
     */
    private boolean findAddedShapeCustomControl(){
        for(int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++){
            AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
            if(addedShape.getShape() instanceof Enemies){
                 // Enemy screen x is its world x minus the runner camera; the sword box sits in
                 // front of the hero, shifted left by its own width when facing left.
                 if(Math.abs((xCurrent + (directionWalking == DIRECTION_RIGHT ? 0 : -rectAttackedSward.getWidth())) - (addedShape.getX() - RunnerManager.getManager().getCurrentCamX())) < Constant.WIDTH >> 2){
                     // The enemy box is taken as extending one shape width to the left of its x.
                     if(com.garlevel.util.Util.isRectCollision(xCurrent + (directionWalking == DIRECTION_RIGHT ? 0 : -rectAttackedSward.getWidth()), getY(), rectAttackedSward.getWidth(), rectAttackedSward.getHeight(), addedShape.getX() - RunnerManager.getManager().getCurrentCamX() - addedShape.getShape().getWidth(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())){

                         if(((Enemies)addedShape.getShape()).getHealth() >= 0){
                             ((Enemies)addedShape.getShape()).setHealth(damageAttackeSward, addedShape.getY() - (addedShape.getShape().getHeight() >> 1));
                         }

                         // true is returned even when the enemy's health was already below zero,
                         // so the hit sound still plays.
                         return true;
                    }
                }
            }
            
        }
        return false;
        
    }
    
    /**
     * Power-up hit test: unlike the sword, it does not stop at the first enemy, so every
     * overlapping enemy on screen takes damageAttackedPowerup on each hit frame.
     */
    private boolean findAddedShapeCustomControlOnPowerup(){

        for(int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++){
            AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
            if(addedShape.getShape() instanceof Enemies){
                 if(com.garlevel.util.Util.isRectCollision(xCurrent + (directionWalking == DIRECTION_RIGHT ? 0 : -rectAttackedSward.getWidth()), getY(), rectAttackedSward.getWidth(), rectAttackedSward.getHeight(),  addedShape.getX() - RunnerManager.getManager().getCurrentCamX() - addedShape.getShape().getWidth(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())){
                    // This box spans one sword width on each side of the hero.
                    if(com.garlevel.util.Util.isRectCollision(xCurrent - rectAttackedSward.getWidth(), getY(), rectAttackedSward.getWidth() << 1, rectAttackedSward.getHeight(),  addedShape.getX() - RunnerManager.getManager().getCurrentCamX() - addedShape.getShape().getWidth(), addedShape.getY(), addedShape.getShape().getWidth(), addedShape.getShape().getHeight())){


                        if(((Enemies)addedShape.getShape()).getHealth() >= 0){
                            ((Enemies)addedShape.getShape()).setHealth(damageAttackedPowerup, addedShape.getY() - (addedShape.getShape().getHeight() >> 1));
                        }
                    }
                }
                
            }
            
        }
        return false;
        
    }
    /**
     * Destroys enemy projectiles of the listed kinds that overlap the sword box; it runs on each
     * frame change of the two sword animations.
     */
    public void findChaku(){
        for(int i = 0; i < BulletGeneretor.getBulletsVolder().size(); i++){
            IBulletListerner iBulletListerner = BulletGeneretor.getBulletsVolder().elementAt(i);
            if(iBulletListerner instanceof BulletChakuEnemie || iBulletListerner instanceof BulletArcharEnemie
                || iBulletListerner instanceof BulletAxeEnemie || iBulletListerner instanceof BulletArcharWolfEnemie
                    || iBulletListerner instanceof BulletMagicianEnemie){
                
                
                // A quarter-screen distance filter skips the box test for far-off projectiles.
                if(Math.abs(iBulletListerner.getX() - (xCurrent + (directionWalking == DIRECTION_RIGHT ? 0 : -rectAttackedSward.getWidth()))) < Constant.WIDTH >> 2){
                    // Here the sword box is raised by a body height above getY(), compared with
                    // the enemy test.
                    if(com.garlevel.util.Util.isRectCollision(xCurrent + (directionWalking == DIRECTION_RIGHT ? 0 : -rectAttackedSward.getWidth()), getY() - getHeight(), rectAttackedSward.getWidth(), rectAttackedSward.getHeight(), iBulletListerner.getX() - iBulletListerner.getWidth(), iBulletListerner.getY(), iBulletListerner.getWidth(), iBulletListerner.getHeight()))
                    {
                        
                        if(iBulletListerner instanceof BulletChakuEnemie){
                            ((BulletChakuEnemie)iBulletListerner).setDestroy(true);
                        }else if(iBulletListerner instanceof BulletArcharEnemie){
                            ((BulletArcharEnemie)iBulletListerner).setDestroy(true);
                        }else if(iBulletListerner instanceof BulletAxeEnemie){
                            ((BulletAxeEnemie)iBulletListerner).setDestroy(true);
                        }else if(iBulletListerner instanceof BulletArcharWolfEnemie){
                            ((BulletArcharWolfEnemie)iBulletListerner).setDestroy(true);
                        }else if(iBulletListerner instanceof BulletMagicianEnemie){
                            ((BulletMagicianEnemie)iBulletListerner).setDestroy(true);
                        }
                        
                    }
                }
            }
            
        }
    }
    
    /**
     * When a melee animation ends the hero stands; the crouching throw returns to crouching only
     * if the joystick is fast and pointing down.
     */
    @Override
    public void animationOver(GAnim p) {
        if(state == STATE_ATTACKED_SWARD || state == STATE_ATTACKED_CHAKU){
            p.reset();
            setState(STATE_STAND);
            
            
        }else if(state == STATE_ATTACKED_CHAKU_SIT_DOWN)  {
            p.reset();
            // JoyStick.SPEED is set to 2 before the test below reads it.
            JoyStick.SPEED = 2;
            
            if (JoyStick.SPEED == JoyStick.FAST && ((JoyStick.ANGLE > 23 && JoyStick.ANGLE < 157))) {
                setState(STATE_SIT_DOWN);
            } else {
                setState(STATE_STAND);
            }
            
        }
    }

    
    
    /**
     * Melee hits land on a fixed animation frame; the crouching throw releases at animation frame
     * 1.
     */
    @Override
    public void frameChanged(GAnim p) {
        if(state == STATE_ATTACKED_SWARD ){
            
            if(attackedTypeSward == ATTACKED_TYPE_SWARD_1 || attackedTypeSward == ATTACKED_TYPE_SWARD_2){
                
                
                // Sword moves hit at frame 3, and the sword sound plays only if an enemy was
                // struck.
                if(p.getCurrentFrameIndex() == 3){
                    if(findAddedShapeCustomControl() && state == STATE_ATTACKED_SWARD){
                        SoundManager.getInstance().playSound(SoundManager.SOUND_SWORD_ATTACK);
                    }
                
                }
                // Projectiles are checked on every sword frame change, not only the hit frame.
                findChaku();
            }else {
                // The leg attack hits at frame 2 and plays no sound of its own here.
                if(p.getCurrentFrameIndex() == 2){
                    findAddedShapeCustomControl();
                }
                
            }
            
        }else if(state == STATE_ATTACKED_CHAKU_SIT_DOWN && p.getAnimationCurrentFrame() == 1){

            
            // Start y is getYCollision() + getHeight() + offset - getYCam(), which reduces to
            // Y_CAM + posAttackedChakuSitDown[1], so the crouching throw follows the sheet's throw
            // point.
            CHAKU_COUNTER--;
            LineWalker bwChaku = new LineWalker();
            bwChaku.init(getX() + (directionWalking == DIRECTION_RIGHT ? posAttackedChakuSitDown[0] : -posAttackedChakuSitDown[0]),
                    getYCollision() + getHeight() + posAttackedChakuSitDown[1] - getYCam(), directionWalking == DIRECTION_RIGHT ? Constant.WIDTH : 0, getYCollision() + getHeight() + posAttackedChakuSitDown[1] - getYCam());
            
            BulletGeneretor.addBulletHero(bwChaku, directionWalking == DIRECTION_RIGHT ? 0 : 180 ,damageChaku);
            
            SoundManager.getInstance().playSound(SoundManager.SOUND_KNIFE_THROW);
        }
    }
    
    
    
    //  setter--- and  getter ---  starts 
    
    public int getXCollision() {
        // xCurrent is the centre, so the left edge is half a width back: 400 and width 50 give
        // 375.
        return xCurrent - (width >> 1);
    }
    
    public static void  setxCurrent(int x){
        xCurrent = x;
    }
    
    public static void  setyCurrent(int y){
        yCurrent = y;
    }
    
    /**
     * Top edge: the bottom y minus the height for the current state.
     */
    public int getYCollision() {
        return getY() - getHeight();
    }
    
    public int getX() {
        return xCurrent;
    }

    
    /**
     * Offset between level and screen coordinates; subtracting it from a level y gives screen y,
     * e.g. getY 900 and Y_CAM 500 give 400.
     */
    public int getYCam() {
        return getY() - Y_CAM;
    }
    
    public int getY() {

        // On a rope, the hero's y is raised by 40% of its height, so a height of 100 moves it up
        // 40.
        if(state == STATE_HANG_ON_ROPE){
            return yCurrent - (int) (height * 0.4);
        }
        
        return yCurrent;
    }
    public static int getYCurrent(){
        if (state == STATE_HANG_ON_ROPE) {
            // Being static, this cannot read the instance height, so the rope lift uses frame 15's
            // height.
            return yCurrent - (int) (getGtHero().getFrameHeight(15) * 0.4);
        }

        return yCurrent;
    }
    
    /**
     * The two getYCurrent() terms cancel, so this returns Y_CAM; every state is drawn at that y.
     */
    public static int getY_HERO() {
        return getYCurrent() + (Y_CAM - getYCurrent());
    }

    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        // Hanging and jumping use the mid-air animation's current frame height, and crouching
        // states use frame 25, so collision boxes shrink or grow with the pose.
        if((state == STATE_JUMP || state == STATE_HANG_ON_HUD || state == STATE_JUMP_NEXT_HUD) ){
            return animJumpUpMid.getCurrentFrameHeight();
        }
        
        if (state == STATE_SIT_DOWN || state == STATE_SIT_WALK || state == STATE_ATTACKED_CHAKU_SIT_DOWN) {
            return getGtHero().getFrameHeight(25);
        }
        
        return height;
    }
    
    public int getAllignment() {
        return 0;
    }

    public int lockedObjectIsOf() {
        return 0;
    }

    public static byte getState() {
        return state;
    }

    /**
     * Exposes isUpOnRope, which on a chain holds the chosen swing side.
     */
    public byte getChainLeftRight() {
        return isUpOnRope;
    }

    public byte getDirectionWalking() {
        return directionWalking;
    }
    
    /**
     * Loaded on first use from the bundled sprite-sheet resource.
     */
    public static GTantra getGtHero() {
        if(gtHero == null){
            gtHero = new GTantra();
            gtHero.Load("prem.GT", GTantra.getFileByteData("/prem.GT", PrinceTheWarriorMidlet.getMidlet()), true);
        }
        return gtHero;
    }

    /**
     * The sprite sheet is registered in ResourceManager slot 0 before the effect data is read; if
     * loading throws, the trace is printed, null is returned, and the next call tries again.
     */
    public static EffectGroup getEffectGroupHero() {
        try {
            if(effectGroupHero == null){
                ResourceManager.getInstance().setGTantraResource(0, getGtHero());
                effectGroupHero = Util.loadEffect(GTantra.getFileByteData("/prem.effect", PrinceTheWarriorMidlet.getMidlet()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return effectGroupHero;
    }

    public int getHealth() {
        return health;
    }

    /**
     * The argument is subtracted: a positive value is damage and starts the red tint, and a
     * negative value heals up to healthTotal. From 500, 50 leaves 450, and -100 gives 600, capped
     * to 500.
     */
    public void setHealth(int health){
        if(health > 0){
            counterTintRed = WAIT_TIME_TINT_RED;
        }
        this.health -= health;
        if(this.health > healthTotal){
            this.health = healthTotal;
        }
        Constant.HERO_HEALTH = this.health;
        // At zero or below, the death sound plays and the hero enters STATE_DIE, after which
        // setState accepts no other state.
        if (this.health <= 0) {
            SoundManager.getInstance().playSound(SoundManager.SOUND_ENEMY_DIE);
            setState(STATE_DIE);
        }
    }

    public int getDamageChaku() {
        return damageChaku;
    }

    public int getDamageAttackeSward() {
        return damageAttackeSward;
    }

    public int getDamageAttackedPowerup() {
        return damageAttackedPowerup;
    }

    public AddedShape getAddedShapeHud() {
        return addedShapeHud;
    }

    public GAnim getAnimHangOnHud() {
        return animHangOnHud;
    }
    
    public int getHealthTotal(){
        return healthTotal;
    }

    /**
     * Draws the red bar at full width and the green bar clipped to the remaining share of health,
     * centred a little right of the hero and one pixel above its head.
     */
    public void drawHelthHeroBar(Canvas g, int x, int y, int imgWidht, int imgHeight, int helthRemaing, int totalHelthOfCharacter, Paint paintObject){
    
        x = (x - (imgWidht>> 1) + (imgWidht >> 3));
        y = (y - imgHeight - Constant.IMG_HEALTH_BAR_BLUE.getHeight() - 1);
        
        g.drawBitmap(Constant.IMG_HEALTH_BAR_RED.getImage(), x, y , paintObject);
       
        // Multiplying before dividing keeps integer precision: a 60 px bar at 250 of 500 gives 30
        // px.
        int startHelathPercent = Constant.IMG_HEALTH_BAR_GREEN.getWidth() * (helthRemaing) / totalHelthOfCharacter;
       
        // save and restore confine the clip to the green bar.
        g.save();
        g.clipRect(x, y, x + startHelathPercent, y+Constant.IMG_HEALTH_BAR_GREEN.getHeight());
        g.drawBitmap(Constant.IMG_HEALTH_BAR_GREEN.getImage(), x, y , paintObject);
        g.restore();
        
     }

    /**
     * Releases the previous rope's collision flag and, for a new rope, moves the camera so the
     * hero grips its left edge when facing left or its right edge otherwise; setState passes null
     * to detach.
     */
    public void setAddedShapeRope(AddedShape addedShapeRope) {
        if(this.addedShapeRope != null){
            
            this.addedShapeRope.setCollisionOccured(false);
            this.addedShapeRope = null;
            
        }
        if(addedShapeRope != null){
            Constant.X_CAM = directionWalking == DIRECTION_LEFT ? (addedShapeRope.getX() - xCurrent) : (addedShapeRope.getX() + addedShapeRope.getShape().getWidth() - xCurrent);
        }
        this.addedShapeRope = addedShapeRope;
    }
    /**
     * Like setAddedShapeRope, but the released chain also has its first-rotation flag cleared.
     */
    public void setAddedShapeChain(AddedShape addedShapeChain) {
        if(this.addedShapeChain != null){
            
            ((CustomChainSwining)this.addedShapeChain.getShape()).setActiveRotationFirstTime(false);
            this.addedShapeChain.setCollisionOccured(false);
            
            ((CustomChainSwining)this.addedShapeChain.getShape()).setActiveRotationFirstTime(false);
            this.addedShapeChain.setCollisionOccured(false);
            
            ((CustomChainSwining)this.addedShapeChain.getShape()).setActiveRotationFirstTime(false);
            this.addedShapeChain.setCollisionOccured(false);
            this.addedShapeChain = null;
            
        }
        if(addedShapeChain != null){
            Constant.X_CAM = directionWalking == DIRECTION_LEFT ? (addedShapeChain.getX() - xCurrent) : (addedShapeChain.getX() + addedShapeChain.getShape().getWidth() - xCurrent);
        }
        this.addedShapeChain = addedShapeChain;
    }
    
    /**
     * Releases the previous slide line and, for a new one, sets the walker from the line's
     * endpoints in level coordinates.
     */
    public void setAddedShapeSlidingLine(AddedShape addedShape){
        
        if(this.addedShapeSlidingLine != null){
            
            this.addedShapeSlidingLine.setCollisionOccured(false);
            this.addedShapeSlidingLine = null;
            
        }
        if(addedShape != null){
            LineShape lineShape = (LineShape) addedShape.getShape();
            
            // Endpoints are the line's local points plus the shape's position and additional
            // offset.
            lineWalkerSlidingLine.init(lineShape.getX1() + addedShape.getX() + addedShape.getAdditionalX(), lineShape.getY1() + addedShape.getY() +addedShape.getAdditionalY(), lineShape.getX2() + addedShape.getX() + addedShape.getAdditionalX(), lineShape.getY2() + addedShape.getY() + addedShape.getAdditionalY());
            // The walk starts ahead by the horizontal gap between the hero's level x (xCurrent +
            // X_CAM) and the line's start.
            lineWalkerSlidingLine.startAfterDistance(Math.abs((xCurrent + Constant.X_CAM) - lineWalkerSlidingLine.getInitialX()));
        }
        this.addedShapeSlidingLine = addedShape;
    }
    

    /**
     * Grabs a ledge: clears fall counters, releases the previous ledge's collision flag, then
     * snaps the camera, facing and feet to the new ledge and marks it held.
     */
    public void setAddedShapeHud(AddedShape addedShapeHud) {
        speedDownIncresed = 0;
        counterGoingToDie = 0;
        if(this.addedShapeHud != null){
            this.addedShapeHud.setCollisionOccured(false);
            this.addedShapeHud = null;
        }
        this.addedShapeHud = addedShapeHud;
        
        if(!isHudHold || addedShapeHud != null){
            // A "right" ledge puts the hero at its left x facing right; otherwise it hangs from
            // the right edge facing left.
            if(this.addedShapeHud.getUserData().equalsIgnoreCase("right")){
                Constant.X_CAM = this.addedShapeHud.getX() - xCurrent;
                directionWalking = DIRECTION_RIGHT;
            }else {
                Constant.X_CAM = this.addedShapeHud.getX() + this.addedShapeHud.getShape().getWidth() - xCurrent;
                directionWalking = DIRECTION_LEFT;
            }
            // Feet go one body height minus the padding below the ledge top, so the hands reach
            // the top; setYHeroWithYCam keeps the view smooth.
            setYHeroWithYCam(this.addedShapeHud.getY() + getHeight() - paddingHangHud);

            isHudHold = true;
            animHangOnHud.reset();
            
        }
        
    }
    
    /**
     * Re-snaps to the ledge already held after a failed next-ledge jump, without releasing or
     * replacing it.
     */
    public void setAddedShapeHudReapet() {
        
        if(!isHudHold || addedShapeHud != null){
            if(addedShapeHud.getUserData().equalsIgnoreCase("right")){
                Constant.X_CAM = addedShapeHud.getX() - xCurrent;
                directionWalking = DIRECTION_RIGHT;
            }else {
                Constant.X_CAM = addedShapeHud.getX() + addedShapeHud.getShape().getWidth() - xCurrent;
                directionWalking = DIRECTION_LEFT;
            }
            setYHeroWithYCam(addedShapeHud.getY() + getHeight() - paddingHangHud);

            isHudHold = true;
            animHangOnHud.reset();
        }
        
    }
    
    /**
     * Sets the feet y; for a move larger than half the height, Y_CAM moves by the same amount
     * first so the world does not jump on screen, and yShiftCam is pointed so update() pans back
     * to Y_HERO.
     */
    public void setYHeroWithYCam(int y){
        // Example: getY 900 to 700 with height 100 is a 200 change, so Y_CAM goes from 500 to 300
        // and getYCam stays 400 during that frame.
        if(Math.abs(getY() - y ) > (height>>1)){
        

            Y_CAM -= getY() -y;

            // Moving up makes the step positive, so Y_CAM rises back toward Y_HERO.
            if(getY() -y > 0){
                yShiftCam = Math.abs(yShiftCam);
            }else {
                yShiftCam = -Math.abs(yShiftCam);
            }
        }
        // Smaller moves change only yCurrent, so the world shifts at once while the hero stays at
        // Y_CAM.
        yCurrent = y;
    }

    /**
     * Called on ledge contact: clears the ledge's collision flag and grabs it only while falling
     * from another ledge.
     */
    public void setAddedShapeHudBoxUtil(AddedShape addedShapeHud) {
        if(addedShapeHud.isCollisionOccured()){
            addedShapeHud.setCollisionOccured(false);
        }
        
        
        // setState runs before the new ledge is stored, so the facing fix in setState sees the
        // previous ledge, and setAddedShapeHud then sets the facing for this one.
        if(state == STATE_FALL_DOWN ){
            getInstance().setState(STATE_HANG_ON_HUD);
            getInstance().setAddedShapeHud(addedShapeHud);
        }
        
    }
    /**
     * Grabs a touched rope only during a jump or jump-walk; the state changes first, then the
     * camera snaps to the rope.
     */
    public void setAddedShapeRopeBoxUtil(AddedShape addedShapeRope) {
        if(addedShapeRope.isCollisionOccured()){
            addedShapeRope.setCollisionOccured(false);
        }

        if(state == STATE_JUMP || state == STATE_JUMP_WALK){
            getInstance().setState(STATE_HANG_ON_ROPE);
            getInstance().setAddedShapeRope(addedShapeRope);
        }
    }
    
    

    /**
     * @param directionWalking the directionWalking to set
     */
    public void setDirectionWalking(byte directionWalking) {
        this.directionWalking = directionWalking;
    }

    /**
     * Turns a joystick angle into facing and movement. Angles 113 to 247 face left and 157 to 203
     * also walk; 293 to 67 face right and 337 to 23 also walk. Fast up (226 to 314) stands or
     * jumps, and fast down (24 to 156) goes down a ledge shape or crouches.
     */
    public void setControlAngle(int angle) {
        
        // Angles of 360 and above wrap; for example 370 becomes 10.
        if(angle > 359){
            angle = angle % 360;
        }
        
        // Between the facing and walking cones the hero only turns: at 130 it faces left without
        // walking.
        if (angle > 112 && angle < 248) {
            
            directionWalking = DIRECTION_LEFT;
            if(angle > 156 && angle < 204){
                
                // While a box is still in reach, STATE_BOX_PUSH is kept instead of walking.
                if(!isBoxPush()){
                    setState(STATE_WALK);
                }
            }
        } else if(angle > 292 || angle < 68){
            
            directionWalking = DIRECTION_RIGHT;
            // Right walk cone: 337 to 359 and 0 to 23.
            if(angle > 336 || angle < 24){
                if(!isBoxPush()){
                    setState(STATE_WALK);
                }
            }
            
            /*********** For help hand *******************/
            if(Constant.CURRENT_LEVEL_ID == 0 && MenuStory.getInstance().idStory == 2 && HelpManager.getInstance().getHelpsList().size() == 0){
                // During level 0 story step 2 with no help on screen, pushing right leaves the
                // hero standing.
                Hero.getInstance().setState(Hero.STATE_STAND);
            }
            /******************************************/
            
        }
        
        // Fast up stands up from a crouch; otherwise it jumps unless the hero is already standing
        // up.
        if(angle > 225 && angle < 315 && JoyStick.SPEED == JoyStick.FAST){
            
            if (JoyStick.getInstance().isDownHero()) {
                Hero.getInstance().setState(Hero.STATE_STAND_UP);
                JoyStick.getInstance().setDownHero(false);
            } else if (state != Hero.STATE_STAND_UP) {
                setState(STATE_JUMP);
            }
        }
        
        // Fast down first checks for a go-down ledge under the feet; without one, the hero
        // crouches.
        if (angle > 23 && angle < 157 && JoyStick.SPEED == JoyStick.FAST) {
            // The returned shape becomes addedShapeGoUpDownHud, which paint() and update() use for
            // STATE_GO_DOWN_ON_HUD.
            AddedShape addedShapeCollision = BoxUtil.isCollisionAtBottomOnGoUpDownHud(getXCollision(), getY());
            if (addedShapeCollision != null) {
                if(state != STATE_GO_DOWN_ON_HUD){
                    
                    animGoDownOnHud.reset();
                    addedShapeGoUpDownHud = null;
                    addedShapeGoUpDownHud = addedShapeCollision;

                    if (addedShapeGoUpDownHud.getUserData().equalsIgnoreCase("right")) {
                        // A "right" shape puts the hero a quarter of its width in and any other
                        // shape half way: x 1000 and width 200 give level x 1050 or 1100.
                        Constant.X_CAM = addedShapeGoUpDownHud.getX() + (addedShapeGoUpDownHud.getShape().getWidth() >> 2) - xCurrent;
                    } else {
                        Constant.X_CAM = addedShapeGoUpDownHud.getX() + (addedShapeGoUpDownHud.getShape().getWidth() >> 1) - xCurrent;
                    }

                    if (addedShapeGoUpDownHud.getUserData().equalsIgnoreCase("right")) {
                        directionWalking = DIRECTION_RIGHT;
                    } else {
                        directionWalking = DIRECTION_LEFT;
                    }
                    
                    setState(STATE_GO_DOWN_ON_HUD);
                }
            } else if (state != STATE_ATTACKED_CHAKU_SIT_DOWN) {
                // 68 to 112 crouches in place; other down angles crouch first and switch to
                // crouch-walking on the next call.
                if (angle > 67 && angle < 113) {
                    setState(Hero.STATE_SIT_DOWN);
                } else if(state != STATE_SIT_WALK){
                    if(state != STATE_SIT_DOWN){
                        setState(STATE_SIT_DOWN);
                    }else {
                        setState(STATE_SIT_WALK);
                    }
                    
                }
            }
        }
    }

    /**
     * Static setter for the feet y, with no camera adjustment.
     */
    public static void setYOnPlatForm(int y){
        yCurrent = y;
    }
    
    
    /**
     * Searches only RunnerManager's current on-screen objects and uses the first spawn shape
     * found.
     */
    public static void findAddedShapeSpowningPoint() {
        // place the hero at the spawning point shape
        for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
            AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
            // Feet go to the spawn shape's y, and the camera centres its x.
            if(addedShape.getShape().getId() == Constant.HERO_SPOWAN_POINT){
                
                yCurrent = addedShape.getY();
                Constant.X_CAM = addedShape.getX() - (Constant.WIDTH >> 1);
                
                // The camera is clamped at the level start: spawn x 300 on an 800 px screen gives
                // -100, which becomes 0.
                if(Constant.X_CAM < 0){
                    Constant.X_CAM = 0;
                }
                
                break;
            }
        }
    }
     //  setter--- and  getter ---  starts  Ends



    public GAnim getAnimRun() {
        return animRun;
    }

    public void setAnimRun(GAnim animRun) {
        this.animRun = animRun;
    }
    /**
     * Set when the joystick pointer is released mid jump-walk; setState clears it and resets the
     * joystick on the next entry to STATE_STAND.
     */
    private boolean isResetJoyStik = false;


    /**
     * Stores the key in the first free of the three slots; if all are full, the key is dropped.
     */
    public void setKeys(byte keyType) {
        for(int i = 0; i < keys.length; i++){
            
           if(keys[i] == null){
               keys[i] = new Key(keyType);
               break;
           } 
        }
        
        
    }

    /**
     * Returns the array itself, so callers see and can change the same slots paint() draws.
     */
    public Key[] getKeys() {
        return keys;
    }


    /**
     * keyPosition must be an occupied slot from 0 to 2; the Key is cleared before its slot is
     * emptied.
     */
    public void setKeyRemove(int keyPosition) {
        keys[keyPosition].remove();
        keys[keyPosition] = null;
    }
    
}
