/*
 * GAnim.updateFrame calls frameChanged after each step, and animationOver at the end and on every
 * later step.
 */
package com.garlevel.gtantra;

public interface GAnimListener {

	void animationOver(GAnim anim);

	void frameChanged(GAnim anim);
}
