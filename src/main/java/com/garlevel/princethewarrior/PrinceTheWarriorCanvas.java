/*
 * Runs the game's screens as one state machine keyed on the byte gameState: the logo and splash
 * sequence, the main menu, level loading, play and pause, and overlay screens such as win, loss,
 * revive, tutorial, story and exit. paint() draws the current state through paintGame and then
 * runs per-frame logic in updateGame, while update() calls updateLoading, which performs
 * multi-step loads one step per call using loadUnloadCounter; that same counter fills the loading
 * bars. gameState is assigned only inside setGameState, which prepares the screen being entered,
 * switches ads and sound, and stores the new state last. Touch events are rotated in landscape
 * mode, offered first to ShowAllImages and then routed to the menu or engine that owns the current
 * state. The class is a lazily created singleton, and its in-game pause menu is a
 * ScrollableContainer loaded from a menu file whose events call back into setGameState.
 */
package com.garlevel.princethewarrior;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.ajay.ShowAllImages;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.SoundManager;
import com.garlevel.menu.ChallengesMenu;
import com.garlevel.menu.MenuArrowAdd;
import com.garlevel.menu.MenuChallenges;
import com.garlevel.menu.MenuCrown;
import com.garlevel.menu.MenuExit;
import com.garlevel.menu.MenuLoading;
import com.garlevel.menu.MenuLose;
import com.garlevel.menu.MenuMain;
import com.garlevel.menu.MenuRevive;
import com.garlevel.menu.MenuStory;
import com.garlevel.menu.MenuTutorial;
import com.garlevel.menu.MenuWin;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.mousemultitouch.MouseActionOnMultiTouch;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.rateusandexit.IRateUsAndExit;
import com.garlevel.rewards.DailyRewards;
import com.garlevel.referllaltrick.ReferralManager;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.HeapManager;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class PrinceTheWarriorCanvas extends GameCanvas implements IRateUsAndExit  {
    /**
     * Shared grayscale-and-darken filter built by toGrayscale during the SCREEN_LOGO step; it
     * stays null until that step has run.
     */
    public static ColorMatrixColorFilter colorfilter;

    /**
     * Storage keys passed to Util.getRmsData and Util.updateRecord; RMS_LEVEL_CONTINUE and RMS_XP
     * are read at start-up as text and parsed as decimal integers.
     */
    public static String RMS_HIGHSCORE = "HighScoreDB";
    public static String RMS_LEVEL_CONTINUE = "Continuelevel";
    public static String RMS_XP = "xp";

    public static String RMS_UPGRADE_WEAPONS_AND_HERO = "UpgradeWeaponsAndHero";

    public static String RMS_SELECTED_ALLISE_1 = "SelectedAllise1";
    public static String RMS_SELECTED_ALLISE_2 = "SelectedAllise2";
    public static String RMS_SELECTED_ALLISE_3 = "SelectedAllise3";
    public static String RMS_SELECTED_ALLISE_4 = "SelectedAllise4";
    public static String RMS_SELECTED_ALLISE_5 = "SelectedAllise5";

    public static String RMS_SELECTED_WEAPON = "SelectedWeapon";
    
    /**
     * Singleton instance, set once by getInstance(Context) and returned as it is by getInstance().
     */
    public static PrinceTheWarriorCanvas princeTheWarriorCanvas;
    public ChallengesMenu challengesMenu;
    
    /**
     * Pending daily reward day; -1 means none. Any other value makes GAME_MENU paint DailyRewards
     * over the main menu, sends presses and releases to it instead of menuMain, and is passed to
     * DailyRewards.init when GAME_MENU is entered.
     */
    public static int rewardDay = -1;
    
    public static boolean showLeaderBoard = false;
    
    private MenuMain menuMain;
    private MenuWin menuWin;
    private MenuLose menuLose;
    private MenuExit menuExit;
    private MenuTutorial menuTutorial;
    /**
     * Only incremented in this class and never reset, so the blink phase of the splash prompt
     * carries on from wherever it stood.
     */
    private int splashScreenCounter;
    /**
     * Current screen; assigned only inside setGameState and read by every paint, update and input
     * dispatch in this class.
     */
    private byte gameState = 0;

    public static boolean allObjectPorted = false;
    /**
     * Step counter shared by every multi-step load in updateLoading; it also sets how much of the
     * 17-step loading bar is filled, and in the splash state 0 means loading is finished and a tap
     * is awaited.
     */
    public int loadUnloadCounter = 0;
    private byte counterWaitLogo = 0;
    /**
     * Created in step 4 of the splash sequence; the play, pause and overlay states all dereference
     * it, so none of them can be entered before that step.
     */
    public PrinceTheWarriorEngine princeTheWarriorEngine;
    private boolean isAddActive = true;
    
    private byte priviousState = Constant.GAME_SPLASH_SCREEN;
    private ScrollableContainer menuIngameContainer;

    public Paint paintGreyTint = new Paint();
    public Paint paintTintRed;

 
    public Paint paintTintGreenBrightEnemies;
    
    public Paint paintTintRedEnemies;
    /**
     * The view is not laid out yet, so the size read here can be zero; SCREEN_LOGO of updateLoading
     * reads it again.
     */
    private PrinceTheWarriorCanvas(Context context) {
        super(context);
        Constant.HEIGHT=getHeight();
        Constant.WIDTH=getWidth();
        paintTintRed = new Paint(0xFFFF0000);
        // LightingColorFilter multiplies each channel by the first color and adds the second: red
        // becomes R*1+255, clamped to 255, while green and blue become 0, so anything drawn with
        // this filter turns solid red and keeps its alpha.
        paintTintRed.setColorFilter(new LightingColorFilter(0xFFFF0000, 0xFFFF0000));
        
        paintTintRedEnemies = new Paint(); 
        // MULTIPLY scales each channel by the tint's channel over 255, so pixels keep their
        // shading but shift towards this reddish tone; a white pixel becomes exactly this color
        // and a black one stays black.
        int color = 0xFFFE595F;
        
        ColorFilter cf = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        paintTintRedEnemies.setColorFilter(cf);
        
    }
    /**
     * Creates the instance on the first call and ignores the context on later calls; the
     * no-argument getInstance() returns null until this has run once.
     */
    public static PrinceTheWarriorCanvas getInstance(Context context2) {
        if (princeTheWarriorCanvas == null) {
            princeTheWarriorCanvas = new PrinceTheWarriorCanvas(context2);
        }
        return princeTheWarriorCanvas;
    }
    public static PrinceTheWarriorCanvas getInstance() {
        return princeTheWarriorCanvas;
    }
    /**
     * Loads the menu images, then the main menu and the challenges screen. unloadChallenges undoes
     * the main menu and challenges loads, but the images loaded by loadingMenu are not released
     * there.
     */
    private void loadChallenges() {
		loadingMenu();
    	menuMain.load();
    	menuMain.reset();
		
    	MenuChallenges.getInstance().load();
    	
    	if(Constant.IMG_SPLASH.isNull())
    		Constant.IMG_SPLASH.loadImage();
	}
    
    private void unloadChallenges() {
    	menuMain.unload();
		
    	MenuChallenges.getInstance().unload();
	}

    // The first two levels open with a story or crown screen before play starts
    private void checkStoryCondition() {
        // Called when a level load or restart finishes; CURRENT_LEVEL_ID is zero-based, so the
        // comparisons test the level numbers 1 and 2 as the player sees them.
        CustomAnalytics.LevelStared();
        if (Constant.CURRENT_LEVEL_ID + 1 == 1) {
            setGameState(Constant.GAME_STORY_1);
        }else if (Constant.CURRENT_LEVEL_ID + 1 == 2) {
            setGameState(Constant.GAME_MENU_CROWN);
        }  else {
            setGameState(Constant.GAME_PLAY);
        }

    }
    /**
     * Performs one step of whichever multi-step load the current state needs, once per call;
     * states with nothing to load fall to default and do nothing.
     */
    private void updateLoading() {

        switch (gameState) {

            case Constant.SCREEN_LOGO:
                // Re-reads the view size now that layout has happened, so the images, menus and
                // font set up below see the laid-out size.
                Constant.WIDTH =   getWidth();
                Constant.HEIGHT =  getHeight();
                SoundManager.getInstance().initSounds(PrinceTheWarriorMidlet.getMidlet());
                Constant.port();
                {
                    Constant.IMG_SPLASH
                            .loadImage();

                    // The loading bar images are loaded first because the splash state draws its
                    // bar from them on the following frames.
                    loadImgAtTheTimeOfLogo();
                    menuMain = new MenuMain();
                    // toGrayscale fills paintGreyTint and the static colorfilter; it does not
                    // depend on the menus created around it.
                    toGrayscale();
                    menuWin = new MenuWin();
                    menuLose = new MenuLose();
                    MenuStory.getInstance();
                    menuExit = new MenuExit();
                    menuTutorial = new MenuTutorial();
        			
                    // Creates GFONT_MAIN if it is missing; the splash steps and both loading bars
                    // use this font, so it has to exist before the state leaves SCREEN_LOGO.
                    setEnglishLanguage();
                    
                loadingMenu();
                	MenuLoading.getInstance().load();
                	MenuLoading.getInstance().reset();
                }
                // Multiplying by white leaves every channel unchanged, so this filter only adds,
                // to every pixel, the color that Util.ChangeColorBrightness returns for green at
                // -.9.
                paintTintGreenBrightEnemies = new Paint();
                paintTintGreenBrightEnemies.setColorFilter(new LightingColorFilter(0xFFFFFFFF, Util.ChangeColorBrightness(0x00FF00,-.9f)));

                // Saved progress is decimal text and a missing record leaves the defaults as they
                // are; for example, stored bytes "4" resume at CURRENT_LEVEL_ID 4, which
                // checkStoryCondition treats as level 5. Text that is not a decimal integer makes
                // parseInt throw NumberFormatException.
                byte[] dataXP = Util.getRmsData(RMS_XP);
                byte[] dataLevel = Util.getRmsData(RMS_LEVEL_CONTINUE);
                if (dataLevel != null) {
                    Constant.CURRENT_LEVEL_ID = Integer.parseInt(new String(dataLevel));
                }
                if (dataXP != null) {
                    Constant.XP_AMOUNT_DIMOND = Integer.parseInt(new String(dataXP));
                }
                FlurryAnalyticsData.getInstance().loadRMS();
                PrinceTheWarriorMidlet.getMidlet().rewardEngine.checkReward(PrinceTheWarriorMidlet.getMidlet(), PrinceTheWarriorMidlet.getMidlet(), true);
                // setGameState(GAME_SPLASH_SCREEN) does not touch the counter, so
                // GAME_SPLASH_SCREEN starts its sequence at step 1.
                loadUnloadCounter = 1;
                SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BG_MUSIC, true);
                CustomAnalytics.gameStart();

                setGameState(Constant.GAME_SPLASH_SCREEN);
                break;
            // Return to the main menu: step 0 unloads the level and step 1 loads the menus. The
            // counter then jumps to 15, so the bar shows 15/17 for one frame before GAME_MENU.
            case Constant.GAME_LOADING_MENU:
                switch (loadUnloadCounter) {
                    case 0:
                        // Releases the level so the menus can be loaded on the next call.
                        princeTheWarriorEngine.unload();
                        loadUnloadCounter++;
                        break;

                    case 1:
                        loadChallenges();
                        loadUnloadCounter = 15;
                        break;

                    default:
                        if (loadUnloadCounter >= 15) {
                            princeTheWarriorCanvas.setGameState(Constant.GAME_MENU);
                            loadUnloadCounter = 0;
                        } else {
                            loadUnloadCounter++;
                        }
                        break;
                }
                break;
            case Constant.GAME_LOADING_INGAME:
                // Loads a level. Step 0 stops sound and releases the menus, steps 1 to 10 keep
                // calling the engine's load until it reports done, step 11 resets the engine and
                // starts music, and the counter then runs on to 17 before the next state is
                // chosen.
                switch (loadUnloadCounter) {
                    case 0:
                        SoundManager.getInstance().stopSound();
                        princeTheWarriorCanvas.unloadChallenges();
                        unloadMenus();
                        loadUnloadCounter++;
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // Called once per frame until it returns true. A false result advances the
                        // counter but never past 10, so a long load stays on step 10 and retries
                        // there; if load succeeds on its fourth call, the counter goes 1, 2, 3, 4
                        // and then jumps to 11.
                        if (princeTheWarriorEngine.load()) {
                            loadUnloadCounter = 11;
                        } else {
                            if (++loadUnloadCounter > 10) {
                                loadUnloadCounter = 10;
                            }
                        }
                        break;

                    case 11:
                        princeTheWarriorEngine.reset();

                        // Game music starts unless the activity was paused while no user was
                        // present.
                        if ((!GameActivity.wasPaused) || GameActivity.isUserPresent) {
                            SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC, true);
                        }
                        loadUnloadCounter++;
                        break;
                    default:
                        // Steps 12 to 16 only advance the bar. At 17 the counter returns to 0, the
                        // engine's own counter is set to -1, and checkStoryCondition picks story,
                        // crown or play.
                        if (loadUnloadCounter >= 17) {
                            loadUnloadCounter = 0;
                            princeTheWarriorEngine.loadUnloadCounter = -1;
                            checkStoryCondition();
                            HeapManager.getInstance().printInfo("GameLoad");
                        } else {
                            if (loadUnloadCounter != 0) {
                                loadUnloadCounter++;
                            }
                        }
                        break;
                }
                break;
			case Constant.GAME_SPLASH_SCREEN:
				// Started at counter 1 by SCREEN_LOGO. Steps 1 to 7 each do one piece of work;
				// steps 3, 6 and 7 only advance the counter and pace the bar. The default branch
				// then counts from 8 to 16 and drops to 0, where the state waits for a tap.
				switch (loadUnloadCounter) {
					case 0:
						break;

					case 1:
						// Drops the logo reference; only the two logo states draw it.
						Constant.IMG_LOGO = null;
						AppOnAdActivity.apponAds.loadAd(0);
						loadUnloadCounter++;
						break;
					case 2:
						{
							Constant.GFONT_MAIN.setSpaceCharactorWidth(Constant.GFONT_MAIN.getCharWidth('1'));
							loadUnloadCounter++;
						}
						break;
					case 3:
						{
							loadUnloadCounter++;
						}
						break;
					case 4:
						{
							Constant.IMG_PAUSE.loadImage();
							// The engine is created here with the pause image loaded just before
							// it, so every state that uses princeTheWarriorEngine depends on this
							// step having run.
							princeTheWarriorEngine = new PrinceTheWarriorEngine(null, Constant.IMG_PAUSE);
							Constant.IMG_BUTTON_HOME.loadImage();
							loadUnloadCounter++;
						}
						break;
					case 5:
						{
							princeTheWarriorCanvas.loadChallenges();
							loadUnloadCounter++;
						}
						break;
					case 6:
						{loadUnloadCounter++;}
						break;
					case 7:
						{loadUnloadCounter++;}
						break;
					default:
						// Trace: at 15 the counter becomes 16, and at 16 it resets to 0.
						// paintLoadBarOnSplash stops drawing the bar from 15 on and shows the tap
						// prompt only at 0.
						if (loadUnloadCounter <= 15) {
							loadUnloadCounter++;
						} else {
							loadUnloadCounter = 0;
						}
						break;
				}
				break;

			case Constant.GAME_LOAD_RESET:
				{
					// Restarts the current level: each call advances the counter and calls
					// resetBreak until it returns true, then zeroes the counter, starts game music
					// and lets checkStoryCondition pick the next state. setGameState does not zero
					// the counter for this state, so the code that enters it sets the counter to 0
					// itself.
					loadUnloadCounter++;
					if (princeTheWarriorEngine.resetBreak())
					{
						loadUnloadCounter = 0;
						SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC, true);
						checkStoryCondition();
					}
				}
				break;
            default:
                break;
        }
    }

    public void paintGame(Canvas g, Paint paintObject) throws Exception {

        // Overlay states draw the engine's scene with setVisible_rsk(false), darken it with a
        // translucent black rectangle and draw their menu on top. The alpha byte of the fill color
        // sets the darkness; 0xAA is 170 of 255, about two thirds.
        switch (gameState) 
        {  
            case Constant.GAME_SCREEN_LOGO_PAINT:  {
                // Counts paint frames on the logo: after 71 frames it moves to SCREEN_LOGO.
                // counterWaitLogo is a byte, and 70 stays under its limit of 127.
                counterWaitLogo++;
                if (counterWaitLogo > 70) {
                    setGameState(Constant.SCREEN_LOGO);
                    counterWaitLogo = 0;
                }
            }
            // GAME_SCREEN_LOGO_PAINT has no break and falls through here, so the logo keeps being
            // drawn while the wait counts.
            case Constant.GAME_SCREEN_LOGO_LOAD: {
                // Loads the logo on the first frame and switches to the paint state even if
                // loading threw, so the wait count starts either way.
                if (Constant.IMG_LOGO.isNull()) {
                    try {
                        Constant.IMG_LOGO.loadImage();
                        setGameState(Constant.GAME_SCREEN_LOGO_PAINT);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("error in setGameState(Constant.SCREEN_LOGO) --------------- check ");
                        setGameState(Constant.GAME_SCREEN_LOGO_PAINT);
                    }
                }

                paintObject.setColor(0xFFFFFFFF);
                GraphicsUtil.fillRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g,paintObject);
                GraphicsUtil.drawBitmap(g, Constant.IMG_LOGO.getImage(), Constant.WIDTH >> 1, Constant.HEIGHT >> 1, 80, paintObject );
            }
            break;
            case Constant.SCREEN_LOGO:
            case Constant.GAME_MENU:
                // Centres the splash image with x = WIDTH/2 - imageWidth/2; a 1000 pixel image on
                // a 1280 pixel screen starts at 640 - 500 = 140. The main menu is drawn over it in
                // both SCREEN_LOGO and GAME_MENU.
                GraphicsUtil.drawBitmap(g, Constant.IMG_SPLASH.getImage(), (Constant.WIDTH >>1)-(Constant.IMG_SPLASH.getWidth()>>1) , (Constant.HEIGHT  >> 1)-(Constant.IMG_SPLASH.getHeight()>>1), 0, paintObject);
                menuMain.paint(g, paintObject);
                if (gameState == Constant.GAME_MENU && rewardDay != -1)
                    DailyRewards.getInstance().paint(g, paintObject);
                break;
            case Constant.GAME_PLAY:
            case Constant.GAME_PAUSE: {
            	// Play and pause share one drawing path: the gradient clears the frame, then the
            	// engine paints its scene with setVisible_rsk(true).
            	GraphicsUtil.fillGradientRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paintObject, Constant.COLORS_BG_LOADING);
            	princeTheWarriorEngine.setVisible_rsk(true);
                princeTheWarriorEngine.paintUi(g, paintObject);
                break;
            }
            case Constant.GAME_OVER:{
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                menuLose.paint(g, paintObject);
                break;
            }
            case Constant.GAME_CHALLENGE_LOST:{
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	// A lighter shade than GAME_OVER; 0x88 is 136 of 255.
            	paintObject.setColor(0x88000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                menuLose.paint(g, paintObject);
                break;
            }
            case Constant.GAME_CHALLENGE_WON:{
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
                // The win menu is drawn over the engine's scene without a darkening layer.
                menuWin.paint(g, paintObject);
                break;
            }
            case	10:
            {
            	// Only the challenges screen is drawn, with no splash image or game scene behind
            	// it.
            	MenuChallenges.getInstance().paint(g, paintObject);
            	break;
            }
            case Constant.GAME_INGAME_MENU:
            case Constant.GAME_INGAME_MENU_LEVEL:
            {
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                menuIngameContainer.paintUI(g, paintObject);

                break;
            }
            case Constant.GAME_LOADING_MENU: {
                // The return to the menu shows the same bar as a level load, but without the level
                // label.
                GraphicsUtil.fillGradientRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paintObject, Constant.COLORS_BG_LOADING);
                paintLoadBar(g, paintObject);
                break;
            }
            case 	14:
            case	19:
            {
				GraphicsUtil.fillGradientRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paintObject, Constant.COLORS_BG_LOADING);
				Constant.GFONT_MAIN.setColor(0);
				paintLoadBar(g, paintObject);
				// Level label: x is the screen centre minus four widths of '2', and y sits two
				// font heights above a bottom margin of HEIGHT/16. With HEIGHT 720 and a 30 pixel
				// font, y = 720 - 45 - 60 = 615.
				Constant.GFONT_MAIN.drawString(g, "Level " + (Constant.CURRENT_LEVEL_ID + 1), (Constant.WIDTH >> 1) - Constant.GFONT_MAIN.getCharWidth('2') * 4, Constant.HEIGHT - (Constant.HEIGHT >> 4) - (Constant.GFONT_MAIN.getFontHeight() << 1), 0, paintObject);
            break;
            }
            case Constant.GAME_SPLASH_SCREEN:
            {
                // The same centred splash as the menu, with the blinking prompt or the loading bar
                // from paintLoadBarOnSplash below it.
                GraphicsUtil.drawBitmap(g, Constant.IMG_SPLASH.getImage(), (Constant.WIDTH >>1)-(Constant.IMG_SPLASH.getWidth()>>1) , (Constant.HEIGHT  >> 1)-(Constant.IMG_SPLASH.getHeight()>>1), 0, paintObject);
                Constant.GFONT_MAIN.setColor(1);
                paintLoadBarOnSplash(g, paintObject);
                break;
            }
            case Constant.GAME_STORY_1:
            case 	21:
            {
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                MenuStory.getInstance().paint(g, paintObject);
                break;
            }
            case 	22:
            {
            	GraphicsUtil.drawBitmap(g, Constant.IMG_SPLASH.getImage(), (Constant.WIDTH >>1)-(Constant.IMG_SPLASH.getWidth()>>1) , (Constant.HEIGHT  >> 1)-(Constant.IMG_SPLASH.getHeight()>>1), 0, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                // The exit menu is drawn over the splash image rather than over the game scene.
                menuExit.paint(g, paintObject);
                break;
            }
			case Constant.GAME_TUTORIAL_1:
			case Constant.GAME_TUTORIAL_2:
			case Constant.GAME_TUTORIAL_3:
			case Constant.GAME_TUTORIAL_4: {
				princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
            	menuTutorial.paint(g, paintObject);
                break;
            }
			case Constant.GAME_REVIVE:
            {
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                MenuRevive.getInstance().paint(g, paintObject);
            	break;
            }
            case Constant.GAME_MENU_ARROW:{
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
            	paintObject.setColor(0xAA000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
                MenuArrowAdd.getInstance().paint(g, paintObject);
            	break;
            }
            case	29:
            {
            	princeTheWarriorEngine.setVisible_rsk(false);
            	princeTheWarriorEngine.paintUi(g, paintObject);
                paintObject.setColor(0x99000000);
                GraphicsUtil.fillRect(0, 0,Constant.WIDTH,Constant.HEIGHT, g, paintObject);
            	MenuCrown.getInstance().paint(g, paintObject);
            	break;
            }
            default: {
                break;
            }
        }
        // Painted after every state, so its images lie on top of all screens.
        ShowAllImages.getInstance().paint(g, paintObject);
    }

    @Override
    public void paint(Canvas canvas) {
    	try{
    		
    		// A new Paint for each frame means colors or filters that one state sets while drawing
    		// do not carry into the next frame.
    		Paint p=new Paint();
    		paintGame(canvas, p);
            // Per-frame logic runs after drawing in the same call, so the frame on screen shows
            // the state as it was before this update. An Exception from either call is printed,
            // and the rest of that frame's work is skipped.
            updateGame();
        }
        catch(Exception e){
            System.out.println("===============Exceptin in paint   "+e.getMessage());
            e.printStackTrace();
        }
    }
    @Override
    public void update() {
        try{
            // Only Error is caught here; an Exception thrown during a loading step passes on to
            // the caller.
            updateLoading();
        }
        catch(Error e){
            System.out.println("===============Error in loading  "+e.getMessage());
            e.printStackTrace();
        }
    }
    GAnim heroRun;
    /**
     * Draws the empty bar image, then the filled image clipped to counter/17 of its width, then
     * the marker image at the fill edge. For a 340 pixel bar at counter 11 the clip ends at 11 *
     * 340 / 17 = 220 pixels, and a 40 pixel marker is placed 10 pixels left of that edge.
     */
    private void paintLoadBar(Canvas g, Paint paintObject) {
        // The running-hero animation is created on first use and kept for later frames.
        if(heroRun == null)
            heroRun = new GAnim(Hero.getGtHero(), 0);
        MenuLoading.getInstance().paint(g, paintObject);
    	String STR_LOADING = "Loading...";
        heroRun.renderOnPause(g, (Constant.WIDTH >> 1),(Constant.HEIGHT >> 1) + (Constant.GFONT_MAIN.getFontHeight() << 1), 0, true, paintObject);
        Constant.GFONT_MAIN.drawString(g, STR_LOADING, (Constant.WIDTH >> 1) - (Constant.GFONT_MAIN.getStringWidth(STR_LOADING) >> 1), (Constant.HEIGHT >> 1) + (Constant.GFONT_MAIN.getFontHeight() << 1), 0, paintObject);
    	int widht = Constant.IMG_LOADING_0.getWidth();
    	int x = (Constant.WIDTH >> 1) - (widht >> 1);
        int y = (Constant.HEIGHT >> 1) + (Constant.HEIGHT >> 2) - (Constant.IMG_LOADING_0.getHeight() >> 1);
        // 17 is the last step of GAME_LOADING_INGAME, so the bar is full just as that load
        // finishes; GAME_LOADING_MENU jumps to 15, which shows the bar at 15/17.
        int loadBarLimit = 17;
        
       
        g.drawBitmap(Constant.IMG_LOADING_0.getImage(), x, y, paintObject);
        int widthOfHelth =  loadUnloadCounter * widht / loadBarLimit;
        // save and restore keep the clip from limiting any later drawing on this canvas.
        g.save();
        g.clipRect(x, y, x + widthOfHelth, Constant.IMG_LOADING_0.getHeight() + y);
        g.drawBitmap(Constant.IMG_LOADING_1.getImage(), x, y, paintObject);
        g.restore();
        g.drawBitmap(Constant.IMG_LOADING_2.getImage(), x + widthOfHelth -(Constant.IMG_LOADING_2.getWidth() >> 2), y, paintObject);
    	
	}
    private void paintLoadBarOnSplash(Canvas g, Paint paintObject) {
    	// splashScreenCounter rises once per frame in GAME_SPLASH_SCREEN, so the prompt is shown
    	// for 8 of every 15 frames and blinks.
    	if ( loadUnloadCounter == 0 && ( splashScreenCounter % 15 ) < 8 )
		{
			Constant.GFONT_MAIN.setColor( 2 );

			Constant.GFONT_MAIN.drawPage( g, "TOUCH TO CONTINUE", 0, Constant.HEIGHT - (Constant.HEIGHT>>3), Constant.WIDTH, Constant.GFONT_MAIN.getFontHeight() * 2, 24, paintObject);
		}
    	// The bar is drawn only for splash steps 1 to 14, an eighth of the screen height above the
    	// bottom, where the tap prompt appears once loading ends.
    	if(loadUnloadCounter < 15 && loadUnloadCounter != 0)
    	{
    		int widht = Constant.IMG_LOADING_0.getWidth();
    		int x = (Constant.WIDTH >> 1) - (widht >> 1);
    		int y = Constant.HEIGHT - (Constant.HEIGHT >> 3) - (Constant.IMG_LOADING_0.getHeight() >> 1);
    		int loadBarLimit = 17;
    		try
    		{
    			Constant.GFONT_MAIN.setColor(0);
        		String STR_LOADING = "Loading...";
        		Constant.GFONT_MAIN.drawString(g, STR_LOADING, (Constant.WIDTH >> 1) - (Constant.GFONT_MAIN.getStringWidth(STR_LOADING) >> 1), y+Constant.IMG_LOADING_0.getHeight() + (Constant.GFONT_MAIN.getFontHeight()>>1), 0, paintObject);
    		}catch (Exception e) {
    			e.printStackTrace();
			}
            g.drawBitmap(Constant.IMG_LOADING_0.getImage(), x, y, paintObject);
            int widthOfHelth = loadUnloadCounter * widht / loadBarLimit;
            g.save();
            g.clipRect(x, y, x + widthOfHelth, Constant.IMG_LOADING_0.getHeight() + y);
            g.drawBitmap(Constant.IMG_LOADING_1.getImage(), x, y, paintObject);
            g.restore();
            g.drawBitmap(Constant.IMG_LOADING_2.getImage(), x + widthOfHelth - (Constant.IMG_LOADING_2.getWidth() >> 2), y, paintObject);

    	}
	}

    /**
     * Returns null when the resource cannot be loaded; the exception is printed.
     */
    public Bitmap loadImage(String name) {
        Bitmap img = null;
        try {
        	img = Resources.loadResizeImage(name, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return img;
    }
    /**
     * Per-frame logic for the current state, run after paintGame; states without a case here do
     * nothing on each frame.
     */
    public void updateGame()
    {
        switch (gameState) {

            case Constant.GAME_SCREEN_LOGO_LOAD:  {
                if (Constant.IMG_LOGO == null) {
                    try {
                        Constant.IMG_LOGO.loadImage();
                        setGameState(Constant.SCREEN_LOGO);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("error in setGameState(Constant.SCREEN_LOGO) --------------- check ");
                        setGameState(Constant.SCREEN_LOGO);
                    }
                }
            }
            break;

            case Constant.GAME_PLAY: {
                // The engine advances only in GAME_PLAY; in GAME_PAUSE and the overlay states it
                // is painted but not updated.
                princeTheWarriorEngine.update();
                break;
            }
            case	15:
            {
            	// The only place splashScreenCounter changes: once per frame while the state value
            	// is 15.
            	splashScreenCounter++;
            	break;
            }
			case	20:
			case	21: {
				MenuStory.getInstance().update();
				break;
			}
			case Constant.GAME_TUTORIAL_1:
			 case Constant.GAME_TUTORIAL_2:
			 case Constant.GAME_TUTORIAL_3:
				case Constant.GAME_TUTORIAL_4:
				{
				menuTutorial.update();
				break;
			}
            default:
            break;

        }
    }
    
    @Override
    public void pointerPressed(int x, int y, int ptrId)
	{
		// In landscape mode the point is rotated into game coordinates, so (x, y) becomes (y,
		// HEIGHT - x); with HEIGHT 720, a touch at (100, 50) becomes (50, 620). pointerDragged and
		// pointerReleased apply the same transform.
		if (Util.isLandscapeMode) {
			int swaper = x;
			x = y;
			y = swaper;
			y = Constant.HEIGHT - y;
		}
    	// ShowAllImages receives every press before the state's own handler, whatever the state.
    	ShowAllImages.getInstance().pointerPressed(x, y);
    	switch (gameState) 
    	{
	    	case Constant.GAME_MENU:	    		
	    		// While a reward day is pending, presses go only to the reward panel.
	    		if (rewardDay != -1)
	    			DailyRewards.getInstance().pointerPressed(x, y);
	    		else
	    			menuMain.pointerPressed(x, y);
	    		break;

	    	case Constant.GAME_PLAY:
				case Constant.GAME_PAUSE:
    		princeTheWarriorEngine.callPointerPressed(x, y, ptrId);
            	break;
           
	    	case Constant.GAME_OVER:
	    	case Constant.GAME_CHALLENGE_LOST:
                menuLose.pointerPressed(x, y);
                	break;
	    	case Constant.GAME_CHALLENGE_WON:
	            menuWin.pointerPressed(x, y);
	                break;
	    	case Constant.GAME_CHALLENGES_SCREEN:
	    		MenuChallenges.getInstance().pointerPressed(x, y);
	    		break;
	    	case Constant.GAME_INGAME_MENU:
	        case Constant.GAME_INGAME_MENU_LEVEL:
				{
				menuIngameContainer.pointerPressed(x, y);
				break;
			}
	    	case Constant.GAME_SPLASH_SCREEN:
	    	{
	    		// Presses are ignored while the splash is still loading; only at counter 0 does a
	    		// press open the main menu.
	    		if(loadUnloadCounter == 0)
	    			setGameState(Constant.GAME_MENU);
	    		break;
			}
			case	20:

			case Constant.GAME_STORY_2: {
				MenuStory.getInstance().pointerPressed(x, y);
				break;
			}
			case	22:
			{
				menuExit.pointerPressed(x, y);
				break;
			}
			case Constant.GAME_TUTORIAL_1:
			case Constant.GAME_TUTORIAL_2:
			case Constant.GAME_TUTORIAL_3:
			case Constant.GAME_TUTORIAL_4:
			{
				menuTutorial.pointerPressed(x, y);
				break;
			}
			case Constant.GAME_REVIVE:
			{
				MenuRevive.getInstance().pointerPressed(x, y);
				break;
			}
			case Constant.GAME_MENU_ARROW:
			{
				MenuArrowAdd.getInstance().pointerPressed(x, y);
				break;
			}
			case Constant.GAME_MENU_CROWN:
			{
				MenuCrown.getInstance().pointerPressed(x, y);
				break;
			}
	    	default:
	    		break;
		}
	}
    @Override
    public void pointerDragged(int x, int y, int ptrId) {
		if (Util.isLandscapeMode) {
			int swaper = x;
			x = y;
			y = swaper;
			y = Constant.HEIGHT - y;
		}
       ShowAllImages.getInstance().pointerDragged(x, y);
	    	// Drags are routed like presses, except that GAME_MENU always sends them to menuMain
	    	// and the splash state does not handle them.
	    	switch (getGameState()) 
	    	{
		    	case Constant.GAME_MENU:
		    		menuMain.pointerDragged(x,y);
		    		break;

		    	case Constant.GAME_PLAY:
				case Constant.GAME_PAUSE:
			    	princeTheWarriorEngine.pointerDragged(x, y, ptrId);
	            	break;
				case Constant.GAME_OVER:
				case Constant.GAME_CHALLENGE_LOST:

                    menuLose.pointerDragged(x, y);
                    break;
				case Constant.GAME_CHALLENGE_WON:
					menuWin.pointerDragged(x, y);
                    break;
				case Constant.GAME_CHALLENGES_SCREEN:
					MenuChallenges.getInstance().pointerDragged(x, y);
		    		break;
				case Constant.GAME_INGAME_MENU:
					case Constant.GAME_INGAME_MENU_LEVEL:
					{
					menuIngameContainer.pointerDragged(x, y);
					break;
				}
				case	20:
				case Constant.GAME_STORY_2: {
					MenuStory.getInstance().pointerDragged(x, y);
					break;
				}
				case	22:
				{
					menuExit.pointerDragged(x, y);
					break;
				}
				case Constant.GAME_TUTORIAL_1:
				case Constant.GAME_TUTORIAL_2:
				case Constant.GAME_TUTORIAL_3:
				case Constant.GAME_TUTORIAL_4:
				{
					menuTutorial.pointerDragged(x, y);
					break;
				}
				case Constant.GAME_REVIVE:
				{
					MenuRevive.getInstance().pointerDragged(x, y);
					break;
				}
				case Constant.GAME_MENU_ARROW:
				{
					MenuArrowAdd.getInstance().pointerDragged(x, y);
					break;
				}
				case Constant.GAME_MENU_CROWN:
				{
					MenuCrown.getInstance().pointerDragged(x, y);
					break;
				}
			}
    }
    @Override
    public void pointerReleased(int x, int y, int ptrId) {
		if (Util.isLandscapeMode) {
			int swaper = x;
			x = y;
			y = swaper;
			y = Constant.HEIGHT - y;
		}
       ShowAllImages.getInstance().pointerReleased(x, y);
	    	// Releases are routed like presses, including the daily-reward check in GAME_MENU, but
	    	// the splash state does not handle them.
	    	switch (getGameState()) 
	    	{
		    	case Constant.GAME_MENU:
		    		if (rewardDay != -1)
		    			DailyRewards.getInstance().pointerReleased(x, y);
		    		else
		    			menuMain.pointerReleased(x, y);
		    		break;

		    	case Constant.GAME_PLAY:
				case Constant.GAME_PAUSE:
			    	princeTheWarriorEngine.callPointerReleased(x, y, ptrId);
	            	break;

				case Constant.GAME_OVER:
				case Constant.GAME_CHALLENGE_LOST:

                    menuLose.pointerReleased(x, y);
                    break;
				case Constant.GAME_CHALLENGE_WON:
					menuWin.pointerReleased(x, y);
                    break;
				case Constant.GAME_CHALLENGES_SCREEN:
					MenuChallenges.getInstance().pointerReleased(x, y);
		    		break;
				case Constant.GAME_INGAME_MENU:
					case Constant.GAME_INGAME_MENU_LEVEL:
					{
					menuIngameContainer.pointerReleased(x, y);
					break;
				}
				case	20:
				case Constant.GAME_STORY_2: {
					MenuStory.getInstance().pointerReleased(x, y);
					break;
				}
				case	22:
				{
					menuExit.pointerReleased(x, y);
					break;
				}
				case Constant.GAME_TUTORIAL_1:
				case Constant.GAME_TUTORIAL_2:
				case Constant.GAME_TUTORIAL_3:
				case Constant.GAME_TUTORIAL_4:
				{
					menuTutorial.pointerReleased(x, y);
					break;
				}
				case Constant.GAME_REVIVE:
				{
					MenuRevive.getInstance().pointerReleased(x, y);
					break;
				}
				case Constant.GAME_MENU_ARROW:
				{
					MenuArrowAdd.getInstance().pointerReleased(x, y);
					break;
				}
				case Constant.GAME_MENU_CROWN:
				{
					MenuCrown.getInstance().pointerReleased(x, y);
					break;
				}
	    	}
    }

    public void setGameState(byte gameState)
    {

        // The switch prepares the screen being entered while this.gameState may still hold the old
        // state. Branches that assign this.gameState early do so before loading their menu, so
        // code run during that load already sees the new state. Ads and sound are then set from
        // the new value.
        switch (gameState)
        {
              case Constant.GAME_MENU:
                  // Entering the main menu resets it, prepares the daily reward panel when a day
                  // is pending, and starts menu music only when it is not already playing, so the
                  // track is not restarted. An exception here is only printed, and the state still
                  // changes.
                  ShowAllImages.getInstance().init();
                if(isAddActive){
                    isAddActive = false;
                }
                  try{
                  menuMain.reset();
                  if (rewardDay != -1) {
                      DailyRewards.getInstance().loadRes();
                      DailyRewards.getInstance().init(rewardDay);
                  }
                  ReferralManager.checkTheReferralInstall();
           			 if(!SoundManager.getInstance().isPlaying(SoundManager.SOUND_MENU_BG_MUSIC))
								SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BG_MUSIC,true);
                }catch (Exception e) {
					System.out.println("error in game manu setGameState()");
				}
                priviousState = Constant.GAME_MENU;  
                break;
            case Constant.GAME_OVER:
            case Constant.GAME_CHALLENGE_LOST:
            	
				// Loss: sets XP_AMOUNT_DIMOND from
				// AbilitiesOfCharecterManagement.loseDimondInLevel(), loads and resets the lose
				// menu, and plays the lose sound after stopping other audio.
				AppOnAdActivity.apponAds.loadAd(1);
            	
            	this.gameState = gameState;
            	
            	Constant.setXP_AMOUNT_DIMOND(AbilitiesOfCharecterManagement.loseDimondInLevel());
        		menuLose.load();
        		menuLose.reset();
        		CustomAnalytics.lost();
        		
        		SoundManager.getInstance().stopSound();
        		SoundManager.getInstance().playSound(SoundManager.SOUND_LOSE);
        		try {
        			// Blocks the calling thread for 100 ms after the sound starts; an interrupt is
        			// printed and ignored.
        			Thread.sleep(100);
        		} catch (InterruptedException ex) {
        			ex.printStackTrace();
        		}
                break;
            case Constant.GAME_CHALLENGE_WON:
            	
                AppOnAdActivity.apponAds.loadAd(1);
                CustomAnalytics.won();
                SoundManager.getInstance().stopSound();
                
                // The level generator is updated before the win menu loads. The current level id
                // is then saved as decimal text under RMS_LEVEL_CONTINUE, the format that start-up
                // parses.
                princeTheWarriorEngine.getLevelGenerator().updateLevel();

                menuWin.load();
                menuWin.reset();
                Constant.setXP_AMOUNT_DIMOND(AbilitiesOfCharecterManagement.wonDimondInLevel());
                Util.updateRecord(RMS_LEVEL_CONTINUE, (Constant.CURRENT_LEVEL_ID+"").getBytes());
                
                SoundManager.getInstance().playSound(SoundManager.SOUND_WIN);
                break;
            case Constant.GAME_CHALLENGES_SCREEN:
            	
            	Constant.HELP_UPGRADE = 0;
            	MenuChallenges.getInstance().load();
            	MenuChallenges.getInstance().reset();
            	 break;
            case Constant.GAME_INGAME_MENU:
            case Constant.GAME_INGAME_MENU_LEVEL:
            	ShowAllImages.getInstance().init();
				AppOnAdActivity.apponAds.loadAd(1);
				  // Clears pending multi-touch state before the menu opens, then syncs the sound
				  // toggle and lays out the container. menuIngameContainer must already exist, and
				  // only loadMenuIngame assigns it.
				  MouseActionOnMultiTouch.reset();
                initMenuIngame();
                
                com.garlevel.miniframework.Util.prepareDisplay(menuIngameContainer);
				break;
            case Constant.GAME_LOADING_MENU:
                // Remembers the state being left, which is read here before this.gameState is
                // overwritten at the end, and restarts the load steps at 0.
                priviousState = this.gameState;
                loadUnloadCounter = 0;
                break;
            case	14:
			case	19:
            	// Resets this class's step counter and sets the engine's counter to -1 before
            	// either state is entered.
            	loadUnloadCounter = 0;
            	princeTheWarriorEngine.loadUnloadCounter = -1;
               break;
			case Constant.GAME_STORY_1:

			case	21:
				this.gameState = gameState;
				MenuStory.getInstance().load();
				break;
			case	22:
			{
				AppOnAdActivity.apponAds.loadAd(2);
				this.gameState = gameState;
				menuExit.load();
				break;
			}

			case Constant.GAME_TUTORIAL_1:

			case Constant.GAME_TUTORIAL_2:

			case Constant.GAME_TUTORIAL_3:

			case Constant.GAME_TUTORIAL_4:
				{
				this.gameState = gameState;
				menuTutorial.load();
				break;
			}
			case	27:
			{
				// Uses the same diamond update, sound handling and 100 ms pause as the loss
				// branch, but loads and resets MenuRevive.
				AppOnAdActivity.apponAds.loadAd(1);
				this.gameState = gameState;
				Constant.setXP_AMOUNT_DIMOND(AbilitiesOfCharecterManagement.loseDimondInLevel());
				
				MenuRevive.getInstance().load();
				MenuRevive.getInstance().reset();
				SoundManager.getInstance().stopSound();
        		SoundManager.getInstance().playSound(SoundManager.SOUND_LOSE);
        		try {
        			Thread.sleep(100);
        		} catch (InterruptedException ex) {
        			ex.printStackTrace();
        		}
				break;
			}
			case Constant.GAME_MENU_ARROW:
			{
				this.gameState = gameState;
				MenuArrowAdd.getInstance().load();
				MenuArrowAdd.getInstance().reset();
				try {
        			Thread.sleep(100);
        		} catch (InterruptedException ex) {
        			ex.printStackTrace();
        		}
				break;
			}
			case	29:
				this.gameState = gameState;
				MenuCrown.getInstance().load();
				MenuCrown.getInstance().reset();
				break;
            default:
                break;
        }
        // Ads stay hidden during gameplay and the in-game menu
        if(gameState != Constant.GAME_PLAY && gameState != Constant.GAME_PAUSE && gameState != Constant.GAME_CREDIT && gameState != Constant.GAME_INGAME_MENU && gameState != Constant.GAME_INGAME_MENU_LEVEL)
			 GameActivity.getInstance().enableAdvertise();
		else
			 GameActivity.getInstance().disableAdvertise();
        // Audio stays off while the pause menu is open; its resume button starts game music again
        // through the container's event handler.
        if(gameState == Constant.GAME_INGAME_MENU || gameState == Constant.GAME_INGAME_MENU_LEVEL)
        {
        	SoundManager.getInstance().stopSound();
        }
        
        // Stored for every state, including those with no branch above.
        this.gameState = gameState;
    }

    public byte getGameState() {
        return gameState;
    }
    @Override
    public void hideNotify() {
         Constant.isHideNotify=true;
        SoundManager.getInstance().stopSound();
        if (gameState == Constant.GAME_PLAY) {
            setGameState(Constant.GAME_INGAME_MENU);
        }
    }
    @Override
    public void showNotify() {
        // Music resumes only when the activity was not paused and a user is present. Result and
        // revive screens stay silent, play-type states get game music, and other states get menu
        // music, except the in-game menus, logo, loading and listed states. Both cases apply only
        // when sound is not switched off.
        if((GameActivity.wasPaused == false) && GameActivity.isUserPresent){
       Constant.isHideNotify=false;
        if(gameState != Constant.GAME_CHALLENGE_WON && gameState != Constant.GAME_OVER && gameState != Constant.GAME_CHALLENGE_LOST
        		&& gameState != Constant.GAME_REVIVE) {
        if (gameState == Constant.GAME_PAUSE || gameState == Constant.GAME_PLAY || gameState == Constant.GAME_MENU_ARROW || gameState == Constant.GAME_MENU_CROWN) {
            if (!SoundManager.getInstance().isSoundOff())
                SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC, true);
        } else {
            if (gameState != Constant.GAME_INGAME_MENU && gameState != Constant.GAME_INGAME_MENU_LEVEL && gameState != Constant.SCREEN_LOGO && gameState != Constant.GAME_SCREEN_LOGO_LOAD && gameState != Constant.GAME_SCREEN_LOGO_PAINT
                    && gameState != Constant.GAME_LOADING_INGAME && gameState != Constant.GAME_LOADING_MENU && gameState != Constant.GAME_FACEBOOK && gameState != Constant.GAME_FACEBOOK_LOADING)
                if (!SoundManager.getInstance().isSoundOff())
                    SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BG_MUSIC, true);
        }
    }
        }
    }

    /**
     * Syncs the sound toggle, control id 4, with the current setting each time the in-game menu
     * opens; setToggleSelected receives true when sound is off.
     */
    public void initMenuIngame()
    {
    	ToggleIconControl  soundToggleControl =  (ToggleIconControl) com.garlevel.miniframework.Util.findControl(menuIngameContainer, 4);
    	soundToggleControl.setToggleSelected(SoundManager.getInstance().isSoundOff());
    	
    }
    /**
     * Registers the eight button images in ResourceManager slots 0 to 7, then loads the container
     * from menuingame.menuex, passing 1280 and MASTER_VERSION_HEIGHT together with the current
     * screen size. Any exception is printed, and the event handler may then be left unattached.
     */
    public void loadMenuIngame() {
        ResourceManager.getInstance().setImageResource(0, Constant.IMG_BUTTON_PLAY.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_BUTTON_PLAY_S.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_BUTTON_DISELECTED.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_SELECTED.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_REPLAY.getImage());
        ResourceManager.getInstance().setImageResource(5, Constant.IMG_BUTTON_SOUND.getImage());
        ResourceManager.getInstance().setImageResource(6, Constant.IMG_BUTTON_SOUND_OFF.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_BUTTON_HOME.getImage());
        
        try {
        	menuIngameContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/menuingame.menuex", 
        			PrinceTheWarriorMidlet.getMidlet()), 1280, Constant.MASTER_VERSION_HEIGHT,
        			Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
        	ToggleIconControl  soundToggleControl =  (ToggleIconControl) com.garlevel.miniframework.Util.findControl(menuIngameContainer, 4);
        	soundToggleControl.setToggleSelected(SoundManager.getInstance().isSoundOff());
			menuIngameContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event id 0 from control 1 resumes play with a click and game music. Event id
					// 4 is handled for control 3 (restart), control 4 (sound toggle) and control 5
					// (home).
					if (event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case 1:{
							SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
							SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC,true);
							setGameState(Constant.GAME_PLAY);
							break;
						}
						}
					} else if(event.getEventId() == 4){
						switch (event.getSource().getId()) {
						case 3:{
							
							CustomAnalytics.PauseMenuRestar();
							// GAME_LOAD_RESET has no branch in setGameState, so the counter is
							// zeroed here for the resetBreak loop in updateLoading.
							setGameState(Constant.GAME_LOAD_RESET);
							SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
							loadUnloadCounter = 0;
							break;
						}
						case 4:{
							// Flips the sound setting, then reads it back to set the toggle, so
							// the icon follows SoundManager's state.
							SoundManager.getInstance().soundSwitchToggle();
							ToggleIconControl  soundToggleControl =  (ToggleIconControl) com.garlevel.miniframework.Util.findControl(menuIngameContainer, 4);
						    soundToggleControl.setToggleSelected(SoundManager.getInstance().isSoundOff());
							break;
						}
						case 5:{
							
							CustomAnalytics.PauseMenuHome();
							SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
							// Home goes through GAME_LOADING_MENU, which unloads the level before
							// the main menu.
							setGameState(Constant.GAME_LOADING_MENU);
					        unloadMenuIngame();
							break;
						}
						}
					}
				}
			});
        } catch (Exception e) {
			e.printStackTrace();
        }
    }
    /**
     * Calls cleanup on the container and clears ResourceManager's images, so loadMenuIngame has to
     * run again before the in-game menu is next shown.
     */
    public void unloadMenuIngame() {
         menuIngameContainer.cleanup();
         ResourceManager.getInstance().clear();
    }
    
    public MenuLose getMenuLose() {
		return menuLose;
	}
    
    public MenuWin getMenuWin() {
		return menuWin;
	}
    public static int getRewardDay() {
		return rewardDay;
	}
    
    public MenuExit getMenuExit() {
		return menuExit;
	}
    public MenuTutorial getMenuTutorial() {
		return menuTutorial;
	}
  
	/**
	 * Loads a GTantra from the asset path "/" + name; returns null and prints the exception when
	 * reading or loading fails.
	 */
	public static GTantra loadGTantra(String name) {
	        GTantra engineMALE = null;
	        
	        
	        try {
	        	engineMALE = new GTantra();
				engineMALE.Load(name,GTantra.getFileByteData("/"+name,PrinceTheWarriorMidlet.getMidlet()), true);
				return engineMALE;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    return null;

	    }
    @Override
    public void onBackRateUsEvent() {
    
    	 // After a win the next level is chosen and loaded through GAME_LOADING_INGAME; after a
    	 // loss the same level restarts through GAME_LOAD_RESET.
    	 if (gameState == Constant.GAME_CHALLENGE_WON)
    	 {
    		 menuWin.unload();
    		 SoundManager.getInstance().stopSound();
    		 if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_CHALLENGE_WON)
    		 {
    				PrinceTheWarriorEngine.getInstance().getLevelGenerator().nextLevel();
    		 }
    		
    		 	// setGameState has no branch for GAME_LOADING_INGAME, so the counter is set to 0
    		 	// here after the engine is unloaded; the load steps then reload the engine from
    		 	// step 1.
    		 	PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_INGAME);
    		 	PrinceTheWarriorEngine.getInstance().unload();
    		 	loadUnloadCounter = 0;
    	}
       else if (gameState == Constant.GAME_OVER || gameState == Constant.GAME_CHALLENGE_LOST)
         {
        	 menuLose.unload();
            loadUnloadCounter = 0;
           	 // The counter is zeroed before the state change, which the GAME_LOAD_RESET loop
           	 // needs.
           	 setGameState(Constant.GAME_LOAD_RESET);
         }
    }
    
    public static void showLeaderBoard()
    {
    	// Only checks sign-in; any exception is printed and swallowed.
    	try
    	{
    	GameActivity.getInstance().isSignedIn();
    	}
    	catch (Exception e) {
    		System.out.println("======= leader Bord erro===");
    		e.printStackTrace();
		}
    }
    /**
     * The three loading bar images, loaded at start-up because both loading bars draw them.
     */
    public void loadImgAtTheTimeOfLogo() 
    {
    	Constant.IMG_LOADING_0.loadImage();
		Constant.IMG_LOADING_1.loadImage();
		Constant.IMG_LOADING_2.loadImage();
	}
	/**
	 * The splash image is loaded only when it is not yet present; every other image here has
	 * loadImage called on each call.
	 */
	public void loadingMenu()
    {
    	if(Constant.IMG_SPLASH.isNull())
    		Constant.IMG_SPLASH.loadImage();
    	
    	Constant.IMG_BUTTON_SELECTED.loadImage();
    	Constant.IMG_BUTTON_DISELECTED.loadImage();
		
		Constant.IMG_BUY_BUTTON_P.loadImage();
		
		Constant.IMG_POPUP_B1.loadImage();
		Constant.IMG_POPUP_B2.loadImage();
		Constant.IMG_POPUP_B8.loadImage();
		Constant.IMG_POPUP_B9.loadImage();
		
		Constant.IMG_CROSS.loadImage();
		Constant.IMG_BUTTON_PLAY.loadImage();
		Constant.IMG_BUTTON_PLAY_S.loadImage();
		Constant.IMG_BUTTON_EXIT.loadImage();
		Constant.IMG_GPLUS.loadImage();

		Constant.IMG_BUTTON_SOUND.loadImage();
		Constant.IMG_BUTTON_SOUND_OFF.loadImage();

		Constant.IMG_BUTTON_FACEBOOK_ICON.loadImage();
			
		Constant.IMG_BUTTON_GIFTBOX1.loadImage();
		Constant.IMG_BUTTON_GIFTBOX2.loadImage();
		Constant.IMG_BUTTON_INAPP_COIN.loadImage();
	   	     
			
		Constant.IMG_BUTTON_BACK.loadImage();
		Constant.IMG_BUTTON_NEXT.loadImage();
		Constant.IMG_ATTACK_POWERUP.loadImage();
		Constant.IMG_HEALTH_BAR_BLUE.loadImage();
		Constant.IMG_HEALTH_BAR_RED.loadImage();	
		Constant.IMG_HEALTH_BAR_GREEN.loadImage();
		Constant.IMG_BG_BUTTON.loadImage();
		Constant.IMG_X.loadImage();
		Constant.IMG_LEVEL_LOCKED.loadImage();
		Constant.IMG_BUTTON_GRAY.loadImage();
		Constant.IMG_BUY_BUTTON_BLUE.loadImage();
		Constant.IMG_BULLET_GUN.loadImage();
		Constant.IMG_SWARD.loadImage();
		Constant.IMG_BUTTON_MOVEMENT.loadImage();
		Constant.IMG_CHAKU.loadImage();
		
		Constant.IMG_ARROW.loadImage();
    }
    public void unloadMenus() {
	}

    ColorFilter backup;
    ColorMatrix matrix;
    
    /**
     * setSaturation(0) maps each pixel to its luminance, about 0.213 R + 0.715 G + 0.072 B, then
     * adjustBrightness subtracts 50 from each channel. Pure red (255, 0, 0) becomes a gray of
     * about 54, and then 4.
     */
    private void toGrayscale() {
    	matrix= new ColorMatrix(); 
    	matrix.setSaturation(0); 
    	adjustBrightness(matrix,-50);
    	colorfilter = new ColorMatrixColorFilter(matrix); 
    	paintGreyTint.setColorFilter(colorfilter); 
    } 
    /**
     * Clamps value to -100..100 and, unless it is 0, appends a matrix that adds value to the red,
     * green and blue offsets and leaves alpha unchanged. postConcat makes this offset apply after
     * whatever cm already does; channel results are clamped to 0..255 when drawn.
     */
    public static void adjustBrightness(ColorMatrix cm, float value) { 
    	value = cleanValue(value,100); 
    	if (value==0) return; 
    	float[] mat = new float[] { 
    	1,0,0,0,value, 
    	0,1,0,0,value, 
    	0,0,1,0,value, 
    	0,0,0,1,0}; 

    	cm.postConcat(new ColorMatrix(mat)); 
    } 
    /**
     * Clamps p_val to the range -p_limit..p_limit; with a limit of 100, 150 gives 100 and -120
     * gives -100.
     */
    protected static float cleanValue(float p_val, float p_limit) 
    { 
    	return Math.min(p_limit, Math.max(-p_limit, p_val)); 
    }

    /**
     * Creates the main font once, then maps the special characters '|', '#', '*' and '^' to the
     * coin at half size, the star background and the star at quarter size, and the gem at half
     * size. The two arrays are matched by position, so their orders must agree; a 64 pixel coin is
     * drawn at 32 pixels.
     */
    public void setEnglishLanguage()
    {
    	if(Constant.GFONT_MAIN == null)
 		   Constant.GFONT_MAIN = new GFont( 0, "ARIBLK.TTF", PrinceTheWarriorMidlet.getMidlet());
 		Constant.IMG_GEM.loadImage();		
 		Constant.IMG_COIN.loadImage();
 		Constant.IMG_STAR_BIG.loadImage();
 		Constant.IMG_STAR_BIG_BG.loadImage();
        	
 		Constant.GFONT_MAIN.setSpecialCharactorsInfo(new char[] {'|', '#','*','^'}, 
 				new Bitmap[] {Util.resizeImageWithTransperency(Constant.IMG_COIN.getImage(), Constant.IMG_COIN.getWidth()>>1, Constant.IMG_COIN.getHeight()>>1),
 				Util.resizeImageWithTransperency(Constant.IMG_STAR_BIG_BG.getImage(), Constant.IMG_STAR_BIG_BG.getWidth()>>2, Constant.IMG_STAR_BIG_BG.getHeight()>>2),
 				Util.resizeImageWithTransperency(Constant.IMG_STAR_BIG.getImage(), Constant.IMG_STAR_BIG.getWidth()>>2, Constant.IMG_STAR_BIG.getHeight()>>2),
 				Util.resizeImageWithTransperency(Constant.IMG_GEM.getImage(), Constant.IMG_GEM.getWidth()>>1, Constant.IMG_GEM.getHeight()>>1)});
    }
}
