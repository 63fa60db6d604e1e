/*
 * Turns game moments into analytics events. Most methods build a key array and a value array of
 * equal length, paired by index, and pass them with an event name to Analytics.logEventWithData; a
 * few log a bare name through Analytics.logEvent. Values are read at call time from
 * FlurryAnalyticsData (user id, launch count) and from static fields of Constant. HeroReviveUsed,
 * PowerupUsed and HeroDied bump per-level counters in Constant before logging, so later level-end
 * and pause events report counts that include those uses. won and lost call LevelCompleted first,
 * so each level finish produces three events.
 */
package com.garlevel.adssdk;

import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.FlurryAnalyticsData;

/**
 * Holds only static methods and is never instantiated in the code shown.
 */
public abstract class CustomAnalytics {

	public static void languageSelected(String language) {
		Analytics.logEvent("language selected: " + language);

	}

	public static void giftBox() {
		// The boolean literal is concatenated, so the logged name is always the same text, lost:
		// true.
		Analytics.logEvent("lost: " + true);

	}
	
	public static void facebook() {
		Analytics.logEvent("Facebook");

	}
	
	public static void itemPurchased(String packageP, String refferer, double total) {

		String keys[] = { "package", "Install_Refferer", "total_purchase" };
		// The total is turned into text by concatenation, so 4.99 is sent as "4.99" and 5 as
		// "5.0".
		String valuesOfKeys[] = { packageP, refferer, "" + total };
		Analytics.logEventWithData("PURCHASE", keys,
				valuesOfKeys);
	}
	
	public static void DayOver(String refferer,int restrurentPlace,int day) {

		String keys[] = { "install_Refferer", "Restaurant","Day" };
		// The restaurant index is sent 1-based (0 becomes "1"), while the day is sent exactly as
		// passed.
		String valuesOfKeys[] = { refferer, "" + (restrurentPlace+1), "" +day };
		Analytics.logEventWithData("DayOver", keys,
				valuesOfKeys);
	}

