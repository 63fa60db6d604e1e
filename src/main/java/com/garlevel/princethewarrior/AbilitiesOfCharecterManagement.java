/*
 * Static lookup tables that turn a level id or an enemy id into game values: a mapped level
 * number, the crown message, the diamond reward and loss, the coin amount, story text, and
 * per-enemy range, speed, attack count, wait times, health and damage. The level methods read the
 * shared Constant.CURRENT_LEVEL_ID, so they answer for whichever level was set last. The enemy
 * methods take the id as an argument instead. Every method either starts from a base value or ends
 * in a default branch, so any id gets a number. Only the diamond reward also depends on
 * GallaryScreen.getMedalType().
 */
package com.garlevel.princethewarrior;

import com.garlevel.menu.GallaryScreen;
import com.garlevel.util.Util;

public class AbilitiesOfCharecterManagement {
	public static final String STR_JOYSTICK_INTRODUCTION = "You can use control like joystick.";
	public static final byte CHAKU_COLLECTED_COUNT = 3;
	public static final String STR_GUN_IS_NOT_AVAILABLE = "Gun Bullete requird.";
	/**
	 * Not final, unlike MAX_CHALLANGES below, so its starting value of 1 can be reassigned at run
	 * time.
	 */
	public static int MAX_UNLOCAKED_CHALLANGES = 1;
	public static final int MAX_CHALLANGES = 17;
	public static final int WAIT_TIME_POWER_UP = 200;

	/**
	 * Both are non-final bytes, so they can be reassigned at run time, unlike the constants above.
	 */
	public static byte ENEMIE_BOMBER_KILLS_ALLISES_IN_1_HIT = 3;
	public static byte HERO_LASER_GUN_KILLS_ENEMIES_IN_1_HIT = 3;

	/**
	 * Maps CURRENT_LEVEL_ID to another number. Ids 0, 1, 9, 11, 12, 13, 14, 15 and 16 have fixed
	 * results, and every other id returns id - 2. Example: id 0 matches case 1 and returns 15,
	 * while id 5 matches case 6, falls to the default and returns 3.
	 */
	public static int getLevel() {

		int level;
		// Adding 1 puts each case label one above the level id it matches, so case 10 is taken by
		// id 9 and gives 10, where the default would have given 7.
		switch (Constant.CURRENT_LEVEL_ID + 1) {
		case 1:
			level = 15;
			break;

		case 2:
			level = 16;
			break;
		case 10:
			level = 10;
			break;
		case 13:
			level = 7;
			break;
		case 16:
			level = 11;
			break;
		case 17:
			level = 9;
			break;
		case 14:
			level = 12;
			break;
		case 12:
			level = 14;
			break;
		case 15:
			level = 13;
			break;
		case 3:
		case 4:
		case 9:
		case 8:
		case 7:
		case 6:
		case 5:
		case 11:
		// The labels stacked above share this default, so listing them changes nothing. Any id
		// with no label, including negative ones, also lands here.
		default:
			level = Constant.CURRENT_LEVEL_ID - 2;
			break;

		}
		return level;
	}

	/**
	 * Switches on CURRENT_LEVEL_ID itself, not on id + 1 as getLevel does. Only id 1 and the even
	 * ids from 2 to 16 have their own message. Id 0, the odd ids and any id above 16 get the
	 * generic message in the default.
	 */
	public static String getCrownStr() {
		String obtainedCrownStr = "";
		switch (Constant.CURRENT_LEVEL_ID) {
		case 1:
			obtainedCrownStr = "This is the very first gem of my crown. Thank you, Prince!";
			break;
		case 2:
			obtainedCrownStr = "This second gem still shines like it used to. Way to go, Prince!";
			break;
		case 4:
			obtainedCrownStr = "This one was gifted by my father and is very close to my heart. Thank you, Prince.";
			break;
		case 6:
			obtainedCrownStr = "Great going, Prince! You've retrieved one more precious gem.";
			break;
		case 8:
			obtainedCrownStr = "I can't believe all the pieces are coming together, finally! Thank you, Prince!";
			break;
		case 10:
			obtainedCrownStr = "You shall be rewarded handsomely for seeking this priceless gem. Thank you!";
			break;
		case 12:
			obtainedCrownStr = "Your valor is beyond words. Thank you, Prince!";
			break;
		case 14:
			obtainedCrownStr = "This seems unreal! Just one more gem to bring back my power. Find it, Prince!";
			break;
		case 16:
			obtainedCrownStr = "You have retrieved the last gem of my crown. I am forever indebted to you!";
			break;
		default:
			obtainedCrownStr = "One of the lost gems has been found! Thank you, Prince!";
			break;
		}
		return obtainedCrownStr;

	}

