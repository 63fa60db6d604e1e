/*
 * Effect.step calls effectOver once at a non-looping end, and otherwise effectTimeFrameChanged
 * with the new frame.
 */
package com.garlevel.effectengine;

public interface EffectListener {

	void effectOver(Effect effect);

	void effectTimeFrameChanged(int index, Effect effect);
}
