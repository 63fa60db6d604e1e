/*
 * Singleton loading popup that only draws the '/menuloading.menuex' layout. load fills image slots
 * 0 to 3 with popup images, builds PNG box 0 from them, reads the layout with an event handler
 * that does nothing and realigns it; unload releases both. Every input method is empty, so nothing
 * on this screen reacts to the player.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.princethewarrior.Constant;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuLoading {


    /* singleton */
    private static MenuLoading menuLoading;

    /**
     * Creates the single instance on the first call and returns it on every later one.
     */
    public static MenuLoading getInstance() {
        if (menuLoading == null) {
            menuLoading = new MenuLoading();
        }
        return menuLoading;
    }

    private MenuLoading() {

    }


    /* normal object */
    private ScrollableContainer menuLoadingContainer;


    public void reset() {
        Util.reallignContainer(menuLoadingContainer);
    }

    public void load() {

        ResourceManager.getInstance().setImageResource(0, Constant.IMG_POPUP_B1.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_POPUP_B2.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_POPUP_B8.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_POPUP_B9.getImage());

        // The fourth argument here is -1, where MenuExit and MenuLose pass 0 for the same four
        // popup images.
        CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0), ResourceManager.getInstance().getImageResource(1), ResourceManager.getInstance().getImageResource(2), -1, ResourceManager.getInstance().getImageResource(3));
        ResourceManager.getInstance().setPNGBoxResource(0, box);

            try {
                menuLoadingContainer = Util.loadContainer(GTantra.getFileByteData("/menuloading.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT,Constant.ISTOUCH);

                menuLoadingContainer.setEventManager(new EventManager() {
                    @Override
                    public void event(Event event) {

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // reset runs after the try block even when the layout failed to load.
            reset();

    }

    /**
     * Cleans the layout and clears the shared ResourceManager. It needs a prior successful load,
     * as menuLoadingContainer is used without a null check.
     */
    public void unload() {
        menuLoadingContainer.cleanup();
        ResourceManager.getInstance().clear();
    }

    public void paint(Canvas g, Paint paintObject) {
        
        // Draws nothing until load has created the container.
        if (menuLoadingContainer != null) {
            menuLoadingContainer.paintUI(g, paintObject);
        }
    }

    public void pointerPressed(int x, int y) {

    }

    public void pointerReleased(int x, int y) {


    }

    public void pointerDragged(int x, int y) {

    }

    public void keyPressed(int keyCode, int gameKey) {

    }

    public void keyReleased(int keyCode, int gameKey) {

    }


}
