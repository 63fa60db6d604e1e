/*
 * Keeps per-install analytics values in one shared, lazily created instance and saves them as
 * strings in GlobalStorage under fixed keys. loadRMS reads or creates the user id, then calls
 * checkForPhysicalDay for the first-seen time, day count and days since last seen. After that it
 * records the first launch date, bumps the launch count and loads the upgrade count and purchase
 * total. The getters return fields filled by loadRMS, so they hold defaults until it has run.
 * updateUpgradeSequence and setTotalPurchase change a value and write it back at once.
 */
package com.garlevel.princethewarrior;

import android.util.Log;

import com.garlevel.util.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

public class FlurryAnalyticsData {
	/**
	 * Pool of 62 characters, the digits and the upper and lower case letters, that randomString
	 * draws from.
	 */
	static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	static Random rnd = new Random();
	private static FlurryAnalyticsData flurryAnalyticsData;
	private String userID;
	private static String _userID = "userID";

	private long physicalDayInMillisec;
	private static String _physicalDayInMill = "physicalDayInMill";
	private static String _lastSeenInMill = "lastSeenInMill";
	private long lasTimeInMill;

	private int physicalDay;
	private long physicalDayGap;
	private static String _physicalDay = "physicalDay";

	private int launchCounter;
	private static String _launchCount = "launchCount";
	private int upgradeSequence;
	private static String _upgradeSequence = "upgradeSequence";

	private String gameStartingDate;
	private static String _gameLaunchingDate = "launchingDate";
	private double totalPurchase = 0;
	private static String _totalPurchase = "totalPurchase";
	/**
	 * 24 hours in milliseconds, 86,400,000. The int product fits before it is widened to long.
	 */
	private static long dayInMillisec = 1000 * 60 * 60 * 24;
	private int sessionDays;

	private FlurryAnalyticsData() {
	}

	public static FlurryAnalyticsData getInstance() {
		if (null == flurryAnalyticsData) {
			flurryAnalyticsData = new FlurryAnalyticsData();
		}
		return flurryAnalyticsData;
	}

