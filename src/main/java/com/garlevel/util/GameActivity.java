/*
 * Sets up the game screen on create and keeps shared state in statics: the instance, a Handler
 * created on the creating thread, and pause and presence flags. onCreate initialises storage,
 * builds the shared canvas and the rate-us prompt, then shows the canvas, so getInstance returns
 * null before it runs. Pause and resume are passed on to the canvas as hideNotify and showNotify.
 */
package com.garlevel.util;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import com.game.warriorprince.R;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.rateusandexit.RateUsAndExit;

/**
 * The activity that hosts the game canvas, as a MIDlet hosts its Canvas.
 */
public abstract class GameActivity extends AppOnAdActivity {

	private static GameActivity gameActivity;
	public static Handler handler;
	public static boolean wasPaused;
	public static boolean isUserPresent;

	public static GameActivity getInstance() {
		return gameActivity;
	}

	public static Handler getHandler() {
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameActivity = this;
		handler = new Handler();
		wasPaused = false;
		isUserPresent = true;
		GlobalStorage.getInstance().init(this, false);
		PrinceTheWarriorCanvas canvas = PrinceTheWarriorCanvas.getInstance(this);
		RateUsAndExit.init(canvas, R.drawable.icon, "Would you like to rate us?", "Rate Us",
				"Do you want to exit?", "Exit", "Yes", "No", "Maybe");
		RemindersAlerts.resetAlarm(true, this, null);
		// The canvas is a shared instance that may still sit in an earlier activity's view tree;
		// Android refuses to add a view that already has a parent.
		if (canvas.getParent() != null) {
			((ViewGroup) canvas.getParent()).removeView(canvas);
		}
		setContentView(canvas);
	}

	@Override
	protected void onPause() {
		super.onPause();
		wasPaused = true;
		PrinceTheWarriorCanvas.getInstance().hideNotify();
	}

	@Override
	protected void onResume() {
		super.onResume();
		wasPaused = false;
		PrinceTheWarriorCanvas.getInstance().showNotify();
	}

	public void showToast(final String message) {
		// Posts to the UI thread, so any thread may call this.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(GameActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// The game ends: its static state goes with the process
	public void notifyDestroyed() {
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
