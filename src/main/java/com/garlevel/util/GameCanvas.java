package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.princethewarrior.Constant;

/**
 * A game screen in the manner of a MIDlet Canvas: once it has its size, which it gives the game
 * as Constant.WIDTH and HEIGHT, it runs about 30 frames
 * a second on the UI thread, each frame update() and then paint(), and it turns touches into
 * pointer calls that carry the pointer id.
 */
public abstract class GameCanvas extends View {

	private static final int FRAME_TIME = 33;

	private final Runnable frame = new Runnable() {
		public void run() {
			update();
			invalidate();
			postDelayed(this, FRAME_TIME);
		}
	};

	public GameCanvas(Context context) {
		super(context);
		setFocusable(true);
	}

	public abstract void paint(Canvas g);

	public abstract void update();

	public abstract void pointerPressed(int x, int y, int ptrId);

	public abstract void pointerDragged(int x, int y, int ptrId);

	public abstract void pointerReleased(int x, int y, int ptrId);

	public abstract void hideNotify();

	public abstract void showNotify();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		removeCallbacks(frame);
		if (w > 0 && h > 0) {
			Constant.WIDTH = w;
			Constant.HEIGHT = h;
			post(frame);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(frame);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = event.getActionIndex();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerPressed((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				pointerDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pointerReleased((int) event.getX(index), (int) event.getY(index), event.getPointerId(index));
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < event.getPointerCount(); i++) {
				pointerReleased((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
			}
			break;
		default:
			break;
		}
		return true;
	}
}
