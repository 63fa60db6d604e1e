/*
 * Declares no members, so it holds no state and does nothing.
 */
package com.garlevel.menu;

public class ChallengesMenu {
}
