/*
 * Holds one file's effects by id as shared templates, and createEffect hands out separate copies.
 */
package com.garlevel.effectengine;

import java.util.Hashtable;

/** The effects of one file, by id. */
public class EffectGroup {

	final Hashtable<Integer, Effect> effects = new Hashtable<Integer, Effect>();

	public Effect getEffect(int id) {
		return effects.get(id);
	}

	public Effect createEffect(int id) {
		Effect effect = effects.get(id);
		if (effect == null) {
			throw new IllegalArgumentException("no effect " + id);
		}
		// Each copy shares the element data but keeps its own time frame and over flag.
		return effect.copy();
	}
}