	/**
	 * Looks up a base reward for level ids 0 to 39, growing in steps of 25 or 50 from 50 up to
	 * 500, then adjusts it by medal. An id outside 0 to 39 gives a base of 0.
	 */
	public static int wonDimondInLevel() {
		int diamondWonAtWin;
		switch (Constant.CURRENT_LEVEL_ID) {
		case 0:
			diamondWonAtWin = 50;
			break;
		case 1:
			diamondWonAtWin = 50;
			break;

		case 2:
			diamondWonAtWin = 75;
			break;

		case 3:
			diamondWonAtWin = 75;
			break;

		case 4:
			diamondWonAtWin = 100;
			break;
		case 5:
			diamondWonAtWin = 100;
			break;

		case 6:
			diamondWonAtWin = 100;
			break;
		case 7:
			diamondWonAtWin = 125;
			break;

		case 8:
			diamondWonAtWin = 125;
			break;

		case 9:
			diamondWonAtWin = 150;
			break;

		case 10:
			diamondWonAtWin = 150;
			break;

		case 11:
			diamondWonAtWin = 150;
			break;

		case 12:
			diamondWonAtWin = 175;
			break;

		case 13:
			diamondWonAtWin = 175;
			break;

		case 14:
			diamondWonAtWin = 200;
			break;

		case 15:
			diamondWonAtWin = 200;
			break;

		case 16:
			diamondWonAtWin = 225;
			break;

		case 17:
			diamondWonAtWin = 225;
			break;

		case 18:
			diamondWonAtWin = 250;
			break;

		case 19:
			diamondWonAtWin = 300;
			break;

		case 20:
			diamondWonAtWin = 300;
			break;

		case 21:
			diamondWonAtWin = 325;
			break;

		case 22:
			diamondWonAtWin = 325;
			break;

		case 23:
			diamondWonAtWin = 325;
			break;

		case 24:
			diamondWonAtWin = 350;
			break;

		case 25:
			diamondWonAtWin = 350;
			break;

		case 26:
			diamondWonAtWin = 375;
			break;

		case 27:
			diamondWonAtWin = 375;
			break;

		case 28:
			diamondWonAtWin = 375;
			break;

		case 29:
			diamondWonAtWin = 400;
			break;

		case 30:
			diamondWonAtWin = 400;
			break;

		case 31:
			diamondWonAtWin = 425;
			break;

		case 32:
			diamondWonAtWin = 425;
			break;

		case 33:
			diamondWonAtWin = 425;
			break;

		case 34:
			diamondWonAtWin = 450;
			break;

		case 35:
			diamondWonAtWin = 450;
			break;

		case 36:
			diamondWonAtWin = 475;
			break;

		case 37:
			diamondWonAtWin = 475;
			break;

		case 38:
			diamondWonAtWin = 475;
			break;

		case 39:
			diamondWonAtWin = 500;
			break;

		default:
			diamondWonAtWin = 0;
			break;

		}

		// full reward for medal '3', reduced for the others
		switch (GallaryScreen.getMedalType()) {
		// The labels are the characters '3' and '2', not the numbers 3 and 2, so the medal type
		// has to be compared as those character codes.
		case '3':
			break;

		case '2':
			// Example: level id 9 has a base of 150, which is passed with 70 to
			// Util.getPersentOnSize for a '2' medal.
			diamondWonAtWin = Util.getPersentOnSize(diamondWonAtWin, 70);
			break;
		default:
			// Every medal value other than '3' or '2' comes here and uses 35.
			diamondWonAtWin = Util.getPersentOnSize(diamondWonAtWin, 35);
			break;
		}
		return diamondWonAtWin;
	}

