package com.garlevel.princethewarrior.enemies;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.util.LineWalker;

/**
 * Wolf archer of enemy type 8: the archer's moves with the wolf sprite sheet, whose die
 * animation the bull, hulk and axe enemies share.
 */
public class EnemieWolfArcher extends EnemieArchar {

	private static GTantra gtEnemieWolf;

	public EnemieWolfArcher() {
		super(Constant.ENEMIE_WOLF_ARCHER);
	}

	@Override
	protected GTantra getGt() {
		return getGtEnemieWolf();
	}

	@Override
	protected void shoot(LineWalker lineWalker, int theta) {
		BulletGeneretor.addEnemiesWolfArchar(lineWalker, theta, damage);
	}

	public static GTantra getGtEnemieWolf() {
		if (gtEnemieWolf == null) {
			gtEnemieWolf = new GTantra();
			gtEnemieWolf.Load("enemy_wolf.GT", GTantra.getFileByteData("/enemy_wolf.GT", PrinceTheWarriorMidlet.getMidlet()),
					true);
		}
		return gtEnemieWolf;
	}

	public static void unloadEnemieZombie() {
		if (gtEnemieWolf != null) {
			gtEnemieWolf.unload();
		}
		gtEnemieWolf = null;
	}
}
