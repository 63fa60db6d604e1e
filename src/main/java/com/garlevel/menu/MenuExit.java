/*
 * Exit confirmation popup. load loads the tick and cross images, fills image slots 0 to 7 and
 * builds PNG box 0 from the four popup images. It then reads '/exit.menuex', styles control 2,
 * installs the button handler and finally realigns through reset. paint and pointer input are
 * passed to the container only when it exists.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.gtantra.GTantra;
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

public class MenuExit {

    private ScrollableContainer menuexit;

    /**
     * Realigns the layout to the screen. load calls it last, even when loading failed.
     */
    public void reset() {
        Util.reallignContainer(menuexit);
    }

    public void load() {
        // The tick and cross images are loaded here, before slots 6 and 7 take their getImage
        // results.
        Constant.IMG_TICK.loadImage();
        Constant.IMG_CROSS.loadImage();

        ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
        ResourceManager.getInstance().setImageResource(0, Constant.IMG_POPUP_B1.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_POPUP_B2.getImage());

        ResourceManager.getInstance().setImageResource(2, Constant.IMG_POPUP_B8.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_POPUP_B9.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_DISELECTED.getImage());
        ResourceManager.getInstance().setImageResource(5, Constant.IMG_BUTTON_SELECTED.getImage());
        ResourceManager.getInstance().setImageResource(6, Constant.IMG_CROSS.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_TICK.getImage());

        // The box takes slots 0, 1, 2 and 3 with 0 as the fourth argument, and is registered as
        // PNG box 0 before the layout is read.
        CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0), ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2), 0, ResourceManager.getInstance().getImageResource(3));
        ResourceManager.getInstance().setPNGBoxResource(0, box);
        try {
            menuexit = Util.loadContainer(GTantra.getFileByteData("/exit.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
            // Control 2 uses palette 0 both normally and when selected, so selecting it does not
            // change its look.
            TextControl tx = ((TextControl) Util.findControl(menuexit, 2));
            tx.setPallate(0);
            tx.setSelectionPallate(0);
            menuexit.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                    // Only event id 4 is handled: control 4 goes to GAME_MENU, and control 5 closes
                    // the app.
                    if (event.getEventId() == 4) {
                        switch (((event.getSource())).getId()) {
                            case 4:
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU);
                                break;
                            case 5:
                                // The analytics call runs before notifyDestroyed ends the app.
                                CustomAnalytics.HomeScreenExit();
                                PrinceTheWarriorMidlet.getMidlet().notifyDestroyed();
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
        } catch (Exception e) {
            // On failure menuexit keeps its previous value, and paint and input skip it while it
            // is null.
            e.printStackTrace();
        }
        reset();
    }

    public void paint(Canvas g, Paint paintObject) {
        if (menuexit != null) {
            menuexit.paintUI(g, paintObject);
        }
    }

    /**
     * Taps go to the container, which raises the events handled in load.
     */
    public void pointerPressed(int x, int y) {
        if (menuexit != null) {
            menuexit.pointerPressed(x, y);
        }
    }

    public void pointerReleased(int x, int y) {
        if (menuexit != null) {
            menuexit.pointerReleased(x, y);
        }
    }

    /**
     * Drags are ignored on this popup.
     */
    public void pointerDragged(int x, int y) {

    }

}
