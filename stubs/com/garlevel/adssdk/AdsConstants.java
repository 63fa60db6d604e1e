// Stand-in for the ads SDK's settings: reminder sounds and the texts of reminders.
package com.garlevel.adssdk;

public class AdsConstants {

	public static boolean PLAY_SOUND_ON_1ST_ALERT = true;
	public static boolean PLAY_SOUND_ON_XST_ALERT = false;

	public static String[] NON_REWARD_BASED_ALERTS_TEXT = { "The prince is waiting for you. Come back and fight!",
			"New levels are waiting. Play now!" };
}
