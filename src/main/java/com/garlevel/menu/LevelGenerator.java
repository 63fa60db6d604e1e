/*
 * Tracks the current level through the shared static Constant.CURRENT_LEVEL_ID, so every reader of
 * that field sees the level set here; only the level-mode flag is kept per instance.
 */
package com.garlevel.menu;

import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;

public class LevelGenerator {

	private boolean inLevelMode = false;
	
	public void reset() {
		inLevelMode = false;
	}
	
	public void updateLevel() {
		// Reports the cleared level to MenuChallenges as challenge id CURRENT_LEVEL_ID + 1, for
		// ids up to 17.
		if (Constant.CURRENT_LEVEL_ID +1 <= 17) {
			MenuChallenges.getInstance().updateChallange(Constant.CURRENT_LEVEL_ID +1);
		}
		
	}
	
	public boolean isNextLevelThere() {
		if (Constant.CURRENT_LEVEL_ID + 1 < AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES) {
			return true;
		} else {
			return false;
		}		
	}

	public void nextLevel() {
		// Moves on only into an unlocked level: with 5 unlocked, level 3 becomes 4, but level 4
		// stays 4.
		if (Constant.CURRENT_LEVEL_ID + 1 < AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES) {
			Constant.CURRENT_LEVEL_ID++;
		}		
	}
	
	public boolean isInLevelMode() {
		return inLevelMode;
	}
	
	public void setInLevelMode(boolean inLevelMode) {
		this.inLevelMode = inLevelMode;
	}
	
	public void setCurrentLevel(int currentLevel) {
		Constant.CURRENT_LEVEL_ID=currentLevel;
	}
	
	public int getCurrentLevel() {
		return Constant.CURRENT_LEVEL_ID;
	}
	
}
