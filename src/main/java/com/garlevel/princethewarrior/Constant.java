/*
 * Holds the game's shared configuration and running state as static members: screen-state, enemy,
 * shape, key and font codes, image descriptors, and per-level values that other classes read and
 * write. Scaling goes through port(), which must run after WIDTH and HEIGHT are set. It turns the
 * screen size into percentage differences from a 1280x800 layout (and from 480x320 for menus),
 * rescales the hero's Y position and the speed values with them, then adjusts the jump speed for
 * each resource directory. The portSingleValue methods pass a value and one of those percentages
 * to Util.getScaleValue. Diamond XP and coins are held in scrambled form and are read or changed
 * only through their paired getters and adders, and diamond XP is also written to a record store.
 */
package com.garlevel.princethewarrior;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GFont;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

public class Constant {

	

	/**
	 * Reference layout the gameplay art is measured against. port() expresses the real screen as a
	 * percentage difference from this width and MASTER_VERSION_HEIGHT.
	 */
	public static final int MASTER_VERSION_WIDTH = 1280;
	public static int MASTER_VERSION_HEIGHT = 800;
	
	/**
	 * Separate 480x320 reference used by the menu scaling helpers and by the runner scale fields.
	 */
	public static final int MENU_MASTER_VERSION_WIDTH = 480;
	public static final int MENU_MASTER_VERSION_HEIGHT = 320;

	
	/**
	 * Real screen size in pixels. It must be assigned before port() or the menu helpers run,
	 * because each of them divides the difference from a reference size by that reference.
	 */
	public static  int WIDTH;
	public static  int HEIGHT;
	
	public static final int LOADING_WAIT_TIME = 2000;

	
	public static final String CREDIT_STR = "\nZombie Busters Squad \n \n Version 1.0 ~ 2014 \n"
			+ "Northwind Play Studio\n www.studio.example \n MailID:- contact@studio.example \n \n"
			+ " PROGRAMMER \n Alex Carter. \n\n ART DIRECTOR \n Jordan Blake. \n\n"
			+ " ARTIST \n Sam Rivera , Taylor Quinn and Morgan Lee.\n \n QUALITY ASSUR \n"
			+ " Casey Brooks , Riley Hayes. \n\n LEVEL DESIGNER\n Jamie Ellis. \n\n"
			+ " C.T.O. \n Drew Parker. \n\n EXECUTIVE GAME PRODUCER \n Avery Collins.";
	
	/**
	 * Screen-state codes run from 0 to 29 with no gaps or repeats. Being bytes, any new state must
	 * stay at or below 127.
	 */
	public static final byte GAME_SCREEN_LOGO_LOAD = 0;
	public static final byte GAME_SCREEN_LOGO_PAINT = 1;
	public static final byte SCREEN_LOGO = 2;
	public static final byte GAME_MENU = 3;
	public static final byte GAME_PLAY = 4;
	public static final byte GAME_CREDIT = 5;
	public static final byte GAME_OVER = 6;
	public static final byte GAME_HIGH_SCORE = 7;
	public static final byte GAME_CHALLENGE_LOST = 8;
	public static final byte GAME_CHALLENGE_WON = 9;
	public static final byte GAME_CHALLENGES_SCREEN = 10;
	public static final byte GAME_INGAME_MENU = 11;
	public static final byte GAME_INGAME_MENU_LEVEL = 12;
	public static final byte GAME_LOADING_MENU = 13;
	public static final byte GAME_LOADING_INGAME = 14;
	public static final byte GAME_SPLASH_SCREEN = 15;
	public static final byte GAME_PAUSE = 16;
	public static final byte GAME_FACEBOOK_LOADING = 17;
	public static final byte GAME_FACEBOOK = 18;
	public static final byte GAME_LOAD_RESET = 19;
	public static final byte GAME_STORY_1 = 20;
	public static final byte GAME_STORY_2 = 21;
	public static final byte GAME_EXIT = 22;
	public static final byte GAME_TUTORIAL_1 = 23;
	public static final byte GAME_TUTORIAL_2 = 24;
	public static final byte GAME_TUTORIAL_3 = 25;
	public static final byte GAME_TUTORIAL_4 = 26;
	public static final byte GAME_REVIVE = 27;
	public static final byte GAME_MENU_ARROW = 28;
	public static final byte GAME_MENU_CROWN = 29;
	
	
	/** if setSoftLabel is 1 then these are default soft key messages. */
	public static final int RSK_VALUE = 1;
	public static final int LSK_VALUE = 0;
	
	public static GFont GFONT_MAIN;
	
	/**
	 * Direction and fire codes follow the numeric keypad layout: 2 down, 4 left, 6 right, 8 up and
	 * 5 in the centre.
	 */
	public static final int FIRE = 5;
	
	public static final int LEFT = 4;
	public static final int RIGHT = 6;
	public static final int UP = 8;
	public static final int DOWN = 2;
	
	/**
	 * Enemy type codes run from 1 to 17, grouped by kind. They are numbered apart from the
	 * CUSTOM_SHAPE_ID values below, so the archer is type 1 but shape 10.
	 */
	public static final byte ENEMIE_ARCHER = 1;
	public static final byte ENEMIE_SWARD_GREEN = 2;
	public static final byte ENEMIE_SWARD_RED = 3;
	
	public static final byte ENEMIE_ZOMBIE_ARCHER = 4;
	public static final byte ENEMIE_ZOMBIE_AXE = 5;
	public static final byte ENEMIE_ZOMBIE_CHAKU = 6;
	public static final byte ENEMIE_ZOMBIE_SPEAR = 7;
	
