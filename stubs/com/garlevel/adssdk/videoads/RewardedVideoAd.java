// Stand-in for the rewarded-video SDK: a video is always available, and showing one tells the
// listener, on the UI thread, that it was watched to the end.
package com.garlevel.adssdk.videoads;

import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {

	private static final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();
	private RewardedVideoAdListener listener;

	public static RewardedVideoAd getInstance() {
		return rewardedVideoAd;
	}

	public void setListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isRewardedVideoAdAvailable() {
		return true;
	}

	public void showRewardedAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.rewardCoins();
				}
			}
		});
	}
}
