/*
 * How RewardEngine.checkReward answers: nothing due, or the streak day to show.
 */
package com.garlevel.rewards;

public interface RewardCallBack {

	void nothingRetured();

	void showReward(int day);
}
