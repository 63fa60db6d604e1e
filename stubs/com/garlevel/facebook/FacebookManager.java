// Stand-in for the Facebook SDK: a like is logged, nothing is sent.
package com.garlevel.facebook;

import android.util.Log;

public class FacebookManager {

	private static final FacebookManager facebookManager = new FacebookManager();

	public static FacebookManager getInstance() {
		return facebookManager;
	}

	public void doLike() {
		Log.d("FacebookManager", "like asked for");
	}
}
