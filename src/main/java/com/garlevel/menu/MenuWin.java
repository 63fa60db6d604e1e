/*
 * Builds the win popup from the menu_win.menuex asset after filling the shared ResourceManager's
 * font, image and PNG box slots. It shows the stars and diamonds earned, and turns button taps
 * from the container into game state changes. The paint and pointer calls pass straight to the
 * container once load has run; before that, or if loading failed, they do nothing. unload cleans
 * up the container and clears the whole ResourceManager, so load must run again before the popup
 * is reused.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.warriorprince.PrinceTheWarriorMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.rateusandexit.RateUsAndExit;

/**
 * Win popup: the level's stars and the diamonds won. Control 8 goes to GAME_LOADING_MENU, and
 * control 9 to the next level, or home after the last one.
 */
public class MenuWin {

    private ScrollableContainer menuWinContainer;

    public void reset() {
        Util.reallignContainer(menuWinContainer);
    }

    public void load() {
        // Image slots 6 to 9 feed the corner box built below, so they must be set before it.
        ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
        ResourceManager.getInstance().setImageResource(0, Constant.IMG_STAR_BIG_BG.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_VICTORY.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_BUTTON_DISELECTED.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_SELECTED.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_HOME.getImage());
        ResourceManager.getInstance().setImageResource(5, Constant.IMG_BUTTON_NEXT.getImage());
        ResourceManager.getInstance().setImageResource(6, Constant.IMG_POPUP_B1.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_POPUP_B2.getImage());
        ResourceManager.getInstance().setImageResource(8, Constant.IMG_POPUP_B8.getImage());
        ResourceManager.getInstance().setImageResource(9, Constant.IMG_POPUP_B9.getImage());
        CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(6), ResourceManager.getInstance().getImageResource(7), ResourceManager.getInstance().getImageResource(8), 0, ResourceManager.getInstance().getImageResource(9));
        ResourceManager.getInstance().setPNGBoxResource(0, box);

        try {
            // getFileByteData strips the leading slash and returns null if the asset cannot be
            // read.
            menuWinContainer = Util.loadContainer(GTantra.getFileByteData("/menu_win.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);

            // Stars 5 to 7 are lit up to the level's medal, '0' to '3'.
            int stars = MenuChallenges.getInstance().getMedalType() - '0';
            // A medal of '2' gives 2, so controls 5 and 6 get the big star, while '0' leaves every
            // star unlit.
            for (int i = 0; i < stars; i++) {
                ((ImageControl) Util.findControl(menuWinContainer, 5 + i)).setIcon(Constant.IMG_STAR_BIG.getImage());
            }
            ((TextControl) Util.findControl(menuWinContainer, 4)).setText("^ " + AbilitiesOfCharecterManagement.wonDimondInLevel());

            menuWinContainer.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                    // Only event id 4 is acted on; other events from the container are dropped.
                    if (event.getEventId() == 4) {
                        switch (event.getSource().getId()) {
                            case 8:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
                                // Cleanup follows the state change, freeing the container and
                                // every ResourceManager slot.
                                unload();
                                break;
                            case 9:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                // A next level exists when CURRENT_LEVEL_ID + 1 is below
                                // MAX_CHALLANGES, for example id 3 with a max of 5. Then rateUs is
                                // called and the popup stays loaded; otherwise the game returns to
                                // GAME_LOADING_MENU.
                                if (Constant.CURRENT_LEVEL_ID + 1 < AbilitiesOfCharecterManagement.MAX_CHALLANGES) {
                                    RateUsAndExit.rateUs();
                                } else {
                                    PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
                                    unload();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure here can leave menuWinContainer null or without its handler; the null
            // checks below keep paint and touches from throwing.
            e.printStackTrace();
        }
    }

    public void unload() {
        if (menuWinContainer != null) {
            menuWinContainer.cleanup();
        }
        ResourceManager.getInstance().clear();
    }

    public void paint(Canvas g, Paint paintObject) {
        // 0xAA000000 dims the whole screen behind the popup, and its alpha is then set back to 255
        // so the container is not drawn translucent.
        paintObject.setColor(0xAA000000);
        GraphicsUtil.fillRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paintObject);
        paintObject.setAlpha(255);
        if (menuWinContainer != null) {
            menuWinContainer.paintUI(g, paintObject);
        }
    }

    public void pointerPressed(int x, int y) {
        if (menuWinContainer != null) {
            menuWinContainer.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if (menuWinContainer != null) {
            menuWinContainer.pointerReleased(x, y);
        }
    }

    /**
     * Drags are not passed to the container.
     */
    public void pointerDragged(int x, int y) {
    }
}
