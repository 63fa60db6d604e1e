// Stand-in for the rewarded-video SDK's listener.
package com.garlevel.adssdk.videoads;

public interface RewardedVideoAdListener {

	void currencyReceived(int worth);

	void rewardCoins();

	void adAvailable();
}
