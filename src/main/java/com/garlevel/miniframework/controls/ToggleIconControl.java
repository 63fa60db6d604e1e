package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;

/** An icon that shows one of two images by its state, which its owner sets. */
public class ToggleIconControl extends ImageControl {

	private final Bitmap iconSelected, iconUnselected;
	private boolean toggleSelected;

	public ToggleIconControl(int id, Bitmap iconSelected, Bitmap iconUnselected) {
		super(id, iconUnselected, null);
		this.iconSelected = iconSelected;
		this.iconUnselected = iconUnselected;
	}

	public void setToggleSelected(boolean toggleSelected) {
		this.toggleSelected = toggleSelected;
		icon = toggleSelected ? iconSelected : iconUnselected;
	}

	public boolean isToggleSelected() {
		return toggleSelected;
	}
}