	public static final byte ENEMIE_WOLF_ARCHER = 8;
	public static final byte ENEMIE_WOLF_FLYING = 9;
	public static final byte ENEMIE_WOLF_SPEAR = 10;
	
	public static final byte ENEMIE_MAGICIAN = 11;
	public static final byte ENEMIE_ALIEN = 12;
	public static final byte ENEMIE_QUEEN = 13;
	
	public static final byte ENEMIE_BULL = 14;
	public static final byte ENEMIE_HULK = 15;
	public static final byte ENEMIE_CATAPULT = 16;
	public static final byte ENEMIE_AXE = 17;
	
	
	
	/**
	 * Assigned in a static block, and !true evaluates to false, so test mode starts off. Static
	 * initialisers run in textual order, so this block runs before the fields declared after it.
	 */
	public static boolean TEST;
	static{
		TEST = !true;
	}
	/**
	 * Shape IDs run from 10 to 61 with no gaps or repeats, so a new shape would take 62.
	 */
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ARCHER 					= 10;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_GREEN 					= 11;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_RED 						= 12;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ZOMBIE_ARCHER 			= 13;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ZOMBIE_AXE 				= 14;
	public static final int CUSTOM_SHAPE_ID_BROKEN_TILE 					= 15;
	public static final int CUSTOM_SHAPE_ID_SWINING_BLADE 					= 16;
	public static final int CUSTOM_SHAPE_ID_ROTATING_HURDLE 				= 17;
	public static final int CUSTOM_SHAPE_ID_PLATFORM_MOVING_LEFT_RIGHT		= 18;
	public static final int CUSTOM_SHAPE_ID_HAMMER 							= 19;
	public static final int CUSTOM_SHAPE_ID_CUTTER 							= 20;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_1 					= 21;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_2 					= 22;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_3 					= 23;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_4 					= 24;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_5 					= 25;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_6 					= 26;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_7 					= 27;
	public static final int CUSTOM_SHAPE_ID_DIRECTION_8 					= 28;
	public static final int CUSTOM_SHAPE_ID_CHAIN_SWINING 					= 29;
	public static final int CUSTOM_SHAPE_ID_PLATFORM_MOVING_UP_ONLY 		= 30;
	public static final int CUSTOM_SHAPE_ID_PLATFORM_MOVING_UP_DOWN			= 31;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ZOMBIE_CHAKU			    = 32;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ZOMBIE_SPEAR			    = 33;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_WOLF_ARCHER			    = 34;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_WOLF_FLYING			    = 35;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_WOLF_SPEAR			    = 36;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_MAGICIAN    				= 37;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_ALIEN 	 				= 38;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_QUEEN 	 				= 39;
	public static final int CUSTOM_SHAPE_ID_MASHAL_POT 	 					= 40;
	public static final int CUSTOM_SHAPE_ID_MASHAL_AIR 	 					= 41;
	public static final int CUSTOM_SHAPE_ID_CHECK_POINT 	 				= 42;
	public static final int CUSTOM_SHAPE_ID_CHAKU_PICKUP 	 				= 43;
	public static final int CUSTOM_SHAPE_ID_BOX_PUSH 	 					= 44;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_BULL						= 45;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_HULK 	 				= 46;
	public static final int CUSTOM_SHAPE_ID_CUTTER_ON_PLATFORM 	 			= 47;
	public static final int CUSTOM_SHAPE_ID_DOOR_GATE_NON_TIME 	 			= 48;
	public static final int CUSTOM_SHAPE_ID_TILE_BASE_ON_DOOR 	 			= 49;
	public static final int CUSTOM_SHAPE_ID_DOOR_GATE_TIME 			 		= 50;
	public static final int CUSTOM_SHAPE_ID_DOOR_KEY 			 			= 51;
	public static final int CUSTOM_SHAPE_ID_KEY 			 				= 52;
	public static final int CUSTOM_SHAPE_ID_DOOR_KEY_BLUE 			 		= 53;
	public static final int CUSTOM_SHAPE_ID_KEY_BLUE 			 			= 54;
	public static final int CUSTOM_SHAPE_ID_DOOR_KEY_RED 			 		= 55;
	public static final int CUSTOM_SHAPE_ID_KEY_RED 			 			= 56;
	public static final int CUSTOM_SHAPE_ID_SPIKE 			 				= 57;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_CATAPULT 	 			= 58;
	public static final int CUSTOM_SHAPE_ID_ENEMIE_AXE 	 					= 59;
	public static final int CUSTOM_SHAPE_ID_PINK_GEM 	 					= 60;
	public static final int CUSTOM_SHAPE_ID_RED_GEM 	 					= 61;

	
	public static final int HERO_SPOWAN_POINT 			 					= 39;
	public static final int HERO_CHECKE_POINT 			 					= 83;
	
	public static final int HERO_GO_UP_DOWN_ON_HANG 						= 11;
		
	public static final int HERO_HANG_ON_HUD_SAHAP     						= 6;
	public static final int HERO_STOP_UP     								= 3;
	
	public static final int HERO_HANG_ON_ROPE     					 		= 15;	
	
	public static final int HERO_TOP_STOPER     					 		= 24;
	public static final int HERO_HANG_ON_CHAIN     					 		= 52;


	
	public static final int HERO_SLIDING_LINE_LEFT  					 	  = 54;
	public static final int HERO_SLIDING_LINE_RIGHT 					 	  = 53;
	
	public static final int PUSH_BOX_STOPPER        					 	  = 103;
	
