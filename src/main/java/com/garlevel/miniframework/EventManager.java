/*
 * Receives each event a root container fires when a tap is released on its control.
 */
package com.garlevel.miniframework;

public interface EventManager {

	void event(Event event);
}
