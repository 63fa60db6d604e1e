package com.garlevel.rewards;

import java.util.Calendar;

import android.content.Context;

import com.garlevel.util.GlobalStorage;

/**
 * A daily play streak: the first check of a day that follows a day of play continues the
 * streak, any other first check of a day starts it again at day 1, and later checks of the
 * same day find nothing due. A check that claims keeps the new day; one that only looks
 * does not.
 */
public class RewardEngine {

	private static final String KEY_DAY = "rewardday";
	private static final String KEY_DATE = "rewarddate";

	// Days since 1970 on the local calendar
	private static long today() {
		Calendar now = Calendar.getInstance();
		return (now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000);
	}

	public void checkReward(RewardCallBack callBack, Context context, boolean claim) {
		GlobalStorage storage = GlobalStorage.getInstance();
		Object lastDate = storage.getValue(KEY_DATE);
		Object lastDay = storage.getValue(KEY_DAY);
		long date = today();
		if (lastDate != null && (Long) lastDate == date) {
			callBack.nothingRetured();
			return;
		}
		int day = 1;
		if (lastDate != null && lastDay != null && (Long) lastDate == date - 1) {
			day = (Integer) lastDay + 1;
		}
		if (claim) {
			storage.addValue(KEY_DATE, date);
			storage.addValue(KEY_DAY, day);
		}
		callBack.showReward(day);
	}
}