	/**
	 * Key codes are 10 plus the keypad digit, for example KEY_NUM4 is 14. They stay distinct from
	 * the plain LEFT, RIGHT, UP and DOWN codes above.
	 */
	public static final int KEY_NUM4	= 14;
	public static final int KEY_NUM6	= 16;
	public static final int KEY_NUM2	= 12;
	public static final int KEY_NUM8	= 18;
	
	public static final int KEY_NUM5	= 15;
	
	public static final int KEY_SOFT_CENTER	= 55;
	
	/**
	 * Font colour IDs run from 0 to 19, and each has a FONT_SIZE_ID constant of the same suffix
	 * below.
	 */
	public static final byte FONT_COLOR_ID_WHITE = 0;
	public static final byte FONT_COLOR_ID_RED = 1;
	public static final byte FONT_COLOR_ID_YELLOW = 2;
	public static final byte FONT_COLOR_ID_YELLOW_CHALLENGES = 3;
	public static final byte FONT_COLOR_ID_YELLOW_ALLISE = 4;
	public static final byte FONT_COLOR_ID_GRAY_ALLISE= 5;
	
	public static final byte FONT_COLOR_ID_BLUE = 6;
	public static final byte FONT_COLOR_ID_BLACK = 7;
	public static final byte FONT_COLOR_ID_YELLOW_LEVEL_NO = 8;
	public static final byte FONT_COLOR_ID_WHITE_RECOMMENDED = 9;
	public static final byte FONT_COLOR_ID_YELLOW_WITH_DROP_SHADOW = 10;
	public static final byte FONT_COLOR_ID_YELLOW_MENU_UPGRADE_WEAPON = 11;
	public static final byte FONT_COLOR_ID_ORENGE_MENU_UPGRADE_WEAPON = 12;
	public static final byte FONT_COLOR_ID_RED_MENU_UPGRADE_WEAPON = 13;
	public static final byte FONT_COLOR_ID_RED_BIG = 14;
	public static final byte FONT_COLOR_ID_YELLOW_GRADIENT = 15;
	public static final byte FONT_COLOR_ID_YELLOW_GRADIENT_LOSE = 16;
	public static final byte FONT_COLOR_ID_GREEN_BIG = 17;

	public static final byte FONT_COLOR_ID_YELLOW_GRADIENT_BIG = 18;
	
	public static final byte FONT_COLOR_ID_GREEN_ALLISE = 19;
	
	/**
	 * Sizes are bytes, so none can go above 127 (the largest here is 80), and port() does not
	 * scale them. FONT_SIZE_ID_ORANGE_MENU_UPGRADE_WEAPON (24) has no colour ID of its own, unlike
	 * the ORENGE entry, whose size is 30.
	 */
	public static final byte FONT_SIZE_ID_WHITE = 36;
	public static final byte FONT_SIZE_ID_RED = 36;
	public static final byte FONT_SIZE_ID_YELLOW = 30;
	public static final byte FONT_SIZE_ID_YELLOW_CHALLENGES = 26;
	public static final byte FONT_SIZE_ID_YELLOW_ALLISE = 30;
	public static final byte FONT_SIZE_ID_GRAY_ALLISE= 30;
	public static final byte FONT_SIZE_ID_BLUE = 30;
	public static final byte FONT_SIZE_ID_BLACK = 34;
	public static final byte FONT_SIZE_ID_YELLOW_LEVEL_NO = 80;
	public static final byte FONT_SIZE_ID_WHITE_RECOMMENDED = 24;
	public static final byte FONT_SIZE_ID_YELLOW_WITH_DROP_SHADOW = 45;
	public static final byte FONT_SIZE_ID_YELLOW_MENU_UPGRADE_WEAPON = 30;
	public static final byte FONT_SIZE_ID_ORENGE_MENU_UPGRADE_WEAPON = 30;
	public static final byte FONT_SIZE_ID_RED_MENU_UPGRADE_WEAPON = 30;
	public static final byte FONT_SIZE_ID_ORANGE_MENU_UPGRADE_WEAPON = 24;
	public static final byte FONT_SIZE_ID_RED_BIG = 70;
	public static final byte FONT_SIZE_ID_YELLOW_GRADIENT = 36;
	public static final byte FONT_SIZE_ID_YELLOW_GRADIENT_LOSE = 50;
	public static final byte FONT_SIZE_ID_GREEN_BIG = 70;
	public static final byte FONT_SIZE_ID_YELLOW_GRADIENT_BIG = 50;
	public static final byte FONT_SIZE_ID_GREEN_ALLISE = 40;
	
	/**
	 * Medal levels are digit characters, so they compare against chars: MEDAL_GOLD is 51 as an
	 * int, not 3.
	 */
	public static final char MEDAL_NOT = '0';
	public static final char MEDAL_BRONZ = '1';
	public static final char MEDAL_SILVER = '2';
	public static final char MEDAL_GOLD = '3';
	
	public static final int MAX_LIMIT_LOAD_UNLOAD_COUNTER=15;
	
	
	/**
	 * Set once here; port() does not rescale it.
	 */
	public static int SIZE_TILE = 100;
	
	/**
	 * Speed in 14-bit fixed point, where 16384 (1 << 14) stands for 1.0. At class load xScale is
	 * still 0, because its declaration comes later and has no initial value, so this first value
	 * comes from a 0 percent scale. port() recomputes it.
	 */
	public static int SPEED_1_FIX = portSingleValueOnWidth(16384);

	/**
	 * Multiplies the fixed-point unit by 20, then shifts right by 14 to get back to whole units.
	 * With SPEED_1_FIX at 16384 this gives 20.
	 */
	public static int SPEED_GAME = (SPEED_1_FIX*20)>>14;
	
