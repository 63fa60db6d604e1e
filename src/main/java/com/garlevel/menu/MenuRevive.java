/*
 * Runs the revive popup shown when the hero dies. load() fills the shared ResourceManager slots,
 * builds the container from /menu_revive.menuex, and attaches a handler for control 8 (decline)
 * and control 9 (revive). Revive uses a remaining heart directly through playRevive; with no
 * hearts left it shows a rewarded video ad, but only after the popup has been painted more than 20
 * times. Every branch that changes the game state also calls unload(), which releases the
 * container and clears ResourceManager. paint() advances the frame counter that gates the ad, and
 * the input methods pass events to the container only once it exists.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.GameActivity;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuRevive {

	/**
	 * Created on the first getInstance call and reused after that, so couter and the container
	 * carry over between showings.
	 */
	private static MenuRevive menuRevive;
	private ScrollableContainer menuReviveContainer;
	/**
	 * Counts the frames painted since the last load, reset or ad. The ad branch needs couter > 20,
	 * which means at least 21 paints.
	 */
	private int couter = 0;
	private MenuRevive() {
	}

	public static MenuRevive getInstance() {
		if (menuRevive == null) {
			menuRevive = new MenuRevive();
		}
		return menuRevive;
	}

	public void reset() {
		couter = 0;
		// Zeroing couter restarts the ad delay each time the popup is realigned.
		Util.reallignContainer(menuReviveContainer);
	}

	public void load() {
		couter = 0;
		// The cross image is loaded before slot 4 reads its getImage().
		Constant.IMG_CROSS.loadImage();
		ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
		ResourceManager.getInstance().setImageResource(0, null);
		ResourceManager.getInstance().setImageResource(1, null);
		ResourceManager.getInstance().setImageResource(2,
				Constant.IMG_BUTTON_DISELECTED.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constant.IMG_BUTTON_SELECTED.getImage());
		ResourceManager.getInstance().setImageResource(4,
				Constant.IMG_CROSS.getImage());
		// Slot 5 and the resume text below both follow the same heart check, so the icon and the
		// wording stay in step.
		if(MenuGamePlayHud.getInstance().isHartRemaining()){
			ResourceManager.getInstance().setImageResource(5,
					Constant.IMG_HART_TICK.getImage());
		}
		else{
			ResourceManager.getInstance().setImageResource(5,
					Constant.IMG_BUTTON_VIDEO.getImage());
		}
		
		ResourceManager.getInstance().setImageResource(6,
				Constant.IMG_POPUP_B1.getImage());
		ResourceManager.getInstance().setImageResource(7,
				Constant.IMG_POPUP_B2.getImage());
		ResourceManager.getInstance().setImageResource(8,
				Constant.IMG_POPUP_B8.getImage());
		ResourceManager.getInstance().setImageResource(9,
				Constant.IMG_POPUP_B9.getImage());
		ResourceManager.getInstance().setImageResource(10, Constant.IMG_HART_GRAY.getImage());

		// The popup frame is built from image slots 6 to 9 and published as PNG box 0, for the
		// layout loaded below.
		CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance()
				.getImageResource(6), ResourceManager.getInstance()
				.getImageResource(7), ResourceManager.getInstance()
				.getImageResource(8), 0, ResourceManager.getInstance()
				.getImageResource(9));
		ResourceManager.getInstance().setPNGBoxResource(0, box);
		try {
			// The layout is authored at 480x320 and scaled to the real screen size given by
			// Constant.WIDTH and HEIGHT.
			menuReviveContainer = Util.loadContainer(GTantra.getFileByteData(
					"/menu_revive.menuex",
					PrinceTheWarriorMidlet.getMidlet()), 480, 320,
					Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
			TextControl txtControl =((TextControl) Util.findControl(menuReviveContainer, 3));
			txtControl.setText("Revive?");
			txtControl.setPallate(14);
			TextControl txtControlResume = (TextControl) Util.findControl(menuReviveContainer, 4);
			txtControlResume.setPallate(16);
			
			// A count of 1 sets the icon of control 12, and a count of 2 sets controls 12 and 13.
			// Any other count leaves both as the layout defines them.
			byte countHart = MenuGamePlayHud.getInstance().hartRemainingCount();
			 if (countHart == 1) {
				((ImageControl) Util.findControl(
						menuReviveContainer, 12)).setIcon(Constant.IMG_HART
						.getImage());
			} else if (countHart == 2) {
				((ImageControl) Util.findControl(
						menuReviveContainer, 12)).setIcon(Constant.IMG_HART
						.getImage());
				((ImageControl) Util.findControl(
						menuReviveContainer, 13)).setIcon(Constant.IMG_HART
						.getImage());
			} 
			
			
			
			if(MenuGamePlayHud.getInstance().isHartRemaining()){
				txtControlResume.setText("Resume from checkpoint.");
			}
			else{
				txtControlResume.setText("Watch video to revive.");
			}	
			menuReviveContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event ids 0 and 4 are handled the same way. Other ids are ignored.
					if (event.getEventId() == 0
							|| event.getEventId() == 4) {

						switch (event.getSource().getId()) {
						// Declining reports the choice, leaves to GAME_OVER and releases the popup's
						// resources.
						case 8:
							CustomAnalytics.HeroReviveNotUsed();
							SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
							PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_OVER);
							unload();
							break;
						case 9:
							SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
							
							// Without a completed checkpoint there is nowhere to respawn. The game
							// then ends exactly as on decline, except that the click sound has
							// already played.
							AddedShape addedShape = BoxUtil.findCheckePointComplited();
							if(addedShape == null){
							    // no way to resume
							    CustomAnalytics.HeroReviveNotUsed();
					            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_OVER);
					            unload();
					            break;
							}
							
							if(MenuGamePlayHud.getInstance().isHartRemaining()){
								playRevive(addedShape);
								unload();
							}
							else {
                                // If an ad is ready but couter is still 20 or less, the tap does
                                // nothing and the popup stays open. After the ad is shown the
                                // popup is not unloaded, and couter restarts, so another tap needs
                                // 21 more frames.
                                if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
                                    // the ad is only offered once the popup has been shown for a while
                                    if(couter>20){
                                        couter = 0;
                                        RewardedVideoAd.getInstance().showRewardedAd();
                                    }
                                }
                                else {
                                    CustomAnalytics.ReviveWatchedVideoNotAvailable();
                                    PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_OVER);
                                    GameActivity.getInstance().showToast("Video ads not available.");
                                    unload();
                                }
							}
							
							break;
						default:
							break;
						}

					}

				}
			});
		} catch (Exception e) {
			// A failure is only printed. If the layout never loaded, the null checks in paint and
			// input leave the popup inert.
			e.printStackTrace();
		}
	}

	/**
	 * Puts the hero back at the given checkpoint and returns to GAME_PLAY. The checkpoint's user
	 * data must not be null.
	 */
	public void playRevive(AddedShape resumeShape) {

		CustomAnalytics.HeroReviveUsed();
		
		
		// Matching is case-insensitive: "Right" or "RIGHT" gives direction 0, and any other text
		// gives 1.
		if(resumeShape.getUserData().equalsIgnoreCase("right")){
			Constant.HERO_DIRECTION_CHECK_POINT = 0;
		}
		else{
			Constant.HERO_DIRECTION_CHECK_POINT = 1;
		}
		
		// The engine reset runs before the hero's y and the camera are placed.
		PrinceTheWarriorEngine.getInstance().resetRevive();

		
		Hero.setyCurrent(resumeShape.getY());
		// The camera offset is chosen so that hero x plus X_CAM equals the checkpoint x. For
		// example, a checkpoint at 1500 with the hero at 200 gives X_CAM 1300.
		Constant.X_CAM = resumeShape.getX() - Hero.getInstance().getX();
		
		SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC
				, true);
		PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);

		
	}

	public void unload() {
		menuReviveContainer.cleanup();
		// The ResourceManager slots are shared with the other menus, which refill them in their
		// own load().
		ResourceManager.getInstance().clear();
	}

	public void paint(Canvas g, Paint paintObject) {
		// Counting runs even before the container exists, so frames painted while loading still
		// count toward the ad delay.
		couter++;
		if (menuReviveContainer != null) {
			menuReviveContainer.paintUI(g, paintObject);
		}
	}

	public void pointerPressed(int x, int y) {
		if (menuReviveContainer != null) {
			menuReviveContainer.pointerPressed(x, y);
		}
	}

	public void pointerReleased(int x, int y) {
		if (menuReviveContainer != null) {
			menuReviveContainer.pointerReleased(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
		
	}

	public void keyPressed(int keyCode, int gameKey) {
		if (menuReviveContainer != null) {
			menuReviveContainer.keyPressed(keyCode, gameKey);
		}
	}

	public void keyReleased(int keyCode, int gameKey) {
		if (menuReviveContainer != null) {
			menuReviveContainer.keyReleased(keyCode, gameKey);
		}
	}

}
