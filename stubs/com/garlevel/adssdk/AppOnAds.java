// Stand-in for the ads SDK: ads are asked for and logged, none is shown.
package com.garlevel.adssdk;

import android.util.Log;

public class AppOnAds {

	public static boolean showReminders = true;

	public void loadAd(int placement) {
		Log.d("AppOnAds", "ad asked for at placement " + placement);
	}

	public void openApponGiftBox() {
		Log.d("AppOnAds", "gift box asked for");
	}
}
