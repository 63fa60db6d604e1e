/*
 * Callbacks that receive a completed level number, for one level or for all levels.
 */
package com.garlevel.levelgenerator;

public interface ILevelGeneratorListner {

	void onSingleLevelComplete(int competedLevel);

	void onAllLevelComplete(int competedLevel);
}
