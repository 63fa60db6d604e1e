// Stand-in for the ads SDK's activity: it holds the static ads object that the game asks for
// interstitials and the gift box, and the banner and offer-wall switches; it shows no ad.
package com.garlevel.adssdk;

import android.util.Log;

import com.garlevel.billing.AppOnBillingActivity;

public abstract class AppOnAdActivity extends AppOnBillingActivity {

	public static AppOnAds apponAds = new AppOnAds();

	private boolean bannerShown;

	public void enableAdvertise() {
		if (!bannerShown) {
			bannerShown = true;
			Log.d("AppOnAds", "banner shown");
		}
	}

	public void disableAdvertise() {
		if (bannerShown) {
			bannerShown = false;
			Log.d("AppOnAds", "banner hidden");
		}
	}

	public void showOfferWall() {
		Log.d("AppOnAds", "offer wall asked for");
	}
}