	/**
	 * Diamonds taken on death for level ids 0 to 39, rising from 4 to 49. Each is a little under a
	 * tenth of the base reward in wonDimondInLevel: id 9 loses 14 against a base of 150. Unlike
	 * the reward, the medal does not change it.
	 */
	public static int loseDimondInLevel() {
		int diimondLossAtDead;
		switch (Constant.CURRENT_LEVEL_ID) {
		case 0:
			diimondLossAtDead = 4;
			break;
		case 1:
			diimondLossAtDead = 4;
			break;
		case 2:
			diimondLossAtDead = 7;
			break;
		case 3:
			diimondLossAtDead = 7;
			break;
		// Ids 4, 5 and 6 share one value by falling through to the same assignment.
		case 4:
		case 5:
		case 6:
			diimondLossAtDead = 9;
			break;
		case 7:
			diimondLossAtDead = 12;
			break;

		case 8:
			diimondLossAtDead = 12;
			break;

		case 9:
			diimondLossAtDead = 14;
			break;

		case 10:
			diimondLossAtDead = 14;
			break;

		case 11:
			diimondLossAtDead = 14;
			break;

		case 12:
			diimondLossAtDead = 17;
			break;

		case 13:
			diimondLossAtDead = 17;
			break;

		case 14:
			diimondLossAtDead = 19;
			break;

		case 15:
			diimondLossAtDead = 19;
			break;

		case 16:
			diimondLossAtDead = 22;
			break;

		case 17:
			diimondLossAtDead = 22;
			break;

		case 18:
			diimondLossAtDead = 24;
			break;

		case 19:
			diimondLossAtDead = 29;
			break;

		case 20:
			diimondLossAtDead = 29;
			break;

		case 21:
			diimondLossAtDead = 32;
			break;

		case 22:
			diimondLossAtDead = 32;
			break;

		case 23:
			diimondLossAtDead = 32;
			break;

		case 24:
			diimondLossAtDead = 34;
			break;

		case 25:
			diimondLossAtDead = 34;
			break;

		case 26:
			diimondLossAtDead = 37;
			break;

		case 27:
			diimondLossAtDead = 37;
			break;

		case 28:
			diimondLossAtDead = 37;
			break;

		case 29:
			diimondLossAtDead = 39;
			break;

		case 30:
			diimondLossAtDead = 39;
			break;

		case 31:
			diimondLossAtDead = 42;
			break;

		case 32:
			diimondLossAtDead = 42;
			break;

		case 33:
			diimondLossAtDead = 42;
			break;

		case 34:
			diimondLossAtDead = 44;
			break;

		case 35:
			diimondLossAtDead = 44;
			break;

		case 36:
			diimondLossAtDead = 47;
			break;

		case 37:
			diimondLossAtDead = 47;
			break;

		case 38:
			diimondLossAtDead = 47;
			break;

		case 39:
			diimondLossAtDead = 49;
			break;

		// Ids outside 0 to 39 lose 5, which is more than ids 0 and 1 lose.
		default:
			diimondLossAtDead = 5;
			break;
		}
		return diimondLossAtDead;
	}

	/**
	 * Takes its id as an argument instead of reading the current level. Ids 1 to 5 replace the
	 * opening line set below, so id 0 or any other value returns that opening line, and no default
	 * branch is needed.
	 */
	public static String storyText(byte id) {
		String str = "Your training begins now. Remember, wit and valor will show you the right path.";
		switch (id) {
		case 1:
			str = "Show no mercy Prince, the true power lies in the mind. Fight well!";
			break;
		case 2:
			str = "Press 'Knife icon' to throw knives. Shoot knives at distant enemies.";
			break;
		case 3:
			str = "Well done, Prince. You are, by far, the best student I have ever had!";
			break;
		case 4:
			str = "Way to go, Prince!";
			break;
		case 5:
			str = "Press 'Jump icon' to jump and move some distance.";
			break;
		}
		return str;
	}

