package com.garlevel.menu;

public class GallaryScreen {

	// The medal of the level just played, '0' to '3'
	public static char getMedalType() {
		return MenuChallenges.getInstance().getMedalType();
	}
}
