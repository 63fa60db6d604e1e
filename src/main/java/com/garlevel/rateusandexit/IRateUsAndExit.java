/*
 * One callback, run on the back event of the rate-us flow.
 */
package com.garlevel.rateusandexit;

public interface IRateUsAndExit {

	void onBackRateUsEvent();
}
