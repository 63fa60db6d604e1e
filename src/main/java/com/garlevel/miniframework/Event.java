/*
 * Pairs the id of the event a control fires with the control that fired it.
 */
package com.garlevel.miniframework;

public class Event {

	private final int eventId;
	private final Control source;

	public Event(int eventId, Control source) {
		this.eventId = eventId;
		this.source = source;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
