/*
 * Runs the level-select screen and keeps level progress in the record store. load reads the
 * unlocked count and the medal string, fills ResourceManager slots, builds the container from
 * menu_challenges.menuex and decorates the 17 level cards. Card k uses control id 6k+3: its number
 * text is at +1, and its three star images are at +3, +4 and +5. levelSelected starts an unlocked
 * level when a card is tapped, and updateChallange is called after a level is cleared to unlock
 * the next level and save the best medal. The medal string holds one char from '0' to '3' per
 * level, in level order.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuChallenges {

	private static MenuChallenges menuChallenges;
	/**
	 * Record-store keys for the unlocked count and the medal string.
	 */
	private final static String RMS_CHALLANGE = "challange";
	private final static String RMS_MEDAL_TYPE = "medaltype";
	
	/**
	 * Index k holds the medal of level k; it starts as twenty '0' chars.
	 */
	public StringBuffer strMedalsType = new StringBuffer("00000000000000000000");	
	private ScrollableContainer menuChalleges;
	Paint paintTintZoomSelectionOnBG = new Paint();
	/**
	 * Card last picked or just cleared; load sets it only while it is not positive.
	 */
	private int selectedIndex;

	private MenuChallenges() {

	}

	public static MenuChallenges getInstance() {
		if (menuChallenges == null) {
			menuChallenges = new MenuChallenges();
		}
		return menuChallenges;
	}

	public void load() {

		/*
		 **RMS unlocking & medal type
		 */
		try {
			// Tint paint for the zoomed card, built from white with its brightness changed by
			// -0.9.
			paintTintZoomSelectionOnBG.setColorFilter(new LightingColorFilter(
					0xffffffff, Util.ChangeColorBrightness(0xffffffff, -.9f)));
			
			byte[] by = Util.getRmsData(RMS_CHALLANGE);

			if (by != null) {
				// The count is stored as decimal text; a malformed value throws, which also skips
				// reading the medal record.
				AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES = Integer
						.parseInt(new String(by));

			}

			by = Util.getRmsData(RMS_MEDAL_TYPE);

			if (by != null) {
				strMedalsType = new StringBuffer(new String(by));
			} else {
				// Each load without a saved medal record appends one more '0' to the string.
				strMedalsType.append('0');
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if(selectedIndex <=0){
			// With 5 levels unlocked and no selection yet, selectedIndex becomes 4, the last
			// unlocked card.
			selectedIndex = AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES -1;
		}

		Constant.IMG_CARD_BIG1.loadImage();
		Constant.IMG_CARD_BIG2.loadImage();
		Constant.IMG_CARD_BIG3.loadImage();
		// getMedalImg puts IMG_C_STAR[1] on the stars a level has earned.
		Constant.IMG_C_STAR[0].loadImage();
		Constant.IMG_C_STAR[1].loadImage();
		

		Constant.IMG_BUTTON_DISELECTED.loadImage();
		Constant.IMG_BUTTON_SELECTED.loadImage();
		Constant.IMG_BUTTON_HOME.loadImage();

		Constant.GFONT_MAIN.setColor(10);
		ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
		ResourceManager.getInstance().setImageResource(0, Constant.IMG_CARD_BIG1.getImage());
		ResourceManager.getInstance().setImageResource(1, Constant.IMG_C_STAR[0].getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.IMG_C_STAR[1].getImage());

		ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_DISELECTED.getImage());
		ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_SELECTED.getImage());

		ResourceManager.getInstance().setImageResource(5, Constant.IMG_BUTTON_HOME.getImage());

		ResourceManager.getInstance().setImageResource(7, Constant.IMG_BUTTON_PLAY.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.IMG_BUTTON_PLAY_S.getImage());
		
		ResourceManager.getInstance().setImageResource(9, Constant.IMG_CARD_BIG2.getImage());
		ResourceManager.getInstance().setImageResource(10, Constant.IMG_CARD_BIG3.getImage());
		
		ResourceManager.getInstance().setImageResource(11, Constant.IMG_POPUP_B1.getImage());
		ResourceManager.getInstance().setImageResource(12, Constant.IMG_POPUP_B2.getImage());
		ResourceManager.getInstance().setImageResource(13, Constant.IMG_POPUP_B8.getImage());
		ResourceManager.getInstance().setImageResource(14, Constant.IMG_POPUP_B9.getImage());
		
		// The frame is built from the corner images in slots 11 to 14, with -1 as its fourth
		// argument, and stored as PNG box 0.
		CornersPNGBox cornersPNGBox = new CornersPNGBox(ResourceManager
				.getInstance().getImageResource(11),
				ResourceManager.getInstance().getImageResource(12), ResourceManager
						.getInstance().getImageResource(13), -1, ResourceManager.getInstance().getImageResource(14));
		
		ResourceManager.getInstance().setPNGBoxResource(0, cornersPNGBox);

		try {
			menuChalleges = com.garlevel.miniframework.Util.loadContainer(GTantra
					.getFileByteData("/menu_challenges.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320,
					Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);

			TextControl txtControl2 = ((TextControl) com.garlevel.miniframework.Util.findControl(menuChalleges, 309));
			txtControl2.setPallate(10);

			// Both need the built container; if a control is missing, the exception skips the
			// event handler set below.
			zoomEffectOnSelection();
			checkLevelStar();

			menuChalleges.setEventManager(new EventManager() {				
				@Override
				public void event(Event event) {

					// Control 310 leaves this screen for GAME_LOADING_MENU.
					if (event.getEventId() == 0) {
						switch (event.getSource().getId()) {							
							case 310:
								SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
								PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
							break;						
						}
					}
					if (event.getEventId() == 4) {
						// A tap (event 4) on a card id 3, 9, ..., 297 maps to level i/6; for
						// example, id 21 gives level 3, the fourth card. The return ends handling
						// for event 4.
						for(int i=3; i <= 297; i+=6){
							if(event.getSource().getId() == i){
								SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
								levelSelected(i/6);
							}	
						}						
						return;
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		reset();
	}

	public void unload() {
		// Needs the container from load, and clears every ResourceManager slot.
		menuChalleges.cleanup();
		ResourceManager.getInstance().clear();
	}

	public void reset() {
		com.garlevel.miniframework.Util.reallignContainer(menuChalleges);
	}

	public void paint(Canvas g, Paint paintObject) {
		
		if (menuChalleges != null) {
			// Draws the splash image centred on the screen, then a black fill with alpha 0x44 that
			// darkens it under the menu.
			GraphicsUtil.drawBitmap(g, Constant.IMG_SPLASH.getImage(),
			(Constant.WIDTH>>1) - (Constant.IMG_SPLASH.getWidth()>>1), (Constant.HEIGHT>>1) - (Constant.IMG_SPLASH.getHeight()>>1), 0, paintObject);
			paintObject.setColor(0x44000000);
			GraphicsUtil.fillRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paintObject);
			menuChalleges.paintUI(g, paintObject);
		}
	}

	public void pointerPressed(int x, int y) {
		if (menuChalleges != null)
			menuChalleges.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		if (menuChalleges != null)
			menuChalleges.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		if (menuChalleges != null)
			menuChalleges.pointerDragged(x, y);
	}

	private void zoomEffectOnSelection() {
		Control control;
		// Cards 0 to 16 have ids 3, 9, ..., 99.
		for (int i = 0; i < 17; i++) {
			control = com.garlevel.miniframework.Util.findControl(menuChalleges, (i * 6 + 3));
			control.setZoom(1.025f);
			control.setZoomOnSelection(true);
			control.setPaintTintZoomSelectionOnBG(paintTintZoomSelectionOnBG);
		}
	}
	
	private void checkLevelStar() {
			int txtIndex;
			for (int i = 0; i < 17; i++) {
				txtIndex = i * 6 + 4;
				TextControl txtLevelNo = (TextControl) com.garlevel.miniframework.Util.findControl(menuChalleges, txtIndex);
				// i + 1, so the cards show the numbers 1 to 17.
				txtLevelNo.setText(i + 1 + "");	
				txtLevelNo.setPallate(8);
						
				getMedalTypeMenuImg(i);
				
				// Ids 341 to 357 hold one more text for each card.
				TextControl textControl = (TextControl) com.garlevel.miniframework.Util.findControl(menuChalleges, i + (341));
				textControl.setPallate(3);
			}			
			ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(menuChalleges, 2);
			// The scroll extents from the layout are converted to the real screen height and
			// width.
			container.setAdditionalHeight(Constant.portSingleValueOnHeightMenu(container.getAdditionalHeight()));
			container.setAdditionalWidth(Constant.portSingleValueOnWidthMenu(container.getAdditionalWidth()));			
			
	}

	public void getMedalTypeMenuImg(int index) {

		if (strMedalsType != null) {
			// Unlocked levels with a stored medal char use that char; locked levels, and indexes
			// past the string, pass -1 and are greyed out.
			if (index < AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES
					&& index < strMedalsType.length() && index >= 0) {
				try {
					getMedalImg(index, strMedalsType.charAt(index));
				} catch(StringIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			} else {
				getMedalImg(index, -1);
			}

		} else {
			getMedalImg(index, -1);
		}
	}

	public void getMedalImg(int index, int medalType) {
		// medalType is a char code from '0' to '3', or -1; -1 and any other value grey out the
		// card i.
		int i = index*6+3;
		// Cases fall through so each star count lights all lower stars too
		switch (medalType){
			case '0':
			// '0' leaves the card's stars as they are and does not grey it out.
			break;
			// For example, '2' skips this case and lights only the stars at i+4 and i+3.
			case '3':
				((ImageControl) com.garlevel.miniframework.Util.findControl(menuChalleges, i + 5))
						.setIcon(Constant.IMG_C_STAR[1].getImage());
			case '2':
				((ImageControl) com.garlevel.miniframework.Util.findControl(menuChalleges, i + 4))
						.setIcon(Constant.IMG_C_STAR[1].getImage());
			case '1':
				((ImageControl) com.garlevel
						.miniframework.Util.findControl(menuChalleges, i + 3))
						.setIcon(Constant.IMG_C_STAR[1].getImage());
			break;
			default:
				((ScrollableContainer) com.garlevel
						.miniframework.Util.findControl(menuChalleges, i)).setGrayScale(true);
			break;
		}
	}

	public void levelSelected(int index) {
		
		selectedIndex = index;
		
		// The selection is kept even for a locked card, but only an unlocked level starts, through
		// GAME_LOADING_INGAME.
		if (index < AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES) {
			PrinceTheWarriorEngine.getInstance().getLevelGenerator().setCurrentLevel(index);
			PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_INGAME);
		}
	}

	public void updateChallange(int id) {
		// Only clearing the newest unlocked level unlocks another: with 5 unlocked, id 5 raises
		// the count to 6 and saves it, while id 3 leaves it as it is.
		if (id == AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES) {
			AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES = id + 1;
			Util.updateRecord(
					MenuChallenges.RMS_CHALLANGE,
					(AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES + "")
							.getBytes());
		}
		
		if(id <= AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES){
			// Insert then delete replaces char id-1 in place with the better of the old and new
			// medal. For example, "1200" with id 2 and medal '3' becomes "13200", then "1300". The
			// appended '0' then lengthens the string by one. id must be from 1 to the string
			// length, or these calls throw.
			strMedalsType.insert((id-1), (char) Math.max(getMedalType(), strMedalsType.charAt(id-1)));
			strMedalsType.deleteCharAt(id);
			strMedalsType.append('0');
			// The medal string is saved after every clear that passes the check above.
			Util.updateRecord(MenuChallenges.RMS_MEDAL_TYPE, strMedalsType
					.toString().getBytes());
			// Points the selection at the index after the cleared level, which is the next card.
			selectedIndex = id;
		}
	}

	public char getMedalType() {

		// per is health as a percentage of total at the moment of the call; for example, 45 of 60
		// gives 75, so the medal is '2'.
		float per = ((float)(Hero.getInstance().getHealth()) / Hero.getInstance().getHealthTotal())*100;
		if (per >= 80) {
			return '3'; // 3 stars
		} else if (per >= 50) {
			return '2';// 2 stars
		} else if (per >= 1) {
			return '1';// 1 star
		}else {
			return '0';// 0 stars
		}
	}
}