	/**
	 * From a SPEED_GAME of 20, one right shift gives 10, a second gives 5, and multiplying by 1.5
	 * gives 30. port() recomputes these in the same order so each one reads the updated value it
	 * depends on.
	 */
	public static int SPEED_GAME_SLOW = SPEED_GAME>>1;
	public static int SPEED_GAME_BOX_MOVING = SPEED_GAME_SLOW>> 1;
	public static int SPEED_GAME_JUMP_WALK = (int)(SPEED_GAME*1.5);
	/**
	 * Base jump speed in 800-high units. port() scales it by height and then adjusts it for the
	 * resource directory.
	 */
	public static int SPEED_GAME_JUMP_FIX = 20;
	
	public static final int OBJECT_IS_ON_HERO = 0;
	
	/**
	 * Mutable game state shared through statics, so any screen can read or change these values.
	 * Nothing in this class resets them between levels.
	 */
	public static int ID_ALLISE_AND_ENEMIES = 0;
	
	public static int CURRENT_WAVE_ID = 0;
	public static int CURRENT_LEVEL_ID = 0;
	public static int HERO_SPEED = 10;
	public static int HERO_HEALTH              =   0;
	public static int REVIVE_USER_IN_LEVEL     =   0;
	public static int POWERUP_USED_IN_LEVEL    =   0;
	public static int HERO_DEATH_COUNT         =   0;
	public static boolean IS_ALLISE_ENJOY = false;
	public static byte HELP_UPGRADE = 0;
	public static boolean ISTOUCH = true;
	public static boolean IS_LEVEL_COMPLITE = false;
	public static boolean IS_ALL_ENEMIES_DIE_TO_STOP_CONTROL_FROM_USER = false;
	
	
	//x scale
	public static int xScale;
	/**
	 * Percentage differences from the 1280x800 layout. Only port() sets them, and they stay 0
	 * until it runs. They are negative on a screen smaller than the reference.
	 */
	public static int yScale;

	
	/**
	 * The same differences measured against 480x320 and stored by port(). The menu helpers below
	 * compute their own local copy instead of reading these fields.
	 */
	public static int runnerYScale;
	public static int runnerXScale;

	/**
	 * Passes the value and the yScale percentage to Util.getScaleValue. The result reflects the
	 * screen only after port() has set yScale.
	 */
	public static int portSingleValueOnHeight(int value){
		return Util.getScaleValue(value, yScale);
	}
	
	/**
	 * Width counterpart, using xScale; SPEED_1_FIX is built with it.
	 */
	public static int portSingleValueOnWidth(int value){
		return Util.getScaleValue(value, xScale);
	}
	
	/**
	 * Recomputes the menu scale on every call from HEIGHT against 320, in a local that hides the
	 * yScale field, so it does not depend on port(). For example, HEIGHT 800 gives (480*100)/320 =
	 * 150.
	 */
	public static int portSingleValueOnHeightMenu(int value){
		int yScale = ((HEIGHT - MENU_MASTER_VERSION_HEIGHT ) * 100) / MENU_MASTER_VERSION_HEIGHT;
		return Util.getScaleValue(value, yScale);
	}
	
