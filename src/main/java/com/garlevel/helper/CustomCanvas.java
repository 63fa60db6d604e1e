/*
 * Wraps a subclass's painting and touches with a right soft key: paintUi draws the subclass, then
 * the icon on top. The call methods route each touch to the key or to the subclass. A press that
 * starts on the icon belongs to the key until release, so the subclass sees neither half of it.
 */
package com.garlevel.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.adaptor.CustomEventListener;
import com.garlevel.util.ImageLoadInfo;

/**
 * A screen with soft keys: the right soft key is an icon in the top right corner that, tapped,
 * reaches the listener as Constant.RSK_VALUE.
 */
public abstract class CustomCanvas {

	private final Object lsk, rsk;
	private boolean visibleRsk = true;
	private boolean pressedRsk;
	private CustomEventListener listener;

	public CustomCanvas(Object lsk, Object rsk) {
		this.lsk = lsk;
		this.rsk = rsk;
	}

	public void setListener(CustomEventListener listener) {
		this.listener = listener;
	}

	public void setVisible_rsk(boolean visible) {
		visibleRsk = visible;
	}

	protected abstract void paint(Canvas g, Paint p);

	protected abstract void pointerPressed(int x, int y, int id);

	protected abstract void pointerReleased(int x, int y, int id);

	public abstract void pointerDragged(int x, int y, int id);

	private Bitmap getRskImage() {
		// There is no icon, and no key, when it is hidden or when rsk is not a loaded
		// ImageLoadInfo.
		if (!visibleRsk || !(rsk instanceof ImageLoadInfo) || ((ImageLoadInfo) rsk).isNull()) {
			return null;
		}
		return ((ImageLoadInfo) rsk).getImage();
	}

	private boolean isOnRsk(int x, int y) {
		Bitmap img = getRskImage();
		// The hit box is the icon's own bounds: with WIDTH 1280 and an 80x80 icon it covers x from
		// 1200 and y below 80.
		return img != null && x >= Constant.WIDTH - img.getWidth() && y < img.getHeight();
	}

	public void paintUi(Canvas g, Paint p) {
		paint(g, p);
		Bitmap img = getRskImage();
		if (img != null) {
			g.drawBitmap(img, Constant.WIDTH - img.getWidth(), 0, p);
		}
	}

	public void callPointerPressed(int x, int y, int id) {
		if (isOnRsk(x, y)) {
			pressedRsk = true;
		} else {
			pointerPressed(x, y, id);
		}
	}

	public void callPointerReleased(int x, int y, int id) {
		if (pressedRsk) {
			pressedRsk = false;
			// A release off the icon cancels the key without reaching the subclass.
			if (isOnRsk(x, y) && listener != null) {
				listener.listenSoftKeys(Constant.RSK_VALUE);
			}
		} else {
			pointerReleased(x, y, id);
		}
	}
}
