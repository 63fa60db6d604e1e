/*
 * Shows a story or crown screen before play. load picks the text for control 3 of the
 * '/menu_crown.menuex' layout from the level and the static intro step. reset reads the gem
 * position and frame size from the shared crown sprite. paint draws the layout, the centred crown
 * frame and a blast effect at the gem. The intro step and the paint counter are the shared state,
 * and reset must run before paint, which uses the effect without a null check. A tap or key press
 * after the first frames releases the screen and changes the game state.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.customhurdle.CustomDirectionIndication;
import com.garlevel.princethewarrior.hero.Hero;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuCrown {
    private static MenuCrown menuCrown;
    private ScrollableContainer menuCrownContainer;
    /**
     * Created fresh by every reset from effect 1 of the arrow effect group, so each visit restarts
     * it.
     */
    private Effect effectBlastStar;
    /**
     * Receives the collision rectangle of the current crown frame. Only the first two entries are
     * used, as the gem's offset from the frame's top-left corner.
     */
    private int[] posGem = new int[4];

    /**
     * Level-1 intro step: 0 shows the first intro, 1 the second, and 2 or more the crown text.
     * load() adds one on every non-intro visit on any level, up to 3.
     */
    public static byte counterStarLevel_2nd_Only = 0;

    /**
     * Static, so one sprite is shared by every visit and is loaded only on first use.
     */
    private static GTantra gtCrown;

    /**
     * Loads the crown sprite from '/crown.GT' on the first call and returns the same object on
     * every later call.
     */
    public static GTantra getGtCrown() {
        if (gtCrown == null) {
            gtCrown = new GTantra();
            gtCrown.Load("crown.GT", com.garlevel.gtantra.GTantra.getFileByteData("/crown.GT", PrinceTheWarriorMidlet.getMidlet()), true);
        }
        return gtCrown;
    }

    /**
     * Creates the single instance on the first call and returns it on every later one.
     */
    public static MenuCrown getInstance() {
        if (menuCrown == null) {
            menuCrown = new MenuCrown();
        }
        return menuCrown;
    }

    private MenuCrown() {

    }

    // frames painted since the screen was shown; input is ignored for the first few
    private int counter = 0;

    /**
     * Restarts the gem effect and measures the sprite. It must run after load, since it realigns
     * menuCrownContainer, and before paint, which uses effectBlastStar, width and height.
     */
    public void reset() {
        counter = 0;
        try {
            effectBlastStar = CustomDirectionIndication.getEffectGroupArrow().createEffect(1);
            Util.reallignContainer(menuCrownContainer);
            // Zeroing the gem position first keeps x at 0 for frame 0, which paint takes to mean
            // no gem, so the level-1 intro screens never draw the blast.
            posGem[0] = 0;
            posGem[1] = 0;

            // For example, level 4 maps to frame 3, so the collision rectangle of frame 3 is
            // copied into posGem.
            if (getFrame() != 0) {
                getGtCrown().getCollisionRect(getFrame(), posGem, 0);
            }

            // The size always comes from frame 0, whichever frame is shown, and paint centres
            // every frame with it.
            width = getGtCrown().getFrameWidth(0);
            height = getGtCrown().getFrameHeight(0);
            effectBlastStar.reset();
        } catch (Exception e) {
            // Any failure is printed and swallowed. Fields set before the failing step keep their
            // new values, and the rest keep their old ones.
            e.printStackTrace();
        }
    }

    /**
     * Frame-0 size of the crown sprite, cached by reset for centring in paint; both are 0 until
     * reset runs.
     */
    int width, height;

    /**
     * Loads the queen image and the main font into resource slot 0, builds the layout and sets its
     * text. It does not call reset itself, so reset has to run before the first paint.
     */
    public void load() {
        counter = 0;
        Constant.IMG_QUEEN.loadImage();
        ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
        ResourceManager.getInstance().setImageResource(0, Constant.IMG_QUEEN.getImage());
        try {
            // The layout is read with a 480 by 320 size plus the real screen size and the touch
            // flag. A failure here skips everything up to the catch and leaves the old container
            // in place.
            menuCrownContainer = Util.loadContainer(GTantra.getFileByteData("/menu_crown.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);

            MultilineTextControl txtControl = (MultilineTextControl) Util.findControl(menuCrownContainer, 3);

            // first level shows two intro screens before the regular crown screen
            if (Constant.CURRENT_LEVEL_ID == 1 && counterStarLevel_2nd_Only == 0) {
                String startText = "The gems that once graced the Empress have been scattered across the realm of Salek after the Great War.";
                txtControl.setText(startText);
            } else if (Constant.CURRENT_LEVEL_ID == 1 && counterStarLevel_2nd_Only == 1) {
                String startText = "Find the lost gems and restore glory once again.";
                txtControl.setText(startText);
            } else {
                // Counts non-intro visits up to 3, where the step stays. On level 1 this moves the
                // step from 2 to 3.
                if (counterStarLevel_2nd_Only < 3)
                    counterStarLevel_2nd_Only++;
                // The step is raised before the crown text is set, so a later reset and paint on
                // level 1 already see step 3 and use frame 1.
                String startText = AbilitiesOfCharecterManagement.getCrownStr();
                txtControl.setText(startText);
            }

            txtControl.setPallate(7);

            if (txtControl.getText() == "") {
                txtControl.setText(AbilitiesOfCharecterManagement.getCrownStr());
            }
            // The layout's events are ignored, because taps are handled directly in pointerPressed
            // and never reach the container.
            menuCrownContainer.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleans the layout and clears the shared ResourceManager. pointerPressed calls it before
     * every state change, and it also sets counter back to 0.
     */
    public void unload() {
        counter = 0;
        menuCrownContainer.cleanup();
        ResourceManager.getInstance().clear();

    }

    public void paint(Canvas g, Paint paintObject) {
        // Counts paints since load, reset or unload; pointerPressed reacts only once this passes
        // 10.
        counter++;

        if (menuCrownContainer != null) {
            menuCrownContainer.paintUI(g, paintObject);
            // On level 1 the crown shows at step 0 (frame 0) and at step 3 or more (frame 1), but
            // not at step 1 or 2. Every other level always shows it.
            if (Constant.CURRENT_LEVEL_ID != 1 || (Constant.CURRENT_LEVEL_ID == 1 && (counterStarLevel_2nd_Only > 2 || counterStarLevel_2nd_Only == 0))) {
                // Centred on screen: for a screen width of 800 and a frame width of 200, the left
                // edge is 400 - 100 = 300.
                getGtCrown().DrawFrame(g, getFrame(), (Constant.WIDTH >> 1) - (width >> 1), (Constant.HEIGHT >> 1) - (height >> 1), 0, paintObject);

            }
            // The blast is drawn at the gem offset inside the centred frame. It shows only while
            // the effect runs and only when reset found a nonzero gem x.
            if (!effectBlastStar.isEffectOver() && posGem[0] != 0) {
                effectBlastStar.paintOnPause(g, (Constant.WIDTH >> 1) - (width >> 1) + posGem[0], (Constant.HEIGHT >> 1) - (height >> 1) + posGem[1], false, paintObject);
            }

        }

    }

    /**
     * Maps the level to a crown frame. Level 1 uses frame 0 up to step 1 and frame 1 after that.
     * Even levels 2 to 16 use level / 2 + 1, so level 10 gives 6. Every other level falls back to
     * 0.
     */
    private int getFrame() {
        int frame = 0;
        switch (Constant.CURRENT_LEVEL_ID) {
            case 1:
                if (counterStarLevel_2nd_Only <= 1) {
                    frame = 0;
                } else {
                    frame = 1;
                }
                break;
            case 2:
                frame = 2;
                break;
            case 4:
                frame = 3;
                break;
            case 6:
                frame = 4;
                break;
            case 8:
                frame = 5;
                break;
            case 10:
                frame = 6;
                break;
            case 12:
                frame = 7;
                break;
            case 14:
                frame = 8;
                break;
            case 16:
                frame = 9;
                break;
            default:
                frame = 0;
        }

        return frame;
    }

    /**
     * Taps in the first 11 painted frames are ignored. On level 1, the first tap moves the step
     * from 0 to 1 and goes to GAME_MENU_CROWN. The next tap moves it from 1 to 2, sets the hero to
     * STATE_STAND and goes to GAME_PLAY, as every later tap does.
     */
    public void pointerPressed(int x, int y) {
        if (counter > 10) {
            if (Constant.CURRENT_LEVEL_ID == 1 && counterStarLevel_2nd_Only == 0) {
                counterStarLevel_2nd_Only++;
                // The screen is released first, then the state switches to GAME_MENU_CROWN. If
                // this screen loads again, the step of 1 selects the second intro text.
                unload();
                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU_CROWN);
            } else if (Constant.CURRENT_LEVEL_ID == 1 && counterStarLevel_2nd_Only == 1) {
                counterStarLevel_2nd_Only++;
                unload();
                Hero.getInstance().setState(Hero.STATE_STAND);
                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
            } else {
                unload();
                Hero.getInstance().setState(Hero.STATE_STAND);
                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
            }
        }
    }

    public void pointerReleased(int x, int y) {

    }

    public void pointerDragged(int x, int y) {

    }

    /**
     * Any key press acts as a tap at (0, 0), under the same counter gate.
     */
    public void keyPressed(int keyCode, int gameKey) {
        pointerPressed(0, 0);
    }

    public void keyReleased(int keyCode, int gameKey) {
    }
}
