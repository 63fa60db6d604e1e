/*
 * Plays game music and effects through one shared instance, which must be set up with initSounds
 * before any play, stop or query call. Each sound index maps to a SoundFile in soundList. Long
 * tracks use a per-sound MediaPlayer that is reset and re-prepared from the asset on every play.
 * Short effects are preloaded into a SoundPool whose ids sit in mSoundPoolMap. Stream ids returned
 * by the pool are kept per index in playedSoundIndexes so stopSound(int) and isPlaying can find
 * them, and destroySound releases the pool and players and empties the list.
 */
package com.garlevel.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {

	// Sound pool used for game effects
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;

	/**
	 * Sound index to the pool stream ids started for it; an entry is created on the first pool
	 * play of that index and removed by stopSound(int).
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();

	// Singleton instance
	private static SoundManager manager;

	// Maps sound indexes to sound pool ids
	private HashMap<Integer, Integer> mSoundPoolMap;

	// Application context
	private Context mContext;

	/**
	 * These constants double as positions in soundList and keys in mSoundPoolMap, so they must
	 * stay 0 to 23 with no gaps, in the order loadSounds adds them.
	 */
	public static final int SOUND_GAME_BG_MUSIC = 0;
	public static final int SOUND_MENU_BG_MUSIC = 1;
	public static final int SOUND_WIN = 2;
	public static final int SOUND_LOSE = 3;
	public static final int SOUND_KNIFE_THROW = 4;
	public static final int SOUND_AXE_THROW = 5;
	public static final int SOUND_JUMP_LAND = 6;
	public static final int SOUND_BUTTON_CLICK = 7;
	public static final int SOUND_ENEMY_DIE = 8;
	public static final int SOUND_FLYING_ENEMIE_ATTACKED = 9;
	public static final int SOUND_ENEMY_HIT = 10;
	public static final int SOUND_SWORD_ATTACK = 11;
	public static final int SOUND_WOODEN_HAMMER = 12;
	public static final int SOUND_HERO_JUMP = 13;
	public static final int SOUND_HERO_POWER_UP = 14;
	public static final int SOUND_SWORD_ATTACK_ENEMIES = 15;
	public static final int SOUND_SPEAR_ATTACKED = 16;
	public static final int SOUND_MAGICAL_ATTACKED = 17;
	public static final int SOUND_SLIDING = 18;
	public static final int SOUND_FALING_TILE = 19;
	public static final int SOUND_ALIEN = 20;
	public static final int SOUND_CHECK_POINT = 21;
	public static final int SOUND_COLLECTABLE = 22;
	public static final int SOUND_DOORE_OPEN = 23;
	
	/**
	 * Checked only by playSound; the stop methods still run while it is set.
	 */
	private boolean soundOff = false;

	private ArrayList<SoundFile> soundList = new ArrayList<SoundFile>();

	// Singleton
	private SoundManager() {
	}

	/**
	 * gets the SoundManager instance
	 * 
	 * @return
	 */
	public static synchronized SoundManager getInstance() {
		// Synchronized so two threads cannot each create an instance on the first call.
		if (manager == null) {
			manager = new SoundManager();
		}
		return manager;
	}

	/**
	 * Initializes the sound pool and loads the sounds
	 * 
	 * @param theContext
	 */
	public void initSounds(Context theContext) {
		mContext = theContext;
		// At most 10 pool streams play at once; quality argument 0 is the default.
		mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		// Loading comes last because addPoolSound needs the pool and map created above.
		loadSounds(theContext);
	}

	/**
	 * Plays a sound once
	 * 
	 * @param soundIndex
	 */
	public void playSound(int soundIndex) {
		playSound(soundIndex, false);
	}

	public void playSound(int soundIndex, boolean loop) {
		if (!soundOff) { // do not play sound while sound is off
			// Throws IndexOutOfBoundsException for an index that loadSounds never added.
			SoundFile file = soundList.get(soundIndex);
			if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				try {
					MediaPlayer mPlayer = file.getPlayer();
					mPlayer.setVolume(1f, 1f);

					// Reset returns the player to the idle state, where setDataSource is allowed,
					// whatever state it was in before.
					mPlayer.reset();

					// Assets are opened by descriptor with offset and length because they sit
					// inside the package rather than as separate files.
					final AssetFileDescriptor mFileDesc = mContext.getAssets()
							.openFd(file.getPath());
					mPlayer.setDataSource(mFileDesc.getFileDescriptor(),
							mFileDesc.getStartOffset(), mFileDesc.getLength());
					mFileDesc.close();

					// prepare blocks the calling thread until the player is ready to start.
					mPlayer.prepare();
					if (loop) {
						mPlayer.setLooping(true);
					}
					mPlayer.start();
					// Cleared so stopSound() will stop this player again.
					file.setStop(false);

				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				ArrayList<Integer> list = playedSoundIndexes.get(soundIndex);
				if (list == null) {
					list = new ArrayList<Integer>();
					playedSoundIndexes.put(soundIndex, list);
				}

				int streamId = 0;
				mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// A loop count of -1 repeats until stopped and 0 plays once; both calls use full
				// volume on both channels, priority 1 and normal rate.
				if (loop) {
					streamId = mSoundPool.play(mSoundPoolMap.get(soundIndex),
							1.0f, 1.0f, 1, -1, 1.0f);
				} else {
					streamId = mSoundPool.play(mSoundPoolMap.get(soundIndex),
							1.0f, 1.0f, 1, 0, 1.0f);
				}
				// SoundPool returns 0 when a stream could not be started, so only real stream ids
				// are recorded.
				if (streamId != 0) {
					list.add(streamId);
				}

			}
		}
	}

	/**
	 * A player sound is stopped and marked only if it is playing. A pool sound has its first
	 * recorded stream stopped and then its whole entry removed; with recorded streams [5, 9], it
	 * calls stop(5) and drops the list.
	 */
	public void stopSound(int soundIndex) {
		SoundFile file = soundList.get(soundIndex);
		if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			MediaPlayer mPlayer = file.getPlayer();
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
				file.setStop(true);
			}
		} else if (playedSoundIndexes.get(soundIndex) != null && playedSoundIndexes.get(soundIndex).size() > 0) {
			mSoundPool.stop(playedSoundIndexes.get(soundIndex).get(0));
			playedSoundIndexes.remove(soundIndex);
		}
	}

	/**
	 * Player sounds ask the MediaPlayer. Pool sounds report true while the index has at least one
	 * recorded stream id, which lasts until stopSound(int) removes the entry.
	 */
	public boolean isPlaying(int soundIndex) {
		SoundFile f = soundList.get(soundIndex);
		if (f.getType() == SoundFile.TYPE_MEDIA_PAYER
				&& f.getIndex() == soundIndex) {
			return f.getPlayer().isPlaying();
		} else {
			ArrayList<Integer> list = playedSoundIndexes.get(soundIndex);
			if (list != null) {
				if (list.size() > 0) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Runs on a new thread, so it returns before the work is done. It stops every playing
	 * MediaPlayer not already marked stopped and resets every player to idle, leaving pool streams
	 * alone.
	 */
	public void stopSound() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < soundList.size(); i++) {
					SoundFile f = soundList.get(i);
					if (f.getType() == SoundFile.TYPE_MEDIA_PAYER) {

						// isStop keeps a player already stopped by stopSound(int) from being
						// stopped a second time.
						if (f.getPlayer().isPlaying() && !f.isStop) {
							f.getPlayer().stop();
							f.setStop(true);
						}
						// Reset runs for every player, playing or not, so the next playSound
						// starts from idle.
						f.getPlayer().reset();
					}
				}

			}
		}).start();
	}

	/**
	 * checks sound is on or off
	 * 
	 * @return
	 */
	public boolean isSoundOff() {
		return soundOff;
	}

	/**
	 * set the sound on or off in the game
	 * 
	 * @param soundOff
	 */
	public void setSoundOff(boolean soundOff) {
		this.soundOff = soundOff;
	}

	/**
	 * toggle the sound of in the game
	 * 
	 */
	public void soundSwitchToggle() {
		// Only the switch to off stops sound; switching back on resumes nothing.
		soundOff = !soundOff;
		if (soundOff) {
			try {
				this.stopSound();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * plays the sound on the screen
	 * 
	 * @param soundIndex
	 * @param x1
	 * @param y1
	 */
	public void playSoundOnScreen(int soundIndex, int x1, int y1) {
		// The sound plays once at full volume, the same as playSound(soundIndex, false), wherever
		// the coordinates point.
		playSound(soundIndex, false);
	}

	/**
	 * Loads the different sound ID's into the soundpool to be available
	 * whenever needed.
	 */
	public void loadSounds(Context context) {
		// Order matters, because addSound inserts at the given index and each index must equal the
		// current list size when added. One failure in this block stops all later sounds from
		// loading and is reported only on standard output.
		try {
			addSound(SOUND_GAME_BG_MUSIC, SoundFile.TYPE_MEDIA_PAYER,
					"RomeBGM.ogg", context);
			addSound(SOUND_MENU_BG_MUSIC, SoundFile.TYPE_MEDIA_PAYER,
					"menuBG.ogg", context);
			addSound(SOUND_WIN, SoundFile.TYPE_SOUND_POOL, "win.ogg", context);
			addSound(SOUND_LOSE, SoundFile.TYPE_SOUND_POOL, "lose.ogg", context);
			addSound(SOUND_KNIFE_THROW, SoundFile.TYPE_SOUND_POOL,
					"Kinfe Throw.ogg", context);
			addSound(SOUND_AXE_THROW, SoundFile.TYPE_SOUND_POOL,
					"axe_throw.ogg", context);
			addSound(SOUND_JUMP_LAND, SoundFile.TYPE_SOUND_POOL,
					"JumpLand.ogg", context);
			addSound(SOUND_BUTTON_CLICK, SoundFile.TYPE_SOUND_POOL,
					"button_click.ogg", context);
			addSound(SOUND_ENEMY_DIE, SoundFile.TYPE_SOUND_POOL,
					"male_hostage_die _Hero or enemy.ogg", context);
			addSound(SOUND_FLYING_ENEMIE_ATTACKED, SoundFile.TYPE_SOUND_POOL,
					"flying_enemie_attacked.ogg", context);
			addSound(SOUND_ENEMY_HIT, SoundFile.TYPE_SOUND_POOL,
					"samurai_slash_No hit on emeny.ogg", context);
			addSound(SOUND_SWORD_ATTACK, SoundFile.TYPE_SOUND_POOL,
					"sword_smash_attack_Hits to enemy.ogg", context);
			addSound(SOUND_WOODEN_HAMMER, SoundFile.TYPE_SOUND_POOL,
					"Wooden Hammer.ogg", context);
			addSound(SOUND_HERO_JUMP, SoundFile.TYPE_SOUND_POOL,
					"hero_jump.ogg", context);
			addSound(SOUND_HERO_POWER_UP, SoundFile.TYPE_SOUND_POOL,
					"hero_powerup.ogg", context);
			addSound(SOUND_SWORD_ATTACK_ENEMIES, SoundFile.TYPE_SOUND_POOL,
					"sword_attck_enemies.ogg", context);
			addSound(SOUND_SPEAR_ATTACKED, SoundFile.TYPE_SOUND_POOL,
					"spear_attacked.ogg", context);
			addSound(SOUND_MAGICAL_ATTACKED, SoundFile.TYPE_SOUND_POOL,
					"magical_attack.ogg", context);
			// Sliding is the one effect held in a MediaPlayer, so play, stop and isPlaying for it
			// go through its player.
			addSound(SOUND_SLIDING, SoundFile.TYPE_MEDIA_PAYER,
					"sliding.ogg", context);
			addSound(SOUND_FALING_TILE, SoundFile.TYPE_SOUND_POOL,
					"falingtile.ogg", context);
			addSound(SOUND_ALIEN, SoundFile.TYPE_SOUND_POOL,
					"alien.ogg", context);
			addSound(SOUND_CHECK_POINT, SoundFile.TYPE_SOUND_POOL,
					"checkpoint.ogg", context);
			addSound(SOUND_COLLECTABLE, SoundFile.TYPE_SOUND_POOL,
					"collectable.ogg", context);
			addSound(SOUND_DOORE_OPEN, SoundFile.TYPE_SOUND_POOL,
					"dooropen.ogg", context);
		} catch (Exception e) {
			System.out.println("=============sound loading problem========");
		}

	}

	private void addSound(int index, int type, String soundName, Context c) {
		// Paths are relative to the assets folder, under sound/.
		SoundFile file = new SoundFile(index, type, "sound/" + soundName);
		// ArrayList.add(index, element) throws IndexOutOfBoundsException when index is greater
		// than the list size, and shifts later entries when it is lower.
		soundList.add(index, file);
		if (type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(index, file.getPath(), c);
		} else {
			// Player sounds get an idle MediaPlayer now; the asset is set only when playSound
			// runs.
			file.setPlayer(new MediaPlayer());
		}
	}

	private void addPoolSound(int index, String file, Context context) {
		try {
			AssetFileDescriptor mFileDesc = context.getAssets().openFd(file);
			// The map keeps the id that SoundPool.load returns for this index, which playSound
			// later passes to play.
			mSoundPoolMap.put(index, mSoundPool.load(mFileDesc, 1));
			mFileDesc.close();
		} catch (Exception e) {
			// A failed load leaves no map entry for this index.
			e.printStackTrace();
		}

	}

	public SoundFile getFile(int index) {
		return soundList.get(index);
	}

	/**
	 * Per-index record: kind of playback, asset path, the MediaPlayer for player sounds, and the
	 * isStop flag kept by the play and stop methods.
	 */
	class SoundFile {
		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;
		int type;
		MediaPlayer player;
		String path;
		int index;
		boolean isStop = false;

		public SoundFile(int index, int type, String path) {
			super();
			this.type = type;
			this.path = path;
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		public void setPlayer(MediaPlayer player) {
			this.player = player;
		}

		public MediaPlayer getPlayer() {
			return player;
		}

		public boolean isStop() {
			return isStop;
		}

		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}

	}

	/**
	 * Releases the pool and every MediaPlayer, then empties soundList; initSounds must run again
	 * before any further play or stop call.
	 */
	public void destroySound() {
		mSoundPool.release();
		for (int i = 0; i < soundList.size(); i++) {
			SoundFile f = soundList.get(i);
			if (f.getType() == SoundFile.TYPE_MEDIA_PAYER) {

				if (f.getPlayer().isPlaying()) {
					f.getPlayer().stop();
					f.setStop(true);
				}
				f.getPlayer().release();
			}
		}
		soundList.clear();
	}
}
