/*
 * A shot's damage, and a way to set its die flag.
 */
package com.garlevel.princethewarrior.weapons;

public interface IHeroBulletListerner {

	int getDamage();

	void setDie(boolean isDie);
}
