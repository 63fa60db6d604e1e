/*
 * Loading, health and state queries that an enemy exposes.
 */
package com.garlevel.princethewarrior.enemies;

public interface IEnemies {

	void load();

	void unload();

	int getHealth();

	void setHealth(int health, int y);

	int totalHealth();

	byte getState();
}
