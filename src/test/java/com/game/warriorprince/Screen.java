package com.game.warriorprince;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.util.ImageLoadInfo;

/**
 * The device's part for tests and the start command: it starts the game, runs its frames,
 * touches its screen and keeps what the screen shows.
 */
public class Screen {

	public final ActivityController<PrinceTheWarriorMidlet> app;
	public final Bitmap shot = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);

	// A new start of the app's process: the game begins again from its first state
	public Screen() {
		PrinceTheWarriorCanvas.princeTheWarriorCanvas = null;
		Constant.IMG_LOGO = new ImageLoadInfo("appon_logo.jpg", (byte) 0);
		// The game keeps its sound files open for as long as it runs
		dalvik.system.CloseGuard.setEnabled(false);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		app = Robolectric.buildActivity(PrinceTheWarriorMidlet.class).setup();
	}

	// Started past its loading, with the level images in, for shapes placed by a test
	public static Screen withLevelImages() {
		Screen screen = new Screen();
		screen.waitFor(Constant.GAME_SPLASH_SCREEN, 200);
		screen.frames(20);
		com.garlevel.princethewarrior.PrinceTheWarriorEngine.getInstance().loadImgIngame();
		return screen;
	}

	public PrinceTheWarriorCanvas canvas() {
		return PrinceTheWarriorCanvas.getInstance();
	}

	public int state() {
		return canvas().getGameState();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(33, TimeUnit.MILLISECONDS);
			canvas().draw(new Canvas(shot));
		}
	}

	// Runs frames until the game reaches the state, at most limit frames
	public boolean waitFor(int state, int limit) {
		for (int i = 0; i < limit && state() != state; i++) {
			frames(1);
		}
		return state() == state;
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		canvas().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}
}
