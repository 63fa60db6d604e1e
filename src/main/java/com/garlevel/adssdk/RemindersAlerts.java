/*
 * Posts reminder notifications when alarms fire and keeps rescheduling them. An alarm broadcast
 * reaches onReceive, which loads stored settings and passes RewardEngine a callback whose two
 * methods both call showAlert. showAlert reloads the sound and reminder switches from
 * GlobalStorage and picks a random message. It builds a notification that opens the app's launch
 * activity, adds sound only outside night hours and according to the alert stage, and then calls
 * resetAlarm for the next stage. The stage travels as the reminderdata extra (1st, 2nd, 3rd) on a
 * broadcast PendingIntent with request code 0, so each new alarm replaces the previous one.
 */
package com.garlevel.adssdk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;
import com.garlevel.util.GlobalStorage;
import com.game.warriorprince.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

public class RemindersAlerts extends BroadcastReceiver {

	/**
	 * showAlert overwrites this with a randomly chosen text before every use.
	 */
	private static String MESSAGE = "Enemies are approaching! Your bunker needs you.";
	private static final String EXTRA_DATA_ID = "reminderdata";

	/**
	 * A fixed id, so a new reminder replaces any earlier one still on display.
	 */
	private static final int MY_NOTIFICATION_ID = 0;
	/**
	 * Time of the last resetAlarm call; it is used only to log the gap between resets.
	 */
	private static long timeHold;
	/**
	 * Shared by every getRandomNumber call, which reseeds it each time.
	 */
	public static Random random = new Random();

	/**
	 * Each stored value must be the string "true" or "false", in any case; null or any other text
	 * leaves the current setting unchanged. Any exception, such as a stored value that is not a
	 * String, is swallowed and leaves the remaining settings as they were.
	 */
	public void reteriveSoundSettings() {
		try {
			String val = (String) GlobalStorage.getInstance().getValue("snd1st");

			if (val != null && val.equalsIgnoreCase("true")) {

				AdsConstants.PLAY_SOUND_ON_1ST_ALERT = true;
			} else if (val != null && val.equalsIgnoreCase("false")) {
				AdsConstants.PLAY_SOUND_ON_1ST_ALERT = false;
			}

			val = (String) GlobalStorage.getInstance().getValue("sndxst");

			if (val != null && val.equalsIgnoreCase("true")) {

				AdsConstants.PLAY_SOUND_ON_XST_ALERT = true;
		} else if (val != null && val.equalsIgnoreCase("false")) {
			AdsConstants.PLAY_SOUND_ON_XST_ALERT = false;
	}

			val = (String) GlobalStorage.getInstance().getValue("ALARMON");
			if (val != null && val.equalsIgnoreCase("true")) {
				AppOnAds.showReminders = true;
			} else if (val != null && val.equalsIgnoreCase("false")) {
				AppOnAds.showReminders = false;
			}

		} catch (Exception e) {
		}
	}

	public static int getRandomNumber(int min, int max) {

		// Reseeding from the clock means calls made in the same millisecond return the same value.
		random.setSeed(System.currentTimeMillis());
		int i = Math.abs(random.nextInt());
		// map into [min, max]
		int value = min + Math.abs(i % (max - min + 1));
		if (value > max) {
			value = max;
		}
		return (value);

	}

