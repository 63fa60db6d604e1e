/*
 * Base for an item with a fixed id; subclasses supply its controls, UI setup, action handling and
 * key.
 */
package com.garlevel.inventrylayer;

public abstract class InventryItem {

	private final int id;

	public InventryItem(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract int[] getEventControlsList();

	public abstract void prepareUI();

	public abstract void actionOccured(int controlID);

	public abstract String getUniqueKey();
}