	public static void gameStart() {
		String keys[] = { "user id", "game started date", "launch count","res" };
		// The res value is formatted as width, " X ", height, for example "1280 X 720".
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				FlurryAnalyticsData.getInstance().getgameStartingDate(),
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.WIDTH+" X "+Constant.HEIGHT};
		Analytics.logEventWithData("Game started", keys, valuesOfKeys);
	}

	public static void won() {
		// LevelCompleted is logged before the two level-won events and carries the same data as
		// they do.
		LevelCompleted();
		String keys[] = { "user id", "level", "launch count","Health","No. of revives used","No. of powerups used","Death count" };
		// Level is sent 1-based: CURRENT_LEVEL_ID 4 is reported as "5". The revive, powerup and
		// death counts are whatever the counting methods have accumulated.
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1 )+ "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH + "",Constant.REVIVE_USER_IN_LEVEL+"",Constant.POWERUP_USED_IN_LEVEL+"",Constant.HERO_DEATH_COUNT+""};
		// The event is logged twice with the same data: once under a per-level name such as "Level
		// Won 5", and once under the shared name "Level Won " with its trailing space.
		Analytics.logEventWithData("Level Won "+(Constant.CURRENT_LEVEL_ID + 1), keys, valuesOfKeys);
		Analytics.logEventWithData("Level Won ", keys, valuesOfKeys);
	}

	public static void lost() {
		LevelCompleted();
		String keys[] = { "user id", "level", "launch count","Health","No. of revives used","No. of powerups used","Death count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH+"",Constant.REVIVE_USER_IN_LEVEL+"",Constant.POWERUP_USED_IN_LEVEL+"",Constant.HERO_DEATH_COUNT+""};
		Analytics.logEventWithData("Level lost "+(Constant.CURRENT_LEVEL_ID + 1), keys, valuesOfKeys);
		// Unlike won, the shared name here has no trailing space.
		Analytics.logEventWithData("Level lost", keys, valuesOfKeys);
	}

	public static void HeroReviveUsed() {
		// Incremented before logging, so revive counts in later level-end and pause events include
		// this use.
		Constant.REVIVE_USER_IN_LEVEL ++ ;
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Hero Revive used", keys, valuesOfKeys);
	}

	public static void HeroReviveNotUsed() {
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Hero Revive not used", keys,
				valuesOfKeys);
	}

	public static void LevelStared() {
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Level Started", keys, valuesOfKeys);
	}
	
	public static void HomeScreenExit() {
		String keys[] = { "user id", "level", "launch count" };
		// The level value is MAX_UNLOCAKED_CHALLANGES as it stands, with no +1 as the other level
		// values get.
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Home Screen - Exit", keys, valuesOfKeys);
	}

	public static void PowerupUsed() {
		// Incremented before logging, so the powerup count in later events includes this use.
		Constant.POWERUP_USED_IN_LEVEL ++ ;
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Powerup Used", keys, valuesOfKeys);
	}

	public static void PauseMenuRestar() {
		// Same data as PauseMenuHome except that the death count is not sent.
		String keys[] = { "user id", "level", "launch count","Health","No. of revives used","No. of powerups used" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH+"",Constant.REVIVE_USER_IN_LEVEL+"",Constant.POWERUP_USED_IN_LEVEL+""};
		Analytics.logEventWithData("Pause Menu - Restar", keys, valuesOfKeys);
	}

	public static void PauseMenuHome() {
		String keys[] = { "user id", "level", "launch count","Health","No. of revives used","No. of powerups used","Death count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH+"",Constant.REVIVE_USER_IN_LEVEL+"",Constant.POWERUP_USED_IN_LEVEL+"",Constant.HERO_DEATH_COUNT+""};
		Analytics.logEventWithData("Pause Menu - Home", keys, valuesOfKeys);
	}
	/**
	 * Called directly as well as from won and lost.
	 */
	public static void LevelCompleted() {
		String keys[] = { "user id", "level", "launch count","Health","No. of revives used","No. of powerups used","Death count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH+"",Constant.REVIVE_USER_IN_LEVEL+"",Constant.POWERUP_USED_IN_LEVEL+"",Constant.HERO_DEATH_COUNT+""};
		Analytics.logEventWithData("Level Completed", keys, valuesOfKeys);
	}
	public static void HeroDied() {
		// Incremented before logging, so the death count reported by later level events includes
		// this death.
		Constant.HERO_DEATH_COUNT ++;
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Hero Died", keys, valuesOfKeys);
	}
	public static void ArrowWatchedVideo() {

		// Unlike the other video events, this one also sends the hero's health.
		String keys[] = { "user id", "level", "launch count","Health" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "",Constant.HERO_HEALTH + "" };
		Analytics.logEventWithData("Video Watched Arrow", keys, valuesOfKeys);
	}
public static void ArrowWatchedVideoNotAvailable() {
		
		String keys[] = { "user id", "level", "launch count" };
		String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
				(Constant.CURRENT_LEVEL_ID + 1) + "",
				FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
		Analytics.logEventWithData("Video not available Arrow", keys, valuesOfKeys);
	}
public static void ReviveWatchedVideo() {
	
	String keys[] = { "user id", "level", "launch count" };
	String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
			(Constant.CURRENT_LEVEL_ID + 1) + "",
			FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
	Analytics.logEventWithData("Video Watched Revive", keys, valuesOfKeys);
}
public static void ReviveWatchedVideoNotAvailable() {
	
	String keys[] = { "user id", "level", "launch count" };
	String valuesOfKeys[] = { FlurryAnalyticsData.getInstance().getUserID(),
			(Constant.CURRENT_LEVEL_ID + 1) + "",
			FlurryAnalyticsData.getInstance().getLaunchCounter() + "" };
	Analytics.logEventWithData("Video not available Revive", keys, valuesOfKeys);
}

}