	/**
	 * Coins for level ids 0 to 19, rising from 100 to 1300. Every path through the switch assigns,
	 * including the default, so the starting 200 is always overwritten. Ids outside 0 to 19 get
	 * 200 from the default.
	 */
	public static int coinsEachLevel() {
		int coins = 200;
		switch (Constant.CURRENT_LEVEL_ID) {
		case 0:
			coins = 100;
			break;

		case 1:
			coins = 200;
			break;

		case 2:
			coins = 300;
			break;

		case 3:
			coins = 400;
			break;

		case 4:
			coins = 500;
			break;
		case 5:
			coins = 500;
			break;

		case 6:
			coins = 500;
			break;
		case 7:
			coins = 500;
			break;

		case 8:
			coins = 650;
			break;							
			
		case 9:
			coins = 800;
			break;

		case 10:
			coins = 800;
			break;

		case 11:
			coins = 800;
			break;						 
		case 12:
			coins = 800;
			break;

		case 13:
			coins = 800;
			break;
			
		case 14:
			coins = 1000;
			break;

		case 15:
			coins = 1100;
			break;

		case 16:
			coins = 1100;
			break;

		case 17:
			coins = 1200;
			break;

		case 18:
			coins = 1200;
			break;

		case 19:
			coins = 1300;
			break;
			
			
		default:
			coins = 200;
			break;

		}
		return coins;
	}

