/*
 * load fills resource slots 0 to 9, builds PNG box 0 from the popup images in slots 6 to 9, reads
 * '/menu_lose.menuex', sets the heading and question texts and installs the button handler.
 * Pointer and key input go to the container, which raises the button events. Each button plays a
 * click, switches the game state and then unloads this popup.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * Lose popup with two buttons: control 8 goes to GAME_LOADING_MENU, and control 9 goes to
 * GAME_LOAD_RESET.
 */
public class MenuLose {

    private ScrollableContainer menuLoseContainer;

    /**
     * Realigns the layout to the screen; load does not call it.
     */
    public void reset() {
        Util.reallignContainer(menuLoseContainer);
    }

    public void load() {
        ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
        // Slots 0 and 1 get no image for this popup; null replaces whatever an earlier screen put
        // there.
        ResourceManager.getInstance().setImageResource(0, null);
        ResourceManager.getInstance().setImageResource(1, null);
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_BUTTON_DISELECTED.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_SELECTED.getImage());

        ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_HOME.getImage());
        ResourceManager.getInstance().setImageResource(5, Constant.IMG_BUTTON_REPLAY.getImage());

        ResourceManager.getInstance().setImageResource(6, Constant.IMG_POPUP_B1.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_POPUP_B2.getImage());
        ResourceManager.getInstance().setImageResource(8, Constant.IMG_POPUP_B8.getImage());
        ResourceManager.getInstance().setImageResource(9, Constant.IMG_POPUP_B9.getImage());

        // This box uses slots 6 to 9, not 0 to 3 as the other popups do, with 0 as the fourth
        // argument.
        CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(6), ResourceManager.getInstance().getImageResource(7), ResourceManager.getInstance().getImageResource(8), 0, ResourceManager.getInstance().getImageResource(9));
        ResourceManager.getInstance().setPNGBoxResource(0, box);

        try {
            menuLoseContainer = Util.loadContainer(GTantra.getFileByteData("/menu_lose.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT,Constant.ISTOUCH);

            // Control 3 gets the heading and control 4 the question. A missing or wrongly typed
            // control throws and skips the rest of load, including the event handler.
            TextControl txtControl = (TextControl) Util.findControl(menuLoseContainer, 3);
            txtControl.setText("Mission Failed");
            txtControl.setPallate(14);

            TextControl txtControl1 = (TextControl) Util.findControl(menuLoseContainer, 4);
            txtControl1.setPallate(16);
            txtControl1.setText("Try Again?");

            menuLoseContainer.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                    // Event ids 0 and 4 both trigger the buttons, so each button works under
                    // either event.
                    if (event.getEventId() == 0 || event.getEventId() == 4) {
                        switch (((event.getSource())).getId()) {
                            case 8:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
                                // The state is switched first; only then are this popup's layout
                                // and the shared resources released.
                                unload();
                                                                
                                break;
                            case 9:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                // Set back to 0 before switching to GAME_LOAD_RESET.
                                PrinceTheWarriorCanvas.getInstance().loadUnloadCounter = 0;
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOAD_RESET);
                                unload();
                               
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
        } catch (Exception e) {
            // After a failure the layout may lack its texts or handler, yet paint and input still
            // use it whenever it is not null.
            e.printStackTrace();
        }

    }

    /**
     * Needs a prior successful load, as menuLoseContainer is used without a null check.
     */
    public void unload() {
        menuLoseContainer.cleanup();
        ResourceManager.getInstance().clear();
    }

    public void paint(Canvas g, Paint paintObject) {
        if (menuLoseContainer != null) {
            menuLoseContainer.paintUI(g, paintObject);
        }

    }

    public void pointerPressed(int x, int y) {
        if (menuLoseContainer != null) {
            menuLoseContainer.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if (menuLoseContainer != null) {
            menuLoseContainer.pointerReleased(x, y);
        }

    }

    public void pointerDragged(int x, int y) {

    }

    /**
     * Keys are forwarded too, so the container may raise the same button events as taps.
     */
    public void keyPressed(int keyCode, int gameKey) {
        if (menuLoseContainer != null) {
            menuLoseContainer.keyPressed(keyCode, gameKey);
        }
    }

    public void keyReleased(int keyCode, int gameKey) {
        if (menuLoseContainer != null) {
            menuLoseContainer.keyReleased(keyCode, gameKey);
        }

    }

}
