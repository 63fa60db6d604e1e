/*
 * Shows a popup that offers free arrows for watching a rewarded video. load fills shared
 * ResourceManager slots with a font and images, builds the container from menu_arrow_add.menuex,
 * sets its two texts and attaches the event handler. Paint and input calls reach the container
 * only once it exists. Either button plays a click and, unless a video is shown, returns the game
 * to GAME_PLAY and calls unload, which frees the container and clears the ResourceManager. load
 * must run before reset or unload, which use the container without a null check.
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
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.util.GameActivity;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuArrowAdd {

	/**
	 * Single shared instance, created on first call to getInstance.
	 */
	private static MenuArrowAdd menuArrowAdd;
	
	private ScrollableContainer menuArrowAddContainer;
	
	private MenuArrowAdd() {
		
	}

	public static MenuArrowAdd getInstance() {
		if (menuArrowAdd == null) {
			menuArrowAdd = new MenuArrowAdd();
		}
		return menuArrowAdd;
	}	

	public void reset(){
		Util.reallignContainer(menuArrowAddContainer);
	}
	
	public void load() {
		// Only the cross image is loaded by this method; the other images below are read with
		// getImage as they are.
		Constant.IMG_CROSS.loadImage();
	
		ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
		// Slots 0 and 1 are set to null, so no image from an earlier screen is left in them.
		ResourceManager.getInstance().setImageResource(0, null);
		ResourceManager.getInstance().setImageResource(1, null);
		ResourceManager.getInstance().setImageResource(2, Constant.IMG_BUTTON_DISELECTED.getImage());
		ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_SELECTED.getImage());
		ResourceManager.getInstance().setImageResource(4, Constant.IMG_CROSS.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.IMG_ARROW_FREE.getImage());
		
		ResourceManager.getInstance().setImageResource(6, Constant.IMG_POPUP_B1.getImage());
		ResourceManager.getInstance().setImageResource(7, Constant.IMG_POPUP_B2.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.IMG_POPUP_B8.getImage());
		ResourceManager.getInstance().setImageResource(9, Constant.IMG_POPUP_B9.getImage());
		
		// The popup frame is built from the four corner images in slots 6 to 9, with 0 as its
		// fourth argument, and stored as PNG box 0.
		CornersPNGBox cornersPNGBox = new CornersPNGBox(ResourceManager.getInstance().getImageResource(6),
				ResourceManager.getInstance().getImageResource(7), 
				ResourceManager.getInstance().getImageResource(8),
				0, 
				ResourceManager.getInstance().getImageResource(9));
		
		ResourceManager.getInstance().setPNGBoxResource(0, cornersPNGBox);
				
		try {
			// The layout data is read with a 480x320 base size together with the real screen size
			// and the touch flag.
			menuArrowAddContainer = Util.loadContainer(
					GTantra.getFileByteData("/menu_arrow_add.menuex", PrinceTheWarriorMidlet.getMidlet()), 480,
					320, Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
			
			// Controls 3 and 4 are found by id and cast to TextControl; if either is missing or of
			// another type, the exception lands in the catch below and the event handler is never
			// attached.
			TextControl txtContent= (TextControl) Util.findControl(menuArrowAddContainer, 3);
			txtContent.setText("Free Arrows");
			txtContent.setPallate(14);
			
			txtContent= (TextControl) Util.findControl(menuArrowAddContainer, 4);
			txtContent.setPallate(16);
			txtContent.setText("Watch video to get 5 arrows.");
			
			

			menuArrowAddContainer.setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Events 0 and 4 are handled the same way; every other event id is ignored.
					if(event.getEventId() == 0 || event.getEventId() == 4 ){
						switch(event.getSource().getId()){
							// Control 8 closes the popup: the game goes back to GAME_PLAY and the
							// resources are freed.
							case 8:
								SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
								PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
								unload();
							break;
							case 9:
								SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
								// When a video can be shown, nothing else changes here: the game
								// state stays as it is and unload is not called.
								if(RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()){
									RewardedVideoAd.getInstance().showRewardedAd();
								}else{
									// With no video, the miss is logged, the game returns to
									// GAME_PLAY, a toast tells the player, and the popup is freed
									// as control 8 does.
									CustomAnalytics.ArrowWatchedVideoNotAvailable();
									PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
									GameActivity.getInstance().showToast("Video ads not available.");
									unload();
								}
								break;

						}
					}					
				}
			});
						
		} catch (Exception e) {
			// After a failure the container may still be null, and paint and input then skip it.
			e.printStackTrace();
		}
	}	
	
	public void unload() {
		// Clears every ResourceManager slot, not only the ones set in load.
		menuArrowAddContainer.cleanup();
		ResourceManager.getInstance().clear(); 
	}

	public void paint(Canvas g, Paint paintObject) {
		if (menuArrowAddContainer != null)
			menuArrowAddContainer.paintUI(g, paintObject);
	}

	public void pointerPressed(int x, int y) {
		if(menuArrowAddContainer != null)
			menuArrowAddContainer.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		if(menuArrowAddContainer != null)
			menuArrowAddContainer.pointerReleased(x, y);
	}

	/**
	 * Drags are ignored by this popup.
	 */
	public void pointerDragged(int x, int y) {}

	public void keyPressed(int keyCode, int gameKey) {
		if(menuArrowAddContainer != null)
			menuArrowAddContainer.keyPressed(keyCode, gameKey);
	}

	public void keyReleased(int keyCode, int gameKey) {
		if(menuArrowAddContainer != null)
			menuArrowAddContainer.keyReleased(keyCode, gameKey);
	}	
}
