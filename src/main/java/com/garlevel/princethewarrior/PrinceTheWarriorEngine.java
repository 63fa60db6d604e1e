/*
 * Runs one play session: it loads resources in stages, resets level state, paints and updates each
 * frame, and routes touch, soft-key and runner events to the hero, HUD and help layers. load() and
 * resetBreak() share loadUnloadCounter as a step counter, so a caller repeats each one until it
 * returns true, and the two must not run at the same time. RunnerManager reports shape contacts to
 * shapeCollisionOcurrent, which picks a hero state or a game state from the shape id. The
 * constructor stores itself in a static field, so getInstance returns the most recently built
 * engine.
 */
package com.garlevel.princethewarrior;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.helper.CustomCanvas;
import com.garlevel.joystick.JoyStick;
import com.garlevel.levelgenerator.ILevelGeneratorListner;
import com.garlevel.menu.LevelGenerator;
import com.garlevel.menu.MenuCrown;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.menu.MenuStory;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.mousemultitouch.MouseActionOnMultiTouch;
import com.garlevel.princethewarrior.adaptor.CustomEventListener;
import com.garlevel.princethewarrior.background.BackGround;
import com.garlevel.princethewarrior.customhurdle.CustomDirectionIndication;
import com.garlevel.princethewarrior.enemies.EnemieSwardGreen;
import com.garlevel.princethewarrior.help.HelpManager;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.princethewarrior.weapons.BulletGeneretor;
import com.garlevel.runner.RunnerListener;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.LineShape;
import com.garlevel.util.HeapManager;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.LineWalker;
import com.garlevel.ypositionar.BinaryInsertionSort;
import com.game.warriorprince.PrinceTheWarriorMidlet;

import java.io.ByteArrayInputStream;

/**
 * Acts as the game canvas, the level generator listener and the runner listener together; the
 * constructor registers it as the CustomCanvas listener and as the RunnerManager listener.
 */