	public void showAlert(Context context, Intent intent, int day) {
		try {


			reteriveSoundSettings();

			// When reminders are off, nothing is posted and no next alarm is scheduled here.
			if (AppOnAds.showReminders) {
				Log.v("Timer", "show alert: " + day);

				int idx = 0;
				if (day == -1) {
					int index = -1;
					if (GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX") != null) {
						index = (Integer) GlobalStorage.getInstance().getValue("KS_USER_CURRENT_INDEX");

					}

				} else {
					if (day > 6) {
						day = 6;
					}

					idx = day - 1;
				}

				// The index is drawn from 0 to length minus 1, so every entry in the array can be
				// chosen.
				MESSAGE = AdsConstants.NON_REWARD_BASED_ALERTS_TEXT[getRandomNumber(0, AdsConstants.NON_REWARD_BASED_ALERTS_TEXT.length - 1)];

				String data = null;
				if (intent.getExtras() != null) {
					// data stays null when the broadcast carries no extras. That null selects the
					// sound rule further down and the first-stage path in resetAlarm.
					data = intent.getExtras().getString(EXTRA_DATA_ID);
				}

				NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				// Define the Notification's expanded message and Intent:
				PackageManager pm = context.getPackageManager();
				Intent notificationIntent = pm.getLaunchIntentForPackage(context.getPackageName());
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				// FLAG_UPDATE_CURRENT refreshes the existing pending activity intent with these
				// flags instead of keeping an older copy.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
				builder.setContentText(MESSAGE);
				builder.setSmallIcon(R.drawable.ic_notify_status);

				Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);

				builder.setLargeIcon(bm);
				builder.setStyle(new NotificationCompat.BigTextStyle().bigText(MESSAGE));
				builder.setContentTitle(context.getResources().getText(R.string.app_name));
				// Tapping the notification both opens the app and dismisses the notification.
				builder.setAutoCancel(true);
				builder.setContentIntent(pendingIntent);
				Notification notif = builder.build();

				Log.v("Timer", "data :" + data);
				Log.v("Timer", "AdsConstants.PLAY_SOUND_ON_1ST_ALERT: " + AdsConstants.PLAY_SOUND_ON_1ST_ALERT);
				Log.v("Timer", "AdsConstants.PLAY_SOUND_ON_XST_ALERT: " + AdsConstants.PLAY_SOUND_ON_XST_ALERT);
				// At night no sound is added. Otherwise 2nd and 3rd follow the XST switch, 1st
				// follows the 1ST switch, and any other text gets no sound.
				if (!isNight()) {

					if (data != null) {
						if (data.equalsIgnoreCase("3rd")) {
							if (AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						} else if (data.equalsIgnoreCase("2nd")) {
							if (AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						} else if (data.equalsIgnoreCase("1st")) {
							if (AdsConstants.PLAY_SOUND_ON_1ST_ALERT) {
								notif.defaults |= Notification.DEFAULT_SOUND;
							}
						}

					} else {
						// Without a stage marker, sound plays only when both switches are on.
						if (AdsConstants.PLAY_SOUND_ON_1ST_ALERT && AdsConstants.PLAY_SOUND_ON_XST_ALERT) {
							notif.defaults |= Notification.DEFAULT_SOUND;
						}
					}

				}
				nm.notify(RemindersAlerts.MY_NOTIFICATION_ID, notif);
				// Passing false leaves the first-stage reset to null or unknown data, so the chain
				// moves on from the stage that just fired.
				resetAlarm(false, context, data);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Uses the hour of the device's local time: 23 or any hour up to 10 counts as night, so 10:59
	 * is night and 11:00 is not.
	 */
	private boolean isNight() {
		boolean isNight = false;
		try {
			String currDate = new SimpleDateFormat("HH").format(new java.sql.Date(System.currentTimeMillis()));
			float hours = Float.parseFloat("" + currDate);
			if (hours >= 23.0f || hours <= 10.0f) {

				isNight = true;
			}
		} catch (Exception e) {
		}
		return isNight;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {



		// Storage is initialised first because both RewardEngine and showAlert read from it during
		// this broadcast.
		GlobalStorage.getInstance().init(context, false);

		Log.v("Timer", "consider day");

		RewardEngine re = new RewardEngine();

		re.checkReward(new RewardCallBack() {
			@Override
			public void nothingRetured() {
				showAlert(context, intent, -1);
			}

			@Override
			public void showReward(int day) {
				showAlert(context, intent, day);
			}
		}, context, false);

	}

	/**
	 * Matches the pending alarm by component, request code 0 and the flag that resetAlarm uses; the
	 * extras set by resetAlarm take no part in the match.
	 */
	public static void cancelAlarms(Context conext) {

		try {

			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);

			Intent intent = new Intent(conext, RemindersAlerts.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			am.cancel(pendingIntent);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Schedules the next reminder. Stage 1st fires 1 day and 10 minutes after a reset. After 1st,
	 * 2nd follows in 3 days, and after 2nd or 3rd, 3rd follows in 5 days, repeating at that
	 * interval.
	 */
	public static void resetAlarm(boolean updateDate, Context conext, String data) {
		try {
			Log.v("Timer", "alert set: ");

			if (updateDate) {
				timeHold = System.currentTimeMillis();
			} else {
				long timeDiffCheck = System.currentTimeMillis() - timeHold;
				Log.v("Timer", "Alarm: " + timeDiffCheck + " data: " + data);
				timeHold = System.currentTimeMillis();
			}

			AlarmManager am = (AlarmManager) conext.getSystemService(Context.ALARM_SERVICE);

			Intent intent = new Intent(conext, RemindersAlerts.class);

			PendingIntent pendingIntent = null;

			// An explicit reset or a missing stage restarts the chain at 1st.
			if (updateDate || data == null) {

				// reset
				intent.putExtra(EXTRA_DATA_ID, "1st");
				pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// 86,400,000 + 600,000 gives 87,000,000 ms, which is one day and ten minutes.
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1 * 24 * 60 * 60 * 1000 + 10 * 60 * 1000, pendingIntent);
			} else {
				// An unknown stage text keeps value 0 and so is treated like 1st, scheduling 2nd.
				int value = 0;
				if (data != null) {
					if (data.equals("1st")) {
						value = 0;
					} else if (data.equals("2nd")) {
						value = 1;

					} else if (data.equals("3rd")) {
						value = 1;

					}
				}

				if (value == 0) {
					intent.putExtra(EXTRA_DATA_ID, "2nd");
					pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					// 3 days is 259,200,000 ms, which fits in int before it is added to the long
					// time.
					am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000, pendingIntent);

				} else if (value == 1) {
					intent.putExtra(EXTRA_DATA_ID, "3rd");
					pendingIntent = PendingIntent.getBroadcast(conext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					// 5 days is 432,000,000 ms. Because 3rd maps to value 1, this branch
					// reschedules itself indefinitely.
					am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000, pendingIntent);

				}
			}
		} catch (Exception e) {

		}
	}

}
