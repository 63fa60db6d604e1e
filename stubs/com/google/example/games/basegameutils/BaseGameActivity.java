// Stand-in for the Google Play Games sign-in activity: no player is ever signed in, and a sign-in
// that the user starts fails back through onSignInFailed().
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public boolean isSignedIn() {
		return false;
	}

	public void beginUserInitiatedSignIn() {
		runOnUiThread(new Runnable() {
			public void run() {
				onSignInFailed();
			}
		});
	}

	public GoogleApiClient getApiClient() {
		return null;
	}
}