	/**
	 * Gives a distance per enemy type, scaled by Constant.portSingleValueOnWidth. Ranged-style
	 * types use half the screen width minus a scaled margin, several close types use a fixed
	 * scaled distance, and the flying wolf uses a quarter of the width. Example: with WIDTH 800,
	 * the archer gets 400 minus the scaled value of 40.
	 */
	public static int enemiesAttackedRange(int enemiesID) {
		int range;
		// Each Constant.ENEMIE_ value used as a case label must be a compile-time constant with a
		// distinct value, or the switch will not compile. The same holds for every enemy switch
		// below.
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(40);
			break;
		case Constant.ENEMIE_SWARD_GREEN:
			range = Constant.portSingleValueOnWidth(55);
			break;
		case Constant.ENEMIE_SWARD_RED:
			range = Constant.portSingleValueOnWidth(60);
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:
			range = Constant.portSingleValueOnWidth(60);
			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;
		case Constant.ENEMIE_WOLF_FLYING:
			// Shifting right by 2 gives a quarter of the width, such as 200 when WIDTH is 800.
			// Unlike the half-width cases, no scaled margin is taken off.
			range = (Constant.WIDTH >> 2);
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:
			range = Constant.portSingleValueOnWidth(60);
			break;	
		case Constant.ENEMIE_MAGICIAN:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;				
		case Constant.ENEMIE_ALIEN:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;			
		case Constant.ENEMIE_QUEEN:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(20);
			break;
			
		case Constant.ENEMIE_BULL:
			range = Constant.portSingleValueOnWidth(60);
			break;			
		case Constant.ENEMIE_HULK:
			range = Constant.portSingleValueOnWidth(100);
			break;			
		case Constant.ENEMIE_CATAPULT:
			range = (Constant.WIDTH >> 1) - Constant.portSingleValueOnWidth(80);
			break;			
		case Constant.ENEMIE_AXE:
			range = Constant.portSingleValueOnWidth(60);
			break;
		
		default:
			range = Constant.portSingleValueOnWidth(100);
			break;
		}
		return range;

	}

	/**
	 * Speed per enemy type, built from Constant.SPEED_1_FIX and scaled by portSingleValueOnWidth.
	 * Types whose case holds only a break keep the starting 0: the archers, zombie axe and chaku,
	 * magician, alien, queen, catapult and plain axe. Unlisted ids get one unit of SPEED_1_FIX
	 * from the default.
	 */
	public static int enemiesSpeed(int enemiesID) {
		int enemiesSpeed = 0;
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:

			break;
		case Constant.ENEMIE_SWARD_GREEN:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX * 4);
			break;
		case Constant.ENEMIE_SWARD_RED:
			// Shifting right by 1 halves the base unit before scaling. The green swordsman, flying
			// wolf and bull use four times the unit instead.
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX >> 1);
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:

			break;
		case Constant.ENEMIE_ZOMBIE_AXE:

			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:

			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX);
			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:

			break;
		case Constant.ENEMIE_WOLF_FLYING:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX * 4);
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX);
			break;	
		case Constant.ENEMIE_MAGICIAN:
			
			break;
		case Constant.ENEMIE_ALIEN:
		
			break;			
		case Constant.ENEMIE_QUEEN:

			break;						
		case Constant.ENEMIE_BULL:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX * 4);
			break;
		case Constant.ENEMIE_HULK:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX);
			break;			
		case Constant.ENEMIE_CATAPULT:

			break;			
		case Constant.ENEMIE_AXE:

			break;
		
		default:
			enemiesSpeed = Constant.portSingleValueOnWidth(Constant.SPEED_1_FIX);
			break;
		}
		return enemiesSpeed;

	}

	/**
	 * Returns a byte starting at 1, which the cases holding only a break keep. Ranged-style and
	 * several other types use 3 and the axe type uses 2. An unlisted id gets 10 from the default,
	 * more than any listed type.
	 */
	public static byte enemiescountInternalAttack(int enemiesID) {
		byte countInternalAttack = 1;
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:
			countInternalAttack = 3;
			break;
		case Constant.ENEMIE_SWARD_GREEN:
			break;
		case Constant.ENEMIE_SWARD_RED:

			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			countInternalAttack = 3;
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			countInternalAttack = 3;
			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:
			countInternalAttack = 3;
			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:

			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
			countInternalAttack = 3;
			break;
		case Constant.ENEMIE_WOLF_FLYING:
		
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:

			break;	
		case Constant.ENEMIE_MAGICIAN:
			countInternalAttack = 3;
			break;
		case Constant.ENEMIE_ALIEN:
			countInternalAttack = 3;
			break;			
		case Constant.ENEMIE_QUEEN:
			countInternalAttack = 3;
			break;			
		case Constant.ENEMIE_BULL:
		
			break;			
		case Constant.ENEMIE_HULK:

			break;			
		case Constant.ENEMIE_CATAPULT:
			countInternalAttack = 3;
			break;			
		case Constant.ENEMIE_AXE:
			countInternalAttack = 2;
			break;
		
			default:
				countInternalAttack = 10;
			break;

		}

		return countInternalAttack;

	}

	/**
	 * There is no default, so an unlisted id returns the starting 10, the same as the cases
	 * holding only a break. Listed values range from 5 for the bull to 200 for the hulk.
	 */
	public static int enemiesWaitTimeInternalAttack(int enemiesID) {
		int waitTimeInternalAttack = 10;
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:
			waitTimeInternalAttack = 50;
			break;
		case Constant.ENEMIE_SWARD_GREEN:
			
			break;
		case Constant.ENEMIE_SWARD_RED:
		
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			waitTimeInternalAttack = 50;
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			waitTimeInternalAttack = 50;
			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:
			waitTimeInternalAttack = 50;
			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:
		
			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
			waitTimeInternalAttack = 50;
			break;
		case Constant.ENEMIE_WOLF_FLYING:
		
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:

			break;	
		case Constant.ENEMIE_MAGICIAN:
			waitTimeInternalAttack = 50;
			break;
		case Constant.ENEMIE_ALIEN:
			waitTimeInternalAttack = 150;
			break;			
		case Constant.ENEMIE_QUEEN:
			waitTimeInternalAttack = 50;
			break;			
		case Constant.ENEMIE_BULL:
			waitTimeInternalAttack = 5;
			break;			
		case Constant.ENEMIE_HULK:
			waitTimeInternalAttack = 200;
			break;			
		case Constant.ENEMIE_CATAPULT:
			waitTimeInternalAttack = 100;
			break;			
		case Constant.ENEMIE_AXE:
			waitTimeInternalAttack = 50;
			break;
		
		}
		return waitTimeInternalAttack;

	}

	/**
	 * The starting 50 only survives for the cases holding only a break: the two swordsmen and the
	 * two spear types. An unlisted id reaches the default and gets 30, the same as the flying
	 * wolf.
	 */
	public static int enemiesWaitTimeExternalAttack(int enemiesID) {
		int waitTimeExternalAttack = 50;
		switch (enemiesID) {

		case Constant.ENEMIE_ARCHER:
			waitTimeExternalAttack = 80;
			break;
		case Constant.ENEMIE_SWARD_GREEN:

			break;
		case Constant.ENEMIE_SWARD_RED:
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			waitTimeExternalAttack = 80;
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			waitTimeExternalAttack = 80;
			break;
		case Constant.ENEMIE_ZOMBIE_CHAKU:
			waitTimeExternalAttack = 80;
			break;
			
		case Constant.ENEMIE_ZOMBIE_SPEAR:

			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
			waitTimeExternalAttack = 80;
			break;
		case Constant.ENEMIE_WOLF_FLYING:
			waitTimeExternalAttack = 30;
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:

			break;	
		case Constant.ENEMIE_MAGICIAN:
			waitTimeExternalAttack = 80;
			break;
		case Constant.ENEMIE_ALIEN:
			waitTimeExternalAttack = 150;
			break;			
		case Constant.ENEMIE_QUEEN:
			waitTimeExternalAttack = 80;
			break;		
		case Constant.ENEMIE_BULL:
			waitTimeExternalAttack = 5;
			break;					
		case Constant.ENEMIE_HULK:
			waitTimeExternalAttack = 200;
			break;			
		case Constant.ENEMIE_CATAPULT:
			waitTimeExternalAttack = 150;
			break;			
		case Constant.ENEMIE_AXE:
			waitTimeExternalAttack = 80;
			break;
			
		default:
			// Being the last clause of the switch, it needs no break.
			waitTimeExternalAttack = 30;	

		}
		return waitTimeExternalAttack;

	}

	/**
	 * Health per type is 200 unless a case sets it. With no default, unlisted ids and the empty
	 * cases (green swordsman, zombie archer, wolf archer) all return 200. Set values run from 150
	 * for the archer and flying wolf up to 800 for the axe type.
	 */
	public static int enemiesHealth(int enemiesID) {
		int defaultHealth = 200;
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:
			defaultHealth = 150;
			break;
		case Constant.ENEMIE_SWARD_GREEN:
			break;
		case Constant.ENEMIE_SWARD_RED:
			defaultHealth = 500;
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			defaultHealth = 250;
			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:
			defaultHealth = 250;
			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:
			defaultHealth = 250;
			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
		
			break;
		case Constant.ENEMIE_WOLF_FLYING:
			defaultHealth = 150;
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:
			defaultHealth = 250;
			break;	
		case Constant.ENEMIE_MAGICIAN:
			defaultHealth = 750;
			break;
		case Constant.ENEMIE_ALIEN:
			defaultHealth = 250;
			break;			
		case Constant.ENEMIE_QUEEN:
			defaultHealth = 500;
			break;				
		case Constant.ENEMIE_BULL:
			defaultHealth = 400;
			break;	
		case Constant.ENEMIE_HULK:
			defaultHealth = 600;
			break;				
		case Constant.ENEMIE_CATAPULT:
			defaultHealth = 400;
			break;			
		case Constant.ENEMIE_AXE:
			defaultHealth = 800;
			break;
		}
		return defaultHealth;

	}

	/**
	 * Damage per type starts at 40, which the empty cases (green swordsman, zombie spear, wolf
	 * spear, alien) keep. Unlisted ids get 10 from the default, and the bull's 200 is the highest
	 * value in the table.
	 */
	public static int enemiesDamage(int enemiesID) {
		int damage = 40;
		switch (enemiesID) {
		case Constant.ENEMIE_ARCHER:
			damage = 20;
			break;
		case Constant.ENEMIE_SWARD_GREEN:
	
			break;
		case Constant.ENEMIE_SWARD_RED:
		
			damage = 50;
			break;
		case Constant.ENEMIE_ZOMBIE_ARCHER:
			
			damage = 25;
			break;
		case Constant.ENEMIE_ZOMBIE_AXE:
			damage = 25;
			break;

		case Constant.ENEMIE_ZOMBIE_CHAKU:
		
			damage = 30;
			break;

		case Constant.ENEMIE_ZOMBIE_SPEAR:
			
			break;
			
		case Constant.ENEMIE_WOLF_ARCHER:
			damage = 25;
			break;
		case Constant.ENEMIE_WOLF_FLYING:
			damage = 20;
			break;			
		case Constant.ENEMIE_WOLF_SPEAR:
		
			break;	
		case Constant.ENEMIE_MAGICIAN:
			damage = 50;
			break;
		case Constant.ENEMIE_ALIEN:
		
			break;			
		case Constant.ENEMIE_QUEEN:
			damage = 30;
			break;						
		case Constant.ENEMIE_BULL:
			damage = 200;
			break;	
		case Constant.ENEMIE_HULK:
			damage = 80;
			break;			
		case Constant.ENEMIE_CATAPULT:
			damage = 80;
			break;			
		case Constant.ENEMIE_AXE:
			damage = 125;
			break;
		default:
			damage = 10;
			break;
		}
		return damage;

	}

}
