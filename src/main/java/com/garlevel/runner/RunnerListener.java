/*
 * Level callbacks; RunnerManager calls the shape ones: entering, leaving and first contact.
 */
package com.garlevel.runner;

import com.garlevel.runner.model.AddedShape;

public interface RunnerListener {

	void levelOver();

	void shapeCollisionOcurrent(AddedShape addedShape);

	void shapeRemovedFromScreen(AddedShape addedShape);

	void shapeEnteredInScreen(AddedShape addedShape);
}
