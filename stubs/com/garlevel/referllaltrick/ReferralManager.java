// Stand-in for the install referrer: this install has no referrer to report.
package com.garlevel.referllaltrick;

public class ReferralManager {

	public static String checkTheReferralInstall() {
		return null;
	}
}