	/**
	 * Builds a string of len characters, each picked uniformly from AB with the shared rnd. A len
	 * of 0 gives an empty string, and a negative len makes the StringBuilder constructor throw.
	 */
	public static String randomString(int len) {
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++)
			sb.append(AB.charAt(rnd.nextInt(AB.length())));
		return sb.toString();
	}

	/**
	 * Each stored value is cast to String and parsed, so a value stored as another type or as
	 * non-numeric text makes this throw ClassCastException or NumberFormatException.
	 */
	public void loadRMS() {

		Log.v("Event", "--------loadRMS");

		if (GlobalStorage.getInstance().getValue(_userID) != null) {
			userID = (String) GlobalStorage.getInstance().getValue(_userID);
		} else {
			userID = randomString(10);
			GlobalStorage.getInstance().addValue(_userID, "" + userID);
		}

		// Must run before the launch date below, whose fallback formats the physicalDayInMillisec
		// this call sets; on a first run that is the current time.
		checkForPhysicalDay();

		if (GlobalStorage.getInstance().getValue(_gameLaunchingDate) != null) {
			gameStartingDate = (String) GlobalStorage.getInstance().getValue(_gameLaunchingDate);
		} else {
			gameStartingDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date(physicalDayInMillisec));
		}
		// Saved on every call, but once a date is stored it is read back unchanged, so the first
		// date stays fixed.
		GlobalStorage.getInstance().addValue(_gameLaunchingDate, getGameStartingDate());

		if (GlobalStorage.getInstance().getValue(_launchCount) != null) {
			launchCounter = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_launchCount));
			// Each call counts as one launch: a stored 4 becomes 5 and is saved, and the first
			// call stores 1.
			launchCounter = getLaunchCounter() + 1;
		} else {
			launchCounter = 1;
		}
		GlobalStorage.getInstance().addValue(_launchCount, "" + getLaunchCounter());

		if (GlobalStorage.getInstance().getValue(_upgradeSequence) != null) {
			// Only read here; the value is saved only by updateUpgradeSequence.
			upgradeSequence = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_upgradeSequence));
		} else {
			upgradeSequence = 0;
		}

		if (GlobalStorage.getInstance().getValue(_totalPurchase) != null) {
			totalPurchase = Double.parseDouble((String) GlobalStorage.getInstance().getValue(_totalPurchase));
		} else {
			totalPurchase = 0;
			GlobalStorage.getInstance().addValue(_totalPurchase, "" + totalPurchase);
		}

		sessionDays = 0;
	}

	public void checkForPhysicalDay() {

		if (GlobalStorage.getInstance().getValue(_physicalDay) != null) {
			physicalDay = Integer.parseInt((String) GlobalStorage.getInstance().getValue(_physicalDay));
		} else {
			physicalDay = 1;
			physicalDayGap = 0;
			GlobalStorage.getInstance().addValue(_physicalDay, "" + physicalDay);
		}

		if (GlobalStorage.getInstance().getValue(_physicalDayInMill) != null) {
			physicalDayInMillisec = Long.parseLong((String) GlobalStorage.getInstance().getValue(_physicalDayInMill));

			if (GlobalStorage.getInstance().getValue(_lastSeenInMill) != null) {
				lasTimeInMill = Long.parseLong((String) GlobalStorage.getInstance().getValue(_lastSeenInMill));
			} else {
				lasTimeInMill = physicalDayInMillisec;
			}

			long currentTime = System.currentTimeMillis();
			// Whole days since first seen, truncated by integer division. Example: 3.5 days after
			// the first run gives 3, so physicalDay becomes the stored 1 plus 3, which is 4. The
			// sum is not written back, so the stored day stays as on the first run and each call
			// recomputes from it.
			int currentday = (int) ((currentTime - physicalDayInMillisec) / dayInMillisec);
			physicalDayGap = (int) ((currentTime - lasTimeInMill) / dayInMillisec);

			// A clock set back before the last-seen time gives a negative gap, which is clamped to
			// 0.
			if (physicalDayGap < 0) {
				physicalDayGap = 0;
			}

			// Moving last-seen to now makes the next gap count only the days since this call.
			lasTimeInMill = currentTime;
			physicalDay = physicalDay + currentday;

		} else {
			// First run: both times start now, so the day count stays 1 and the gap 0.
			physicalDayInMillisec = System.currentTimeMillis();
			lasTimeInMill = physicalDayInMillisec;
		}
		GlobalStorage.getInstance().addValue(_physicalDayInMill, "" + physicalDayInMillisec);
		GlobalStorage.getInstance().addValue(_lastSeenInMill, "" + lasTimeInMill);
	}

	public String getUserID() {
		return userID;
	}

	public int getSessionDays() {
		return sessionDays;
	}

	public void setSessionDays(int day) {
		sessionDays = day;
	}

	public void updateUpgradeSequence() {
		upgradeSequence++;
		GlobalStorage.getInstance().addValue(_upgradeSequence, "" + upgradeSequence);
	}

	public int getUpgradeSequence() {
		return upgradeSequence;
	}

	public String getgameStartingDate() {
		return getGameStartingDate();
	}

	public long getPhysicalDayGap() {
		return physicalDayGap;
	}

	public int getPhysicalDay() {
		return physicalDay;
	}

	public String getGameStartingDate() {
		return gameStartingDate;
	}

	public int getLaunchCounter() {
		return launchCounter;
	}

	/**
	 * Replaces the total instead of adding to it, and saves it at once as text such as "12.5",
	 * which Double.parseDouble reads back in loadRMS.
	 */
	public void setTotalPurchase(double val) {
		totalPurchase = val;
		GlobalStorage.getInstance().addValue(_totalPurchase, "" + totalPurchase);
	}

	public double getTotalPurchase() {
		return totalPurchase;
	}

}
