/*
 * Loads a small layout at double scale through Util.loadContainer and drives the root
 * ScrollableContainer with presses, drags and releases. It checks which events fire and how far a
 * scrolled child moves. Images 0 and 1 are registered only while the layout loads and are cleared
 * afterwards. Every event is logged as source id, event id and the toggle's current state.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.miniframework.controls.ToggleIconControl;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

	// 480x320 master on a 960x640 screen: every master unit is two pixels
	private static final String LAYOUT = "container 1 -1 0 0 480 320\n"
			+ "image 2 1 10 10 50 20 img=0 event=0\n"
			+ "toggle 7 1 100 10 50 20 on=0 off=1 event=1\n"
			+ "container 20 1 0 100 200 100 addw=300 event=-1\n"
			+ "container 21 20 10 10 80 80 event=4\n";

	private final List<String> events = new ArrayList<String>();
	private ScrollableContainer root;
	private Bitmap on, off;

	@Before
	public void load() throws Exception {
		on = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		off = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		ResourceManager.getInstance().setImageResource(0, on);
		ResourceManager.getInstance().setImageResource(1, off);
		root = Util.loadContainer(LAYOUT.getBytes(), 480, 320, 960, 640, true);
		ResourceManager.getInstance().clear();
		root.setEventManager(new EventManager() {
			public void event(Event event) {
				ToggleIconControl toggle = (ToggleIconControl) Util.findControl(root, 7);
				events.add(event.getSource().getId() + ":" + event.getEventId() + ":" + toggle.isToggleSelected());
			}
		});
	}

	private void tap(int x, int y) {
		root.pointerPressed(x, y);
		root.pointerReleased(x, y);
	}

	@Test
	public void aTapFiresTheControlsOwnEventOnce() {
		// (30,30) is master (15,15), inside image 2. (100,260) is master (50,130), inside card 21.
		// (900,600) hits nothing with an event. The toggle is never tapped, so it stays false.
		tap(30, 30);
		tap(100, 260);
		tap(900, 600);
		assertEquals("[2:0:false, 21:4:false]", events.toString());
	}

	@Test
	public void aDragScrollsItsAreaAndFiresNothing() {
		Control card = Util.findControl(root, 21);
		assertEquals(20, card.x);
		// Two drags move the finger 80 pixels left, and the card moves the same 80 pixels, from 20
		// to -60. The release after a drag fires no event.
		root.pointerPressed(100, 260);
		root.pointerDragged(60, 260);
		root.pointerDragged(20, 260);
		root.pointerReleased(20, 260);
		assertEquals(-60, card.x);
		assertEquals(0, events.size());
		root.pointerPressed(100, 260);
		root.pointerDragged(100, 260);
		// A drag far past the end stops the card 300 pixels left of its start.
		root.pointerDragged(-900, 260);
		assertEquals(20 - 300, card.x);
	}
}