public class PrinceTheWarriorEngine extends CustomCanvas implements CustomEventListener, ILevelGeneratorListner,
		RunnerListener {
	
	public static boolean isReverse = false;
	
	/**
	 * Built on first use by getEffectGroupShoot and then shared by every caller, since it is
	 * static.
	 */
	private static EffectGroup effectGroupShoot;
	
	/**
	 * Overwritten by each constructor call, so it is null until the first engine exists.
	 */
	private static PrinceTheWarriorEngine instance;

	/**
	 * Step counter shared by load() and resetBreak(), with -1 meaning idle. Both set it back to -1
	 * when they finish, so either can start from a clean state.
	 */
	public int loadUnloadCounter = -1;

	/**
	 * Built in load step 4. paint uses it without a null check, so before that step the exception
	 * is caught in paint and the rest of that frame is not drawn.
	 */
	public TileMapInfo mapInfo;

	/**
	 * Coin effect and its tile graphics are loaded lazily and kept for the life of the process.
	 */
	private static EffectGroup effectGroupCoin;
	private static GTantra gtCoin;
	
	/**
	 * Moves the floating check point text from its start point to its end point a little at a
	 * time.
	 */
	public LineWalker lineWalker = new LineWalker();
	/**
	 * Distance the check point text moves per painted frame: 10 scaled to the screen height, then
	 * cast to byte.
	 */
	private static final byte SPEED_EFFECT = (byte) Constant.portSingleValueOnHeight(10);
	
	/**
	 * Set to true by levelOver(); this class never sets it back to false.
	 */
	public static boolean getlevelCompleted = false;
	
	/**
	 * Created in load step 3 and marked over at once, so paint does not draw it until something
	 * restarts it.
	 */
	public Effect effectStar;

	/**
	 * True while the check point text is moving. paint clears it when lineWalker finishes, and
	 * resetValueIngame clears it on any reset.
	 */
	public boolean isEffectStarPlay = false;

	public String strEffect = "";
	
	/**
	 * Records the level id each time a reset runs.
	 */
	public int mapNo = -1;
	
	public LevelGenerator levelGenerator;
	
	public PrinceTheWarriorEngine(Object lskImg, Object rskImg) {
		super(lskImg, rskImg);
		setListener(this);
		instance = this;
		
		levelGenerator=new LevelGenerator();
		RunnerManager.getManager().setListener(this);
	}

	
	
	public static PrinceTheWarriorEngine getInstance() {
		return instance;
	}

	// Loads the game resources one step per call; returns true once all steps are done.
	public boolean load() {

		// Each call runs one step and advances the counter. Starting from -1, the first call only
		// hits default and moves the counter to 0, so case 10 is reached on the twelfth call,
		// which returns true.
		switch (loadUnloadCounter) {

		case 0: {
			// The splash image and the previous level's background images are freed before the new
			// background is chosen.
			Constant.IMG_SPLASH.clear();
			unloadImgIngame();
			Constant.HERO_DIRECTION_CHECK_POINT = -1;
			if (Constant.IMG_BG_0[0] != null)
				Constant.IMG_BG_0[0].clear();
			Constant.IMG_BG_0[0] = null;
			
			Constant.IMG_BG = getBgImgLevel();
			
			if (Constant.IMG_BG_0[0] != null)
				Constant.IMG_BG_0[0].clear();
			Constant.IMG_BG_0[0] = null;
			// BackGround.load reads its images from this array, so slot 0 must hold this level's
			// image before that call.
			Constant.IMG_BG_0[0] = Constant.IMG_BG;  
			BackGround.getInstance().load(Constant.IMG_BG_0,null);
			
			Hero.getInstance().load();
			
			loadUnloadCounter++;
		}
			break;

		case 1: {
			
			// Step 1 loads the in-game images, then the help and HUD layers, and clears the story
			// id.
			loadImgIngame();

			HelpManager.getInstance().load();
			MenuStory.getInstance().idStory = -1;
			MenuGamePlayHud.getInstance().load();
			
			loadUnloadCounter++;
		}
			break;

		case 2: {
			// Per-level counters start from zero each time a level is loaded.
			Constant.REVIVE_USER_IN_LEVEL = 0;
			Constant.POWERUP_USED_IN_LEVEL = 0;
			Constant.HERO_DEATH_COUNT = 0;
	
			loadUnloadCounter++;
		}
			break;

		case 3:
			
			// The counter advances before the bullets and the star effect load. If creating the
			// effect fails, the error is only printed and effectStar keeps its previous value.
			loadUnloadCounter++;
			BulletGeneretor.instance().load();
			
			try {
				effectStar = CustomDirectionIndication.getEffectGroupArrow().createEffect(1);
				effectStar.setEffectOver(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case 4: {

			// Step 4 reads the tile layout from map1.tl and the tile graphics from map1.GT, loads
			// the layout for the current level, and takes the tile size from the tile height.
			mapInfo = new TileMapInfo();
			GTantra mapTiles = new GTantra();
			
			byte[] mapdata = GTantra.getFileByteData("map1.tl",
					PrinceTheWarriorMidlet.getMidlet());
			
			mapTiles.Load("map1.GT", GTantra.getFileByteData(
					"/map1.GT", PrinceTheWarriorMidlet.getMidlet()),
					true);
			mapInfo.loadTitleMap(new ByteArrayInputStream(mapdata),
					AbilitiesOfCharecterManagement.getLevel(), mapTiles);

			mapInfo.setMapTantra(mapTiles);
			mapInfo.getLayer(0).setMarker(false);
			mapInfo.setMarkerTileIndex(4);
			Constant.SIZE_TILE = mapInfo.getTileHeight();
			
			loadUnloadCounter++;

		}
			break;

		// Steps 5 to 8 do no work and only advance the counter, so each one costs a single call.
		case 5: {
			loadUnloadCounter++;
		}
		break;

		case 6: {
			loadUnloadCounter++;
		}
		break;
		
		case 7: {
			loadUnloadCounter++;
		}
		break;
		
		case 8: {
			loadUnloadCounter++;
		}
		break;
		case 9: {
			loadUnloadCounter++;
			PrinceTheWarriorCanvas.getInstance().loadMenuIngame();
		}
		break;
		
		case 10: {
			loadUnloadCounter++;
			// The counter is parked at -1 so the next load() or resetBreak() starts from its first
			// step.
			loadUnloadCounter = -1;
			return true;
		}

		default:
			loadUnloadCounter++;
			break;
		}

		return false;

	}

	/**
	 * Frees everything load() brought in: images, help, bullets, ResourceManager entries and the
	 * runner's shape list. It then asks for garbage collection.
	 */
	public void unload() {

		unloadImgIngame();
		
		// HeapManager may not exist, so its memory log only runs when an instance is present.
		if (HeapManager.getInstance() != null)
			HeapManager.getInstance().printInfo("GameLoad");

		HelpManager.getInstance().unload();
		
		BulletGeneretor.instance().unload();
		
		ResourceManager.getInstance().clear();
		
		RunnerManager.getManager().getShapeList().removeAllElements();

		BackGround.getInstance().unload();
		System.gc();
	}

	/**
	 * Restarts the current level after a revive. Runner data and the hero are reloaded, but unlike
	 * reset() the score, the per-level counters, the HUD and the background keep their values.
	 */
	public void resetRevive() {
		
		mapNo = AbilitiesOfCharecterManagement.getLevel();
		
		HelpManager.getInstance().reset();
		
		resetValueIngame();
		
		try {
			// A failure to read level.rd is only printed, and the remaining resets still run.
			RunnerManager.getManager().loadLevel(AbilitiesOfCharecterManagement.getLevel(),
					new ByteArrayInputStream(GTantra.getFileByteData("/level.rd", PrinceTheWarriorMidlet.getMidlet())));

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Hero.getInstance().resetRevive();
		
		BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
		
		BulletGeneretor.instance().reset();
		JoyStick.getInstance().reset();

	}
	
	
	/**
	 * Does a full restart in a single call, unlike the staged resetBreak(). It reloads level.rd
	 * and resets the hero, HUD, bullets, background and joystick.
	 */
	public void reset() {
		
		mapNo = AbilitiesOfCharecterManagement.getLevel();
		
		resetValueIngame();
		
		Constant.SCORE=0;
		Constant.REVIVE_USER_IN_LEVEL = 0;
		Constant.POWERUP_USED_IN_LEVEL = 0;
		Constant.HERO_DEATH_COUNT = 0;
		// Levels 0 and 1 are the ones where HelpManager screens presses and the hand image is
		// loaded, so their help counters, story id and crown counter start again here.
		if(Constant.CURRENT_LEVEL_ID==0||Constant.CURRENT_LEVEL_ID == 1)
		{
			MenuStory.getInstance().idStory = -1;
			EnemieSwardGreen.HELP_FIRST_ENEMIE_ATTACKED = 0;
			EnemieSwardGreen.HELP_ENEMIE_COUNT = 0;
			MenuCrown.counterStarLevel_2nd_Only=0;
		}
		
		HelpManager.getInstance().reset();
		
		try {
			RunnerManager.getManager().loadLevel(AbilitiesOfCharecterManagement.getLevel(),
					new ByteArrayInputStream(GTantra.getFileByteData("/level.rd", PrinceTheWarriorMidlet.getMidlet())));

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Hero.getInstance().reset();
		
		BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
		
		MenuGamePlayHud.getInstance().reset();
		BulletGeneretor.instance().reset();
		
		
		BackGround.getInstance().reset();
		JoyStick.getInstance().reset();


	}
	
	// Resets the level one step per call; returns true once all steps are done.
	public boolean resetBreak() {
		// The counter is raised before the switch, so from -1 the first call runs case 0. Cases 6
		// to 8 and 10 to 13 do nothing, and the fifteenth call reaches case 14 and returns true.
		loadUnloadCounter++;
		switch (loadUnloadCounter) {
		
		case 0:
			mapNo = AbilitiesOfCharecterManagement.getLevel();
			resetValueIngame();
			Constant.REVIVE_USER_IN_LEVEL = 0;
		Constant.POWERUP_USED_IN_LEVEL = 0;
		Constant.HERO_DEATH_COUNT = 0;
		if(Constant.CURRENT_LEVEL_ID==0||Constant.CURRENT_LEVEL_ID == 1)
		{
			MenuStory.getInstance().idStory = -1;
			EnemieSwardGreen.HELP_FIRST_ENEMIE_ATTACKED = 0;
			EnemieSwardGreen.HELP_ENEMIE_COUNT = 0;
			MenuCrown.counterStarLevel_2nd_Only=0;
		}
			
			Constant.SCORE=0;
			HelpManager.getInstance().reset();
			BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
			
			break;
		case 1:
			try {
				RunnerManager.getManager().loadLevel(AbilitiesOfCharecterManagement.getLevel(),
						new ByteArrayInputStream(GTantra.getFileByteData("/level.rd", PrinceTheWarriorMidlet.getMidlet())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Hero.getInstance().reset();
			MenuGamePlayHud.getInstance().reset();
			
			break;
		case 2:
			JoyStick.getInstance().reset();
			break;
		case 3:
			BulletGeneretor.instance().reset();
			break;
		case 4:
			// Only this staged reset sets XP coins from the level's value and, at step 9, resets
			// multitouch; reset() does neither.
			Constant.setXP_COINS(AbilitiesOfCharecterManagement.coinsEachLevel());
			
			break;
		case 5:
			BackGround.getInstance().reset();
			break;
		case 9:
			MouseActionOnMultiTouch.reset();
			break;
		case 14:
			loadUnloadCounter = -1;
			return true;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Clears the level-state flags shared by reset(), resetRevive() and resetBreak().
	 */
	private void resetValueIngame() {
	
		isEffectStarPlay = false;
		Constant.HELP_UPGRADE = 0;
		Constant.IS_LEVEL_COMPLITE = false;
		Constant.IS_ALL_ENEMIES_DIE_TO_STOP_CONTROL_FROM_USER = false;
		Constant.IS_ALLISE_ENJOY = false;
		
	}

	@Override
	protected void paint(Canvas g, Paint p) {
		// Draws back to front: background, tile map, runner shapes, exit doors, check point text,
		// hero, bullets, HUD, joystick and help. The horizontal camera is Constant.X_CAM and the
		// vertical one is the hero's Y camera.
		try {
		BackGround.getInstance().paint(g, p);

		mapInfo.drawMap(g, 0, 0, Constant.WIDTH, Constant.HEIGHT, Constant.X_CAM , Hero.getInstance().getYCam(), p);
		
		RunnerManager.getManager().paint(g, p, Hero.getInstance().getYCam());
		// The door the hero leaves by stands at each exit shape
		for (int i = 0; i < RunnerManager.getManager().getOnScreenObjects().size(); i++) {
			AddedShape addedShape = RunnerManager.getManager().getOnScreenObjects().elementAt(i);
			if (addedShape.getShape().getId() == Constant.HERO_EXIT_SHAPE[0]
					|| addedShape.getShape().getId() == Constant.HERO_EXIT_SHAPE[1]) {
				GraphicsUtil.drawBitmap(g, Constant.IMG_EXIT_DOOR.getImage(), addedShape.getX() - Constant.X_CAM,
						addedShape.getY() - Hero.getInstance().getYCam(), 0, p);
			}
		}
		
		Constant.TEST = false;
		
		if(isEffectStarPlay) {

			// The text moves only when a frame is painted, so its speed follows the paint rate at
			// SPEED_EFFECT per frame.
			lineWalker.update(SPEED_EFFECT);
			
			Constant.GFONT_MAIN.setColor(4);
			Constant.GFONT_MAIN.drawString(g, strEffect, lineWalker.getX() - Constant.X_CAM,
					lineWalker.getY() - Hero.getInstance().getYCam(), 0, p);
			

			if(lineWalker.isOver()){
				isEffectStarPlay = false;
			}
			
			if(!effectStar.isEffectOver()) {
			// The star is drawn at the walker's start point, which is the check point shape, not
			// at the moving text.
			effectStar.paint(g, lineWalker.getInitialX() - Constant.X_CAM, lineWalker.getInitialY() - Hero.getInstance().getYCam(),
					false, p);
			}
		}
		
		Hero.getInstance().paint(g, p);
		
		BulletGeneretor.instance().paint(g, p);
		
		MenuGamePlayHud.getInstance().paint(g, p);

		JoyStick.getInstance().paint(g, p);
		
		HelpManager.getInstance().paint(g, p);
		
		} catch (Exception e) {

			// Any exception ends drawing for this frame only; the next paint tries again from the
			// start.
			System.out.println("in game Engine Paint error==========");
			e.printStackTrace();
		}

	}

	public void update() {

		
		// Advances the hero, background, bullets, HUD and help once per call; runner shapes are
		// not updated here.
		Hero.getInstance().update();
		BackGround.getInstance().update();
		BulletGeneretor.instance().update();
		MenuGamePlayHud.getInstance().update();
		HelpManager.getInstance().update();
		
	}
	
	@Override
	public void pointerDragged(int x, int y, int id) {

		Hero.getInstance().pointerDragged(x, y, id);
	}

	@Override
	protected void pointerPressed(int x, int y, int id) {
		// On levels other than 0 and 1, the hero always gets the press. On those two levels, it
		// gets the press only when HelpManager.pointerPressed returns 0.
		if (Constant.CURRENT_LEVEL_ID != 1 && Constant.CURRENT_LEVEL_ID != 0) {
			Hero.getInstance().pointerPressed(x, y, id);
		} else if ((Constant.CURRENT_LEVEL_ID == 1 || Constant.CURRENT_LEVEL_ID == 0)
				&& HelpManager.getInstance().pointerPressed(x, y) == 0) {
			Hero.getInstance().pointerPressed(x, y, id);
		}

	}

	@Override
	protected void pointerReleased(int x, int y, int id) {
		// A release goes to both the help layer and the hero on every level.
		HelpManager.getInstance().pointerReleased(x, y);

		Hero.getInstance().pointerReleased(x, y, id);
	}

	@Override
	public void listenMenu(int menuIndex) {

		
	}

	@Override
	public void listenSoftKeys(int key) {
		switch (key) {
		case 1:
			// Soft key 1 acts only in GAME_PLAY. It goes to GAME_INGAME_MENU_LEVEL in level mode and
			// to GAME_INGAME_MENU otherwise.
			if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_PLAY) {
				
				if(levelGenerator.isInLevelMode()){
					PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_INGAME_MENU_LEVEL);
				} else {
					PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_INGAME_MENU);
				}
			}
			break;

		}
	}

	@Override
	public void itemClicked(int menuId) {

	}
	
	public LevelGenerator getLevelGenerator() {
		return levelGenerator;
	}


	
	@Override
	public void onSingleLevelComplete(int competedLevel) {
		// A single-level completion also raises IS_LEVEL_COMPLITE; onAllLevelComplete only changes
		// the game state.
		Constant.IS_LEVEL_COMPLITE = true;
		PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_CHALLENGE_WON);
		
	}

	@Override
	public void onAllLevelComplete(int competedLevel) {
		PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_CHALLENGE_WON);
		
	}
	
	public void loadImgIngame(){
		Constant.IMG_BUTTON_JUMP.loadImage();
		Constant.IMG_BUTTON_PLAY.loadImage();
		Constant.IMG_BUTTON_PLAY_S.loadImage();
		Constant.IMG_BUTTON_SOUND.loadImage();
		Constant.IMG_BUTTON_SOUND_OFF.loadImage();
		Constant.IMG_BUTTON_VIDEO.loadImage();
		Constant.IMG_COIN.loadImage();
		Constant.IMG_BUTTON_HOME.loadImage();
		Constant.IMG_BUTTON_REPLAY.loadImage();
		Constant.IMG_ATTACK_POWERUP.loadImage();
		
		Constant.IMG_ARROW_RIGHT.loadImage();
		Constant.IMG_DIRECTION_ARROW.loadImage();
		Constant.IMG_ARROW_LEFT.loadImage();
		
		Constant.IMG_ROPE.loadImage();
		Constant.IMG_BROKEN_TILE.loadImage();
		Constant.IMG_SWINING_BLADE.loadImage();
		Constant.IMG_ROTATING_HURDLE.loadImage();
		Constant.IMG_PLATFORM_MOVING.loadImage();
		Constant.IMG_HAMMER.loadImage();
		Constant.IMG_HAMMER_COVER.loadImage();
		Constant.IMG_CLIMB_TILE.loadImage();
		Constant.IMG_CLIMB_TILE_1.loadImage();
		Constant.IMG_CLIMB_TILE_00.loadImage();
		Constant.IMG_CLIMB_TILE_11.loadImage();
		Constant.IMG_CLIMB_TILE_2.loadImage();
		Constant.IMG_CLIMB_TILE_22.loadImage();
		Constant.IMG_CLIMB_TILE_3.loadImage();
		Constant.IMG_CLIMB_TILE_33.loadImage();
		Constant.IMG_CLIMB_TILE_4.loadImage();
		Constant.IMG_CLIMB_TILE_44.loadImage();
		Constant.IMG_PROPS_8.loadImage();
		Constant.IMG_PROPS_10.loadImage();
		Constant.IMG_PROPS_11.loadImage();
		
		Constant.IMG_CRACK_1.loadImage();
		Constant.IMG_CRACK_2.loadImage();
		Constant.IMG_CRACK_3.loadImage();
		Constant.IMG_CRACK_4.loadImage();
		Constant.IMG_EXIT_DOOR.loadImage();
		Constant.IMG_PRINCESE.loadImage();
		Constant.IMG_CHAIN.loadImage();
		Constant.IMG_VICTORY.loadImage();
		
		Constant.IMG_CHAKU_COUNT_BG.loadImage();
		Constant.IMG_CHAKU_COUNT_BG_PLUS.loadImage();
		Constant.IMG_HART.loadImage();
		Constant.IMG_HART_TICK.loadImage();
		Constant.IMG_ARROW_FREE.loadImage();
		Constant.IMG_HART_GRAY.loadImage();
		Constant.IMG_QUEEN.loadImage();
		Constant.IMG_INFORMATION_BORD.loadImage();
		
		// The hand image is kept only on levels 0 and 1, and is cleared on all other levels to
		// free it.
		if(Constant.CURRENT_LEVEL_ID==0||Constant.CURRENT_LEVEL_ID == 1)
		{
			Constant.IMG_HAND.loadImage();
		}
		else Constant.IMG_HAND.clear();
		
		
		
	}
	
	
	public void unloadImgIngame(){
		// After load step 0, IMG_BG is the same object as IMG_BG1, IMG_BG2, IMG_BG3 or IMG_BG5, so
		// these clears cover that image as well.
		BackGround.getInstance().unload();
		if (Constant.IMG_BG != null)
			Constant.IMG_BG.clear();
		if (Constant.IMG_BG_0[0] != null)
			Constant.IMG_BG_0[0].clear();
		Constant.IMG_BG_0[0] = null;

		
		if (Constant.IMG_BG1 != null)
			Constant.IMG_BG1.clear();
		if (Constant.IMG_BG2 != null)
			Constant.IMG_BG2.clear();
		if (Constant.IMG_BG3 != null)
			Constant.IMG_BG3.clear();
		if (Constant.IMG_BG5 != null)
			Constant.IMG_BG5.clear();
		
	}
	
	public static EffectGroup getEffectGroupShoot() {
		try {
			// If loading fails, the field stays null, so the next call tries again.
			if (effectGroupShoot == null) {
				
				effectGroupShoot = Util
						.loadEffect(GTantra.getFileByteData("/shoot.effect", PrinceTheWarriorMidlet.getMidlet()));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return effectGroupShoot;
	}
	
	
	@Override
	public void levelOver() {
		getlevelCompleted = true;
		
	}



	@Override
	public void shapeCollisionOcurrent(AddedShape addedShape) {
		// A matching die-platform shape adds 10 to health each time it is reported, and only while
		// health is at least 0 and the hero is not in STATE_JUMP_WALK. An id listed twice in
		// HERO_DIE_PALTFORM adds 20.
		for (int i = 0; Hero.getState() != Hero.STATE_JUMP_WALK && i < Constant.HERO_DIE_PALTFORM.length; i++) {
			if (addedShape.getShape().getId() == Constant.HERO_DIE_PALTFORM[i]) {

				if (Hero.getInstance().getHealth() >= 0) {
					Hero.getInstance().setHealth(Hero.getInstance().getHealth() + 10);
				}

			}
		}
		
		// A stopper shape pushes the hero back unless he is hanging on, climbing up or climbing
		// down a hud. The shape's collision flag is then cleared.
		for (int i = 0; Hero.getState() != Hero.STATE_HANG_ON_HUD && Hero.getState() != Hero.STATE_GO_DOWN_ON_HUD
				 && Hero.getState() != Hero.STATE_GO_UP_ON_HUD && i < Constant.HERO_STOP_USED_SHAPE.length; i++) {
			if (addedShape.getShape().getId() == Constant.HERO_STOP_USED_SHAPE[i]) {

				Hero.getInstance().heroPuchBackOnStoper();
				addedShape.setCollisionOccured(false);

			}
		}
		
		
		if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_HUD_SAHAP) {
			// A hud hang is never taken from walk, stand, fall or an existing hang.
			if (Hero.getState() != Hero.STATE_WALK &&
					Hero.getState() != Hero.STATE_STAND &&
					Hero.getState() != Hero.STATE_HANG_ON_HUD &&
					Hero.getState() != Hero.STATE_FALL_DOWN) {
				// This test reduces to one rule: the hang is refused only in STATE_JUMP_NEXT_HUD
				// while a hud shape is already set and its hang animation is still running. In
				// every other case the rectangle check below decides.
				if (
						(Hero.getInstance().getAddedShapeHud() == null
						|| (Hero.getInstance().getAddedShapeHud().getId() != addedShape.getId() &&  Hero.getInstance().getAnimHangOnHud().isAnimationOver()))
						
						|| (Hero.getState() != Hero.STATE_JUMP_NEXT_HUD)
						|| 
						(Hero.getState() == Hero.STATE_JUMP_NEXT_HUD &&  Hero.getInstance().getAnimHangOnHud().isAnimationOver())
						) {

					
					// The shape x is turned into a screen position with X_CAM, while its y is
					// passed as is. The hang is set only when this rectangle overlaps the hero's
					// collision rectangle.
					if (com.garlevel.util.Util.isRectCollision((addedShape.getX() - Constant.X_CAM), (addedShape.getY()), (addedShape.getShape().getWidth()),(addedShape.getShape().getHeight()), 
							Hero.getInstance().getXCollision(), Hero.getInstance().getYCollision(), Hero.getInstance().getWidth(),Hero.getInstance().getHeight())) {
						
						Hero.getInstance().setState(Hero.STATE_HANG_ON_HUD);
						Hero.getInstance().setAddedShapeHud(addedShape);

					}

				}
			}
		} else if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_ROPE) {
			// Rope and chain shapes attach the hero at once, with no overlap test.
			Hero.getInstance().setState(Hero.STATE_HANG_ON_ROPE);
			Hero.getInstance().setAddedShapeRope(addedShape);
		}else if (addedShape.getShape().getId() == Constant.HERO_HANG_ON_CHAIN) {
			
			Hero.getInstance().setState(Hero.STATE_HANG_ON_CHAIN);
			Hero.getInstance().setAddedShapeChain(addedShape);
		}else if (addedShape.getShape().getId() == Constant.HERO_SLIDING_LINE_RIGHT ||
				addedShape.getShape().getId() == Constant.HERO_SLIDING_LINE_LEFT) {
			// The slide starts only while the hero's current y is above the line's lower end,
			// which is the line's y2 plus the shape's y and additional y. The slide direction
			// comes from which of the two sliding ids matched.
			if(Hero.getYCurrent() < (((LineShape)addedShape.getShape()).getY2() + addedShape.getY() + addedShape.getAdditionalY())) {
				Hero.getInstance().setState(Hero.STATE_SLIDING);
				Hero.getInstance().setAddedShapeSlidingLine(addedShape);
				if(addedShape.getShape().getId() == Constant.HERO_SLIDING_LINE_RIGHT)
					Hero.getInstance().setDirectionWalking(Hero.DIRECTION_RIGHT);
				else
					Hero.getInstance().setDirectionWalking(Hero.DIRECTION_LEFT);
			}
		} else if (addedShape.getShape().getId() == Constant.HERO_CHECKE_POINT) {
			isEffectStarPlay = true;
			strEffect = "Check Point";
			// The text rises from the shape's vertical middle to HEIGHT/8 above the shape's top, 2
			// pixels to the right. For example, at a HEIGHT of 480 it ends 60 pixels above the
			// top.
			lineWalker.init(addedShape.getX(),
					addedShape.getY() + (addedShape.getShape().getHeight() >> 1),
					addedShape.getX() + 2, addedShape.getY() - (Constant.HEIGHT >> 3));
		}
		

		// This is checked for every shape, separately from the chain above. Exit on level id 16
		// (id + 1 == 17) goes to GAME_STORY_2, and any other level goes to GAME_CHALLENGE_WON.
		if (addedShape.getShape().getId() == Constant.HERO_EXIT_SHAPE[0]
				|| addedShape.getShape().getId() == Constant.HERO_EXIT_SHAPE[1]) {

			if (Constant.CURRENT_LEVEL_ID + 1 == 17) {
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_STORY_2);
			} else {
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_CHALLENGE_WON);
			}
		}
		
		if (addedShape.getShape().getId() == 49) {
			
			try {
				// The user data is read as a story id. Any parse failure, such as "300" being out
				// of byte range or non-numeric text, sets the story to -1 instead.
				MenuStory.getInstance().setStory_1(Byte.parseByte(addedShape.getUserData()));
			} catch (Exception e) {
				MenuStory.getInstance().setStory_1((byte)-1);
			}
			
			JoyStick.getInstance().reset();
			Hero.getInstance().setState(Hero.STATE_STAND);
			PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_STORY_1);
		}
		else if (addedShape.getShape().getId() == 50) {
			
			// The direction word is matched without regard to case. "up" and "down" also stand the
			// hero; "left" leaves his state alone; any other word only resets the joystick.
			if (addedShape.getUserData().equalsIgnoreCase("up")) {
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_2);
				Hero.getInstance().setState(Hero.STATE_STAND);
			}else if(addedShape.getUserData().equalsIgnoreCase("left")){
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_4);
			}else if(addedShape.getUserData().equalsIgnoreCase("down")){
				PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_3);
				Hero.getInstance().setState(Hero.STATE_STAND);
			}
			JoyStick.getInstance().reset();
		}
		else if (addedShape.getShape().getId() == 51) {
			// This has the same effect as the "down" word on shape 50, without needing user data.
			PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_3);
			JoyStick.getInstance().reset();
			Hero.getInstance().setState(Hero.STATE_STAND);
		}
	}

	@Override
	public void shapeRemovedFromScreen(AddedShape addedShape) {

	}

	@Override
	public void shapeEnteredInScreen(AddedShape AddedShape) {

	}
	
	

	public static EffectGroup getEffectGroupCoin() {
		try {
			if (effectGroupCoin == null) {
				// gtCoin is registered as GTantra resource 0 before coin.effect is parsed, so it
				// is in place when the effect loads.
				ResourceManager.getInstance().setGTantraResource(0, getGtCoin());
				effectGroupCoin = Util.loadEffect(GTantra.getFileByteData("/coin.effect", PrinceTheWarriorMidlet.getMidlet()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return effectGroupCoin;
	}
	

	public static GTantra getGtCoin() {
		// Loaded once and cached. Unlike the effect getters, a load error here is not caught.
		if (gtCoin == null) {
			gtCoin = new GTantra();
			gtCoin.Load("coin.GT", GTantra.getFileByteData("/coin.GT", PrinceTheWarriorMidlet.getMidlet()), true);
			
		}
		return gtCoin;
		
	}
	
	private ImageLoadInfo getBgImgLevel(){
		ImageLoadInfo img;
		
			// Level 3 uses IMG_BG2, level 4 uses IMG_BG3 and level 6 uses IMG_BG5. Every other id,
			// including ids outside 0 to 12, gets IMG_BG1.
			switch(Constant.CURRENT_LEVEL_ID){
			
			case 0 :
				img= Constant.IMG_BG1;
				break;
			case 1:
				img= Constant.IMG_BG1;
			case 2 :
				img= Constant.IMG_BG1;
				break;
			case 3:
				img= Constant.IMG_BG2;
				break;
			case 4:
				img= Constant.IMG_BG3;
				break;
			case 5:
				img= Constant.IMG_BG1;
				
				break;
			case 6:
				img= Constant.IMG_BG5;
				break;
			case 7:
				img= Constant.IMG_BG1;
				
				break;
			case 8:
				img=Constant.IMG_BG1;
				
				break;
			case 9:
				img=Constant.IMG_BG1;
			
				break;
				
			case 10:
				img=Constant.IMG_BG1;
			
				break;
			case 11:
				img=Constant.IMG_BG1;
				break;
			case 12:
				img=Constant.IMG_BG1;
			  break;
			default:
				img=Constant.IMG_BG1;
			}
		
		return img;
	}
}
