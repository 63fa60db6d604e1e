/*
 * Shared helpers bring a new start of the game to its menu, to the first level's story or play, or
 * to any level. The tests cover the daily reward, video rewards, the revive, the reminder
 * notification and the exit dialog. toFirstStory resets the level fields that earlier tests leave,
 * starts a new Screen and goes through the menu. toFirstLevel and toLevel build on it, so each
 * call starts the app again.
 */
package com.game.warriorprince;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.rateusandexit.RateUsAndExit;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.GlobalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {

	static long today() {
		Calendar now = Calendar.getInstance();
		// Gives the local day number: the zone and daylight offsets are added before dividing by
		// 86,400,000 ms, so the day changes at local midnight.
		return (now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000);
	}

	static Screen toMenu(Screen screen) {
		// Waits up to 200 frames for the splash, runs 20 more frames and taps the middle, then
		// expects the menu within 20 frames.
		assertTrue(screen.waitFor(Constant.GAME_SPLASH_SCREEN, 200));
		screen.frames(20);
		screen.tap(640, 400);
		assertTrue(screen.waitFor(Constant.GAME_MENU, 20));
		return screen;
	}

	// The first level, past its story and first hint, to play (state 4)
	public static Screen toFirstLevel() {
		return throughTheStory(toFirstStory());
	}

	// The first level's story (state 20) on a new start
	static Screen toFirstStory() {
		// An earlier test in the same class may have left another level chosen or opened
		Constant.CURRENT_LEVEL_ID = 0;
		com.garlevel.princethewarrior.AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES = 1;
		Screen screen = toMenu(new Screen());
		// The first day's reward shows first
		screen.tap(1110, 180);
		// With only the first level open, the start button leads to that level's story.
		screen.tap(640, 605);
		assertTrue(screen.waitFor(Constant.GAME_STORY_1, 100));
		return screen;
	}

	// The level of this index (0 for the first) loaded and in play, reached through the first
	public static Screen toLevel(int index) {
		Screen screen = toFirstLevel();
		PrinceTheWarriorEngine.getInstance().getLevelGenerator().setCurrentLevel(index);
		// Changes the level under the running first level and forces a reload into play.
		screen.canvas().setGameState(Constant.GAME_LOADING_INGAME);
		assertTrue(screen.waitFor(Constant.GAME_PLAY, 100));
		return screen;
	}

	// From the first level's story (state 20) past its first hint to play
	static Screen throughTheStory(Screen screen) {
		screen.frames(15);
		// The first tap closes the story and the second closes the first hint, each after 15
		// frames.
		screen.tap(640, 400);
		screen.frames(15);
		screen.tap(640, 400);
		assertTrue(screen.waitFor(Constant.GAME_PLAY, 20));
		return screen;
	}

	@Test
	public void theNextDaysStartShowsDayTwoAndClosingItGivesItsDiamonds() {
		Screen screen = new Screen();
		// A claim of day 1 made yesterday is saved before the menu, so day 2 must show.
		GlobalStorage.getInstance().addValue("rewarddate", today() - 1);
		GlobalStorage.getInstance().addValue("rewardday", 1);
		toMenu(screen);
		int diamonds = Constant.getXP_AMOUNT_DIMOND();
		assertEquals(2, com.garlevel.princethewarrior.PrinceTheWarriorCanvas.getRewardDay());
		// While the reward is open, the start button does nothing.
		screen.tap(640, 605);
		assertEquals(Constant.GAME_MENU, screen.state());
		// Closing the reward adds 250 diamonds and clears the reward day to -1.
		screen.tap(1110, 180);
		assertEquals(diamonds + 250, Constant.getXP_AMOUNT_DIMOND());
		assertEquals(-1, com.garlevel.princethewarrior.PrinceTheWarriorCanvas.getRewardDay());
		screen.tap(640, 605);
		assertEquals(Constant.GAME_LOADING_INGAME, screen.state());
	}

	@Test
	public void aWatchedVideoGivesFiveChakus() {
		Screen screen = toFirstLevel();
		Hero.CHAKU_COUNTER = 0;
		// Forces the arrow offer; after 25 frames, the tap at 757, 501 plays its video.
		screen.canvas().setGameState(Constant.GAME_MENU_ARROW);
		screen.frames(25);
		screen.tap(757, 501);
		screen.frames(2);
		assertEquals(5, Hero.CHAKU_COUNTER);
		assertEquals(Constant.GAME_PLAY, screen.state());
	}

	@Test
	public void dyingWithNoHeartAfterACheckpointRevivesThereByVideo() {
		Screen screen = toFirstLevel();
		// Far enough to pass a checkpoint within 3 frames.
		Constant.X_CAM = 2700;
		screen.frames(3);
		assertNotNull(BoxUtil.findCheckePointComplited());
		int checkpointX = BoxUtil.findCheckePointComplited().getX();
		for (int i = 0; i < 3; i++) {
			// Three heart removals leave none, so the death leads to GAME_REVIVE.
			MenuGamePlayHud.getInstance().setHartRemove();
		}
		Hero.getInstance().setHealth(Hero.getInstance().getHealth() + 10);
		assertTrue(screen.waitFor(Constant.GAME_REVIVE, 100));
		screen.frames(25);
		screen.tap(757, 514);
		screen.frames(2);
		assertEquals(Constant.GAME_PLAY, screen.state());
		// The hero's world x, which is the camera plus the screen x, must lie within 200 of the
		// checkpoint.
		assertTrue(Math.abs(Constant.X_CAM + Hero.getInstance().getX() - checkpointX) < 200);
	}

	@Test
	public void theReminderPostsANotificationAndSetsTheNextAlarm() {
		Screen screen = new Screen();
		Context context = screen.app.get();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cleared so the count below holds only what onReceive scheduled.
		shadowOf(alarms).getScheduledAlarms().clear();
		new RemindersAlerts().onReceive(context, new Intent(context, RemindersAlerts.class));
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
	}

	@Test
	public void theExitDialogEndsTheProgram() {
		Screen screen = toMenu(new Screen());
		RateUsAndExit.Exit();
		// Runs the posted dialog; the second idle runs the effects of the click.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.app.get().isFinishing());
	}
}