	/**
	 * Same calculation for width against 480: WIDTH 1920 gives (1440*100)/480 = 300. Integer
	 * division truncates, so WIDTH 500 gives 2000/480 = 4.
	 */
	public static int portSingleValueOnWidthMenu(int value){
		int xScale = ((WIDTH -MENU_MASTER_VERSION_WIDTH ) * 100) / MENU_MASTER_VERSION_WIDTH;
		return Util.getScaleValue(value, xScale);
	}
	
	
    /**
     * Scales by a fixed percentage chosen from Resources.getResDirectory() rather than by screen
     * size. It passes 30, 40, 60, 135 or 200 to Util.getSizeOnPersent, and any other directory
     * name returns the value unchanged.
     */
    public static int portSingleValueOnHeightFixOnPort(int value){
    	
    	if(Resources.getResDirectory() == "lres"){
    		value = Util.getSizeOnPersent(value, 30);
    	}else if(Resources.getResDirectory() == "mres"){
    		value = Util.getSizeOnPersent(value, 40);
    	}else if(Resources.getResDirectory() == "hres"){
    		value = Util.getSizeOnPersent(value, 60);
    	}else if(Resources.getResDirectory() == "xhres"){
    		value = Util.getSizeOnPersent(value, 135);
    	}else if(Resources.getResDirectory() == "xlarges"){
    		value= Util.getSizeOnPersent(value, 200);
    	}
    	return value;
    }
    
    
	/**
	 * Must run once, after WIDTH and HEIGHT are set and before any scaled value is read. Y_HERO
	 * and SPEED_GAME_JUMP_FIX are rescaled in place, so a second call would scale the already
	 * scaled values again.
	 */
	public static void port() {

		Analytics.getInstance().logScreenSize(WIDTH, HEIGHT);
		// Truncated percentage differences: WIDTH 1920 gives (640*100)/1280 = 50, and HEIGHT 480
		// gives (-320*100)/800 = -40.
		xScale = ((WIDTH - MASTER_VERSION_WIDTH) * 100) / MASTER_VERSION_WIDTH;
		yScale = ((HEIGHT - MASTER_VERSION_HEIGHT) * 100) / MASTER_VERSION_HEIGHT;
		
		
		// Runner scales use the menu reference, so HEIGHT 800 gives (480*100)/320 = 150.
		runnerYScale = ((HEIGHT - MENU_MASTER_VERSION_HEIGHT) * 100) / MENU_MASTER_VERSION_HEIGHT;
		runnerXScale = ((WIDTH - MENU_MASTER_VERSION_WIDTH) * 100) / MENU_MASTER_VERSION_WIDTH;
	 		
			
		// Scales the 600 master value with the yScale computed just above, so this line must come
		// after that assignment.
		Y_HERO = portSingleValueOnHeight(Y_HERO);
		
	
		// Recomputed now that xScale holds the real width difference. The derived speeds follow in
		// the same order as their declarations.
		SPEED_1_FIX = portSingleValueOnWidth(16384);
		
		SPEED_GAME = (SPEED_1_FIX*20)>>14;
		
		SPEED_GAME_SLOW = SPEED_GAME>>1;
		SPEED_GAME_BOX_MOVING = SPEED_GAME_SLOW>> 1;
		SPEED_GAME_JUMP_WALK = (int)(SPEED_GAME*1.5);
		// The jump is the only speed here scaled by height instead of width.
		SPEED_GAME_JUMP_FIX = portSingleValueOnHeight(SPEED_GAME_JUMP_FIX);
		
		// The directory adjustments come after scaling. For lres and mres, SPEED_1_FIX goes back
		// to 16384, but SPEED_GAME and the speeds derived from it were already computed from the
		// scaled value above and keep it.
		if(Resources.getResDirectory() == "lres"){
			SPEED_1_FIX = 16384;
			// For a scaled jump of 20, lres and mres give 20 + 20/3 = 26, hres gives 20 + 5 = 25,
			// xhres gives 20 - 3 = 17, and xlarges gives 20 - (int)5.71 = 15. Any other directory
			// keeps 20.
			SPEED_GAME_JUMP_FIX = SPEED_GAME_JUMP_FIX + SPEED_GAME_JUMP_FIX/3;
		}else if(Resources.getResDirectory() == "mres"){
			SPEED_1_FIX = 16384;
			SPEED_GAME_JUMP_FIX = SPEED_GAME_JUMP_FIX + SPEED_GAME_JUMP_FIX/3;
		}else if(Resources.getResDirectory() == "hres"){
			SPEED_GAME_JUMP_FIX = SPEED_GAME_JUMP_FIX + SPEED_GAME_JUMP_FIX/4;
		}else if(Resources.getResDirectory() == "xhres"){
			SPEED_GAME_JUMP_FIX = SPEED_GAME_JUMP_FIX - SPEED_GAME_JUMP_FIX/6;
		}else if(Resources.getResDirectory() == "xlarges"){
			SPEED_GAME_JUMP_FIX = SPEED_GAME_JUMP_FIX - (int)(SPEED_GAME_JUMP_FIX/3.5);
		}
		
	}
	
	
	/**
	 * Holds diamond XP in scrambled form, so read it through getXP_AMOUNT_DIMOND rather than
	 * directly. Its starting 0 decodes to 0 because of the clamp.
	 */
	public static int XP_AMOUNT_DIMOND;
	/**
	 * Final and set at class load, when yScale is still 0, and port() does not change it.
	 */
	public static final int HERO_SELECT_ROUND_PADDING = portSingleValueOnHeight(10);


	/**
	 * Lists of shape numbers. HERO_EXIT_SHAPE is a byte array, so its entries must stay at or
	 * below 127.
	 */
	public static final int[] HERO_DIE_PALTFORM ={22, 23, 36};
	public static final int[] PLATFORM_USED_SHAPES = {9, 10, 16, 19, 55, 56}; 
	
	public static final int[] HERO_STOP_USED_SHAPE = {5,20, 7,8, 12,13,14, 58, 59,60, 62, 64, 65, 66,86, 87, 91, 93, 94,   96, 98,     101, 102};
	
	public static final byte[] HERO_EXIT_SHAPE = {35, 48};


	
	
	/**
	 * Coins are scrambled like diamond XP and go through getXP_COINS and setXP_COINS. Unlike
	 * diamond XP, they are not written to a record in this class.
	 */
	public static int COIN = 0;
	
	public static int SCORE;

	public static int X_CAM;
		
	public static boolean isUpdateCamera = false;
	
	public static byte HERO_DIRECTION_CHECK_POINT = -1;
	
	

	/**
	 * Colour ints with alpha in the high byte: 0xff is fully opaque, and 0x33 is 51 of 255, about
	 * 20 percent. Each array holds three colours.
	 */
	public static int[] COLORS_BG_LOADING = {0xff2E1803,0xff512A08,0xff1D0F01};

	
	public static int[] COLORS_BG_FINISH = {0x33ffffff,0xffffffff,0x33ffffff};
	public static int[] COLORS_BG_MENUS = {0xff2E1803,0xff512A08,0xff1D0F01};
	

	

	
	/**
	 * Image descriptors, each a file name plus a byte code passed to ImageLoadInfo: backgrounds
	 * pass 4, the splash passes 3, and every other image passes 0. The fields are not final, so
	 * other code can swap a descriptor.
	 */
	public static ImageLoadInfo  IMG_BG1 = new ImageLoadInfo("bg1.jpg", (byte)4);
    public static ImageLoadInfo  IMG_BG2 = new ImageLoadInfo("bg2.jpg", (byte)4);
    public static ImageLoadInfo  IMG_BG3 = new ImageLoadInfo("bg3.jpg", (byte)4);
    public static ImageLoadInfo  IMG_BG5 = new ImageLoadInfo("bg5.jpg", (byte)4);
    public static ImageLoadInfo  [] IMG_BG_0 ={Constant.IMG_BG};
	public static  ImageLoadInfo IMG_BG;
	public static ImageLoadInfo  IMG_LOADING_0 = new ImageLoadInfo("loading_0.png", (byte)0);
	public static ImageLoadInfo  IMG_LOADING_1 = new ImageLoadInfo("loading_1.png", (byte)0);
	public static ImageLoadInfo  IMG_LOADING_2 = new ImageLoadInfo("loading_2.png", (byte)0);
	
