/*
 * Inventory entry that listens to a single control. When acted on, it opens the game activity's
 * offer wall only if it is not a buy-coins item, its index is -1 and its isTapJoyItem flag is set.
 */
package com.garlevel.inventrylayer;

import com.garlevel.util.GameActivity;

public class GetCoinsItem extends InventryItem {

	private int controlId;
	private int itemIndex;
	private boolean isBuyCointItem = false;
	private boolean isTapJoyItem = false;

	public GetCoinsItem(int id, int conId, int index) {
		super(id);
		this.controlId = conId;
		this.itemIndex = index;

	}

	@Override
	public int[] getEventControlsList() {
		int[] controlList = new int[1];
		controlList[0] = controlId;
		return controlList;
	}

	public boolean isBuyCointItem() {
		return isBuyCointItem;
	}

	public boolean isTapJoyItem() {
		return isTapJoyItem;
	}
	
	public void setBuyCointItem(boolean isBuy) {
		this.isBuyCointItem = isBuy;
	}
	
	public void setTapJoyItem(boolean isTapjoyItem) {
		this.isTapJoyItem = isTapjoyItem;
	}

	@Override
	public void prepareUI() {

	}

	@Override
	public void actionOccured(int controlID) {
		if (!isBuyCointItem) {
			if (itemIndex == -1) {
				if (isTapJoyItem) {
					GameActivity.getInstance().showOfferWall();
				}
			}
		}
	}

	@Override
	public String getUniqueKey() {
		// The key is built from the id alone, so two items with the same id share it.
		return "BuyCoinsItem" + getId();
	}
}
