/*
 * Draws a container's frame, background and children, and on the root routes pointer input through
 * the tree. A press marks the topmost tap-taking control as pressed and picks the innermost
 * container that can scroll there. A drag of 10 pixels or more cancels the press and scrolls that
 * container, then lays out the whole tree again. A release inside the still-pressed control sends
 * its event to the root's event manager. Only the root keeps the pointer state, so the pointer
 * methods must be called on the root in press, drag, release order.
 */
package com.garlevel.miniframework;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A container of controls. The root of a layout also takes the pointer: a tap fires the event
 * of the control under it to the root's event manager, and a drag scrolls the container under
 * it that has room to scroll, and then fires nothing.
 */
public class ScrollableContainer extends Control {

	/**
	 * Held in layout-file order, so later children are drawn on top and are hit-tested first.
	 */
	final Vector<Control> children = new Vector<Control>();
	CornersPNGBox box;
	/**
	 * Scroll offsets in screen pixels, kept between 0 and the additional width or height by
	 * pointerDragged.
	 */
	int scrollX, scrollY;
	/**
	 * Scroll room in screen pixels, taken from the layout file as given and not scaled; a value
	 * above 0 makes the container scrollable and clipped.
	 */
	private int additionalWidth, additionalHeight;
	private boolean grayScale;
	private EventManager eventManager;

	// Layout of a root: master size and screen size
	int masterWidth, masterHeight, screenWidth, screenHeight;

	/**
	 * Pointer state, used only on the root. It is reset by pointerReleased and by clearState.
	 */
	private Control pressedControl;
	private ScrollableContainer dragged;
	private int lastX, lastY;
	private boolean moved;

	public ScrollableContainer(int id) {
		super(id);
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public int getAdditionalHeight() {
		return additionalHeight;
	}

	public void setAdditionalHeight(int additionalHeight) {
		this.additionalHeight = additionalHeight;
	}

	public int getAdditionalWidth() {
		return additionalWidth;
	}

	public void setAdditionalWidth(int additionalWidth) {
		this.additionalWidth = additionalWidth;
	}

	public void setGrayScale(boolean grayScale) {
		this.grayScale = grayScale;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		// Copies the paint before adding a saturation-0 filter, so the caller's paint stays
		// unchanged while this container and all its children draw in grey.
		if (grayScale) {
			ColorMatrix matrix = new ColorMatrix();
			matrix.setSaturation(0);
			p = new Paint(p);
			p.setColorFilter(new ColorMatrixColorFilter(matrix));
		}
		if (box != null) {
			box.paint(g, 0, 0, width, height, p);
		}
		super.paint(g, p);
		// The clip keeps scrolled children inside the container's box, and is applied only when
		// there is room to scroll.
		g.save();
		if (additionalWidth > 0 || additionalHeight > 0) {
			g.clipRect(0, 0, width, height);
		}
		// Children hold absolute screen positions, but paintAt has already moved the canvas to
		// this container's corner. The translate undoes that move, so each child can translate to
		// its own position.
		g.translate(-x, -y);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).paintAt(g, p);
		}
		g.restore();
	}

	public void paintUI(Canvas g, Paint p) {
		paintAt(g, p);
	}

	// The control under the point that takes taps, and the container that can scroll there
	private Control findTarget(int px, int py) {
		// Walks from the last child to the first, so the control drawn on top wins.
		for (int i = children.size() - 1; i >= 0; i--) {
			Control c = children.get(i);
			if (c.visible && c.contains(px, py)) {
				// A target inside a child container comes before the container's own event.
				Control target = c instanceof ScrollableContainer ? ((ScrollableContainer) c).findTarget(px, py) : null;
				// Only a control with an event id of 0 or more takes taps. A child container with
				// neither an event nor a target falls through to the siblings below it.
				if (target == null && c.eventId >= 0) {
					target = c;
				}
				if (target != null) {
					return target;
				}
			}
		}
		return null;
	}

	private ScrollableContainer findScrollable(int px, int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Control c = children.get(i);
			if (c.visible && c instanceof ScrollableContainer && c.contains(px, py)) {
				ScrollableContainer inner = ((ScrollableContainer) c).findScrollable(px, py);
				if (inner != null) {
					return inner;
				}
			}
		}
		// The innermost scrollable container under the point wins. Otherwise this one is returned
		// if it has scroll room, or null if it has none.
		return additionalWidth > 0 || additionalHeight > 0 ? this : null;
	}

	public void pointerPressed(int px, int py) {
		// The root itself becomes the target only when no child takes the tap, it has an event and
		// the point lies inside it.
		pressedControl = findTarget(px, py);
		if (pressedControl == null && eventId >= 0 && contains(px, py)) {
			pressedControl = this;
		}
		if (pressedControl != null) {
			// Marking the control pressed also makes its descendants look selected, because
			// isSelected walks up the parent chain.
			pressedControl.pressed = true;
		}
		dragged = findScrollable(px, py);
		lastX = px;
		lastY = py;
		moved = false;
	}

	public void pointerDragged(int px, int py) {
		// A drag must first travel 10 pixels in x and y combined; after that, every move scrolls.
		// For example, a drag from (100,100) to (106,103) adds up to 9 and is ignored.
		if (dragged == null || (!moved && Math.abs(px - lastX) + Math.abs(py - lastY) < 10)) {
			return;
		}
		moved = true;
		if (pressedControl != null) {
			// Once the drag scrolls, the press is dropped, so the release fires no event.
			pressedControl.pressed = false;
			pressedControl = null;
		}
		// Dragging right lowers the scroll. With scrollX 20, a 30-pixel drag right gives max(0,
		// min(addw, -10)) = 0.
		dragged.scrollX = Math.max(0, Math.min(dragged.additionalWidth, dragged.scrollX - (px - lastX)));
		dragged.scrollY = Math.max(0, Math.min(dragged.additionalHeight, dragged.scrollY - (py - lastY)));
		lastX = px;
		lastY = py;
		// Lays out every control again so positions follow the new scroll. The call does nothing
		// unless this is a root with a master size.
		Util.reallignContainer(this);
	}

	public void pointerReleased(int px, int py) {
		Control control = pressedControl;
		pressedControl = null;
		dragged = null;
		if (control == null) {
			return;
		}
		control.pressed = false;
		// The event fires only when the release lands inside the control pressed at the start; it
		// carries that control's event id.
		if (control.contains(px, py) && eventManager != null) {
			eventManager.event(new Event(control.eventId, control));
		}
	}

	public void keyPressed(int keyCode, int gameKey) {
	}

	public void keyReleased(int keyCode, int gameKey) {
	}

	/**
	 * Drops the children, the listener and the bitmaps; after this the container draws nothing and
	 * fires no events.
	 */
	public void cleanup() {
		children.clear();
		eventManager = null;
		pressedControl = null;
		dragged = null;
		box = null;
		background = null;
		backgroundPressed = null;
	}

	/**
	 * Resets the press and the scroll in this container and, recursively, in every child
	 * container, so a screen shown again starts unscrolled.
	 */
	void clearState() {
		pressed = false;
		scrollX = 0;
		scrollY = 0;
		pressedControl = null;
		dragged = null;
		for (int i = 0; i < children.size(); i++) {
			Control c = children.get(i);
			c.pressed = false;
			if (c instanceof ScrollableContainer) {
				((ScrollableContainer) c).clearState();
			}
		}
	}
}