	public static ImageLoadInfo  IMG_ARROW_LEFT 			        	= new ImageLoadInfo("b_left.png", (byte)0);
	public static ImageLoadInfo  IMG_ARROW_RIGHT 			        	= new ImageLoadInfo("b_right.png", (byte)0);
	public static ImageLoadInfo  IMG_DIRECTION_ARROW 			        = new ImageLoadInfo("direction_arrow.png", (byte)0);
	public static ImageLoadInfo  IMG_DIRECTION_ARROW_KEY 			        = new ImageLoadInfo("arrow_key.png", (byte)0);
	public static ImageLoadInfo  IMG_POPUP_B1 			        	= new ImageLoadInfo("popup_b1.png", (byte)0);
	public static ImageLoadInfo  IMG_POPUP_B2 			        	= new ImageLoadInfo("popup_b2.png", (byte)0);
	public static ImageLoadInfo  IMG_POPUP_B8 			        	= new ImageLoadInfo("popup_b8.png", (byte)0);
	public static ImageLoadInfo  IMG_POPUP_B9 			        	= new ImageLoadInfo("popup_b9.png", (byte)0);
	public static ImageLoadInfo  IMG_CROSS 			        		= new ImageLoadInfo("i_cross.png", (byte)0);
	public static ImageLoadInfo  IMG_TICK 			        		= new ImageLoadInfo("i_tick.png", (byte)0);
	public static ImageLoadInfo  IMG_HART_TICK			        	= new ImageLoadInfo("i_heart_tick.png", (byte)0);
	public static ImageLoadInfo  IMG_ARROW_FREE			        	= new ImageLoadInfo("i_free-arrow.png", (byte)0);
	public static ImageLoadInfo  IMG_BUY_BUTTON_P			        	= new ImageLoadInfo("buy_button_p.png", (byte)0);
	public static ImageLoadInfo  IMG_BUY_BUTTON_BLUE		        	= new ImageLoadInfo("buy_button_blue.png", (byte)0);
	public static ImageLoadInfo  IMG_CHAKU_COUNT_BG		        	= new ImageLoadInfo("chaku_count.png", (byte)0);
	public static ImageLoadInfo  IMG_CHAKU_COUNT_BG_PLUS	        	= new ImageLoadInfo("chaku_count+.png", (byte)0);
	public static ImageLoadInfo  IMG_HAND	        	= new ImageLoadInfo("hand.png", (byte)0);
	public static ImageLoadInfo  IMG_HART	        	= new ImageLoadInfo("hart.png", (byte)0);
	public static ImageLoadInfo  IMG_HART_GRAY	        = new ImageLoadInfo("hart_gray.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_SELECTED			= new ImageLoadInfo("buttons_selected.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_DISELECTED			= new ImageLoadInfo("buttons.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_GRAY		        	= new ImageLoadInfo("buttons_gray.png", (byte)0);
	public static ImageLoadInfo  IMG_CARD_BIG1		        	= new ImageLoadInfo("card_big1.png", (byte)0);
	public static ImageLoadInfo  IMG_CARD_BIG2		        	= new ImageLoadInfo("card_big2.png", (byte)0);

	public static ImageLoadInfo  IMG_CARD_BIG3				= new ImageLoadInfo("card_big3.png", (byte)0);
	public static ImageLoadInfo  IMG_BG_BUTTON				= new ImageLoadInfo("bg_button.png", (byte)0);
	public static ImageLoadInfo  IMG_X				= new ImageLoadInfo("x.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_MOVEMENT= new ImageLoadInfo("button_movement.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_BACK= new ImageLoadInfo("i_back.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_NEXT				= new ImageLoadInfo("i_next.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_REPLAY             = new ImageLoadInfo("i_replay.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_PLAY               = new ImageLoadInfo("play.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_PLAY_S               = new ImageLoadInfo("play_s.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_EXIT               = new ImageLoadInfo("i_exit.png", (byte)0);
	public static ImageLoadInfo  IMG_GPLUS               = new ImageLoadInfo("i_gplus.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_SOUND             = new ImageLoadInfo("i_sound.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_SOUND_OFF             = new ImageLoadInfo("i_sound_off.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_VIDEO            = new ImageLoadInfo("i_video.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_FACEBOOK_ICON      = new ImageLoadInfo("facebook_icon.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_GIFTBOX1          = new ImageLoadInfo("giftbox1.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_GIFTBOX2          = new ImageLoadInfo("giftbox2.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_INAPP_COIN          = new ImageLoadInfo("inapp_coin.png", (byte)0);
	public static ImageLoadInfo  IMG_STAR_BIG_BG          = new ImageLoadInfo("star_big_0.png", (byte)0);
	public static ImageLoadInfo  IMG_STAR_BIG          = new ImageLoadInfo("star_big_1.png", (byte)0);
	public static ImageLoadInfo  IMG_FACEBOOK_SHARE          = new ImageLoadInfo("facebook_share.png", (byte)0);
	public static ImageLoadInfo  IMG_LOGO	= 			new ImageLoadInfo("appon_logo.jpg", (byte)0);
	public static ImageLoadInfo  IMG_SPLASH	= 		new ImageLoadInfo("splash.jpg", (byte)3);
	public static ImageLoadInfo  IMG_PAUSE_ARROW	= 	null;
	public static ImageLoadInfo  IMG_PAUSE	= 			new ImageLoadInfo("i_pause.png", (byte)0);
	public static ImageLoadInfo  IMG_LEVEL_BOX	= 	new ImageLoadInfo("levelbox.png", (byte)0);
	public static ImageLoadInfo  IMG_LEVEL_BOX_LOCK	= 	new ImageLoadInfo("levelbox_lock.png", (byte)0);
	public static ImageLoadInfo  IMG_LEVEL_SELECTED	= 	new ImageLoadInfo("selection.png", (byte)0);
	public static ImageLoadInfo  IMG_CHALLENGE_ARROW	= 	new ImageLoadInfo("arrow_01.png", (byte)0);
	public static ImageLoadInfo  IMG_BUTTON_HOME	    = new ImageLoadInfo("i_home.png", (byte)0);
	public static ImageLoadInfo  IMG_BULLET_GUN	        = new ImageLoadInfo("bullet_gun.png", (byte)0);
	public static ImageLoadInfo  IMG_SWARD	            = new ImageLoadInfo("sword.png", (byte)0);
	public static ImageLoadInfo  IMG_CHAKU	            = new ImageLoadInfo("chaku.png", (byte)0);
	public static ImageLoadInfo  IMG_ARROW	            = new ImageLoadInfo("arrow.png", (byte)0);
	public static ImageLoadInfo  IMG_VICTORY	        = new ImageLoadInfo("victory.png", (byte)0);
	public static ImageLoadInfo  IMG_INFORMATION_BORD	= new ImageLoadInfo("i_board.png", (byte)0);
	
	public static ImageLoadInfo  IMG_LEVEL_LOCKED	            = new ImageLoadInfo("lock_cl.png", (byte)0);
 

	
	public static ImageLoadInfo  IMG_C_STAR	[]  = {new ImageLoadInfo("c_star_0.png", (byte)0), new ImageLoadInfo("c_star_1.png", (byte)0)};
	public static ImageLoadInfo  IMG_COIN	= new ImageLoadInfo("coin_g.png", (byte)0);
	public static ImageLoadInfo  IMG_GEM	= new ImageLoadInfo("gem.png", (byte)0);
	public static ImageLoadInfo  IMG_SELECT_ICON	= new ImageLoadInfo("selecticon.png", (byte)0);
	public static ImageLoadInfo  IMG_LOCK	= new ImageLoadInfo("lock.png", (byte)0);
	
	//for In game powerups
	public static ImageLoadInfo  IMG_ATTACK_POWERUP	= new ImageLoadInfo("ingame_power.png", (byte)0);
	public static ImageLoadInfo  IMG_HEALTH_BAR_BLUE	= new ImageLoadInfo("healthbar_blue.png", (byte)0);
	public static ImageLoadInfo  IMG_HEALTH_BAR_GREEN	= new ImageLoadInfo("healthbar_green.png", (byte)0);
	public static ImageLoadInfo  IMG_HEALTH_BAR_RED	    = new ImageLoadInfo("healthbar_red.png", (byte)0);
	
	
	//for Ingame and menu
	public static ImageLoadInfo  IMG_BUTTON_JUMP	    = new ImageLoadInfo("jump.png", (byte)0);
	public static ImageLoadInfo  IMG_ROPE	            = new ImageLoadInfo("rope.png", (byte)0);
	public static ImageLoadInfo  IMG_BROKEN_TILE	    = new ImageLoadInfo("broken_tile.png", (byte)0);
	public static ImageLoadInfo  IMG_SWINING_BLADE	    = new ImageLoadInfo("swining_blade.png", (byte)0);
	public static ImageLoadInfo  IMG_ROTATING_HURDLE	= new ImageLoadInfo("rotating_hurdle.png", (byte)0);
	public static ImageLoadInfo  IMG_PLATFORM_MOVING	= new ImageLoadInfo("platform_moving.png", (byte)0);
	public static ImageLoadInfo  IMG_HAMMER	            = new ImageLoadInfo("hammer.png", (byte)0);
	public static ImageLoadInfo  IMG_HAMMER_COVER	    = new ImageLoadInfo("hammer_cover.png", (byte)0);
	public static ImageLoadInfo  IMG_PRINCESE	      = new ImageLoadInfo("princess.png", (byte)0);
	public static ImageLoadInfo  IMG_CHAIN	      = new ImageLoadInfo("chain.png", (byte)0);
	public static ImageLoadInfo  IMG_BOX_PUSH	                    = new ImageLoadInfo("box_push.png", (byte)0);
	public static ImageLoadInfo  IMG_BOX_PUSH_HANG	                = new ImageLoadInfo("box_push_hang.png", (byte)0);
	public static ImageLoadInfo  IMG_CUTTER_ON_PLATFORM             = new ImageLoadInfo("cutter_on_platform.png", (byte)0);
	
	public static ImageLoadInfo  IMG_CLIMB_TILE	      = new ImageLoadInfo("climb_tile.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_1	      = new ImageLoadInfo("climb_tile_1.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_00	      = new ImageLoadInfo("climb_tile_00.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_11	      = new ImageLoadInfo("climb_tile_11.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_2	      = new ImageLoadInfo("climb_tile_2.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_22	      = new ImageLoadInfo("climb_tile_22.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_3	      = new ImageLoadInfo("climb_tile_3.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_33	      = new ImageLoadInfo("climb_tile_33.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_4	      = new ImageLoadInfo("climb_tile_4.png", (byte)0);
	public static ImageLoadInfo  IMG_CLIMB_TILE_44	      = new ImageLoadInfo("climb_tile_44.png", (byte)0);
	public static ImageLoadInfo  IMG_PROPS_8	                    = new ImageLoadInfo("props_8.png", (byte)0);
	public static ImageLoadInfo  IMG_PROPS_10	                    = new ImageLoadInfo("props_10.png", (byte)0);
	public static ImageLoadInfo  IMG_PROPS_11	                    = new ImageLoadInfo("props_11.png", (byte)0);
	public static ImageLoadInfo  IMG_CRACK_1	      = new ImageLoadInfo("crack_1.png", (byte)0);
	public static ImageLoadInfo  IMG_CRACK_2	      = new ImageLoadInfo("crack_2.png", (byte)0);
	public static ImageLoadInfo  IMG_CRACK_3	      = new ImageLoadInfo("crack_3.png", (byte)0);
	public static ImageLoadInfo  IMG_CRACK_4	      = new ImageLoadInfo("crack_4.png", (byte)0);
	public static ImageLoadInfo  IMG_EXIT_DOOR	      = new ImageLoadInfo("exit_door.png", (byte)0);
	
	public static ImageLoadInfo  IMG_DOOR_GATE_NON_TIMER	      = new ImageLoadInfo("door_gate_non_time.png", (byte)0);
	public static ImageLoadInfo  IMG_TILE_BASE_ON_NON_TIME	      = new ImageLoadInfo("tile_base_on_non_time.png", (byte)0);
	public static ImageLoadInfo  IMG_TILE_BASE_ON_NON_TIME_PARESSED	      = new ImageLoadInfo("tile_base_on_non_time_pressed.png", (byte)0);
	
	public static ImageLoadInfo  IMG_KEY	    		         = new ImageLoadInfo("key.png", (byte)0);
	public static ImageLoadInfo  IMG_DOOR_KEY	    		         = new ImageLoadInfo("door_key.png", (byte)0);
	
	public static ImageLoadInfo  IMG_SPIKE	    		         = new ImageLoadInfo("spike.png", (byte)0);
	
	public static ImageLoadInfo  IMG_QUEEN	      = new ImageLoadInfo("queen.png", (byte)0);
	

	
	
	public static ImageLoadInfo  IMG_LEVEL_SELECTED_DOT 	= 	new ImageLoadInfo("selecteddot.png", (byte)0);
	public static ImageLoadInfo  IMG_LEVEL_UNSELECTED_DOT 	= 	new ImageLoadInfo("unselecteddot.png", (byte)0);
	

	
	public static boolean isHideNotify = false;
	
	/**
	 * Hero Y in 800-high master units, which port() rescales in place. It is declared after
	 * port(), but static initialisers finish before any call, so port() reads 600.
	 */
	public static int Y_HERO = 600;
	
	// stored values are kept scrambled as MUL * (ADD + value)
	private static byte MUL_VAL = 11;
	private static byte ADD_VAL = 17;
	
	/**
	 * Coins use a multiplier of 7 with the same offset of 17, so the two scrambled forms are not
	 * interchangeable.
	 */
	private static byte MUL_VAL_COINES = 7;
	private static byte ADD_VAL_COINES = 17;
	
	
	/**
	 * Adds the amount to the current decoded total (a negative amount lowers it), scrambles the
	 * result, then saves the scrambled number as decimal text bytes under RMS_XP. For example, 100
	 * plus 20 gives 120, stored as 11*(17+120) = 1507 and written as "1507".
	 */
	public static void setXP_AMOUNT_DIMOND(final int xP_AMOUNT) {
		int val = getXP_AMOUNT_DIMOND();
		val += xP_AMOUNT;
		XP_AMOUNT_DIMOND = getEncryptedVal(val);;
		Util.updateRecord(PrinceTheWarriorCanvas.RMS_XP, (""+XP_AMOUNT_DIMOND).getBytes());
	}

	/**
	 * Decoding 1507 gives 1507/11 = 137, minus 17, which is 120.
	 */
	public static int getXP_AMOUNT_DIMOND() {
		int val = getDecryptedVal(XP_AMOUNT_DIMOND);
		return val;
	}

	/**
	 * Adds to the decoded coin total and stores it scrambled in COIN; this changes memory only.
	 */
	public static void setXP_COINS(final int xP_COINS) {
		int val = getXP_COINS();
		val += xP_COINS;
		COIN = getEncryptedValCoins(val);
	}

	public static int getXP_COINS() {
		int val = getDecryptedValCoins(COIN);
		return val;
	}
	
	/**
	 * Multiplies after adding the offset, so totals above about 195 million (Integer.MAX_VALUE /
	 * 11 - 17) overflow int.
	 */
	private static int getEncryptedVal(int val){
		val = MUL_VAL*(ADD_VAL + val);
		
		return val;
	}
	
	/**
	 * Integer division undoes the multiply, then the offset is removed. A stored 0 gives 0/11 - 17
	 * = -17, which is clamped to 0. A negative total such as -5 is stored as 132 and also reads
	 * back as 0.
	 */
	private static int getDecryptedVal(int val){
		val = val/MUL_VAL - ADD_VAL;
		if(val<0){
			val =0;
		}
		return val;
	}
	
	/**
	 * 50 coins become 7*(17+50) = 469. Totals above about 306 million (Integer.MAX_VALUE / 7 - 17)
	 * overflow int.
	 */
	private static int getEncryptedValCoins(int val){
		val = MUL_VAL_COINES*(ADD_VAL_COINES + val);
		
		return val;
	}
	
	/**
	 * 469/7 = 67, minus 17, gives 50 again. A stored 0 or any negative total reads as 0.
	 */
	private static int getDecryptedValCoins(int val){
		val = val/MUL_VAL_COINES - ADD_VAL_COINES;
		if(val<0){
			val =0;
		}
		return val;
	}
	
	
}
