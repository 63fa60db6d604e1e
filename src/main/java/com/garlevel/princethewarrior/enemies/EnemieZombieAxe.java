/*
 * Fires axe bullets and owns the zombie sprite sheet and effect group as static fields, each
 * loaded on first request. unloadEnemieZombie frees the sheet and drops both fields, so the next
 * request loads them again.
 */
package com.garlevel.princethewarrior.enemies;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.util.LineWalker;

/**
 * Zombie of enemy type 5 that throws an axe. It owns the zombie sprite sheet and effect group
 * that the chaku zombie shares.
 */
public class EnemieZombieAxe extends EnemieZombieChaku {

	/**
	 * Static, so every zombie shares one sheet and one effect group.
	 */
	private static GTantra gtEnemieZombie;
	private static EffectGroup effectGroupEnemiesZombie;

	public EnemieZombieAxe() {
		super(Constant.ENEMIE_ZOMBIE_AXE);
	}

	@Override
	protected void shoot(LineWalker walker, int theta) {
		BulletGeneretor.addEnemiesAxe(walker, theta, damage);
	}

	/**
	 * The first call reads and loads the sheet; later calls return the same object until
	 * unloadEnemieZombie runs.
	 */
	public static GTantra getGtEnemieZombie() {
		if (gtEnemieZombie == null) {
			gtEnemieZombie = new GTantra();
			gtEnemieZombie.Load("enemy_zombie.GT",
					GTantra.getFileByteData("/enemy_zombie.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtEnemieZombie;
	}

	public static EffectGroup getEffectGroupEnemiesZombie() {
		try {
			if (effectGroupEnemiesZombie == null) {
				// Before the effect is read, the zombie sheet goes into GTantra slot 0, replacing
				// any sheet already there.
				ResourceManager.getInstance().setGTantraResource(0, getGtEnemieZombie());
				effectGroupEnemiesZombie = Util.loadEffect(
						GTantra.getFileByteData("/enemy_zombie.effect", PrinceTheWarriorMidlet.getMidlet()));
			}
		} catch (Exception e) {
			// On failure the stack trace is printed and null is returned; the field stays null, so
			// the next call tries again.
			e.printStackTrace();
		}
		return effectGroupEnemiesZombie;
	}

	public static void unloadEnemieZombie() {
		if (gtEnemieZombie != null) {
			gtEnemieZombie.unload();
		}
		gtEnemieZombie = null;
		// The effect group is only dropped; it is rebuilt on the next request.
		effectGroupEnemiesZombie = null;
	}
}
