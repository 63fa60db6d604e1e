/*
 * A lazily created singleton popup that shows the daily reward ladder. loadRes must run first. It
 * fills the ResourceManager slots, registers a Rewards control for each gem text id, loads the
 * container from the menu file, sets labels and amounts, and installs the event handler. init
 * turns on the highlight for one day's tile. Pressing any listed tile or the close button calls
 * onBackKeyPressed. That method grants an amount chosen by PrinceTheWarriorCanvas.rewardDay,
 * clears it to -1 and returns to the menu. Pointer input is forwarded straight to the container.
 */
package com.garlevel.rewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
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

public class DailyRewards {

    private static DailyRewards instance = null;

    private ScrollableContainer container;
    /**
     * Ids of the day tiles in the menu file. The day 1 to 5 ids step by 6, and these ids appear in
     * the event handler's switch.
     */
    public static final int CONTAINER_DAY_1 = 10;
    public static final int CONTAINER_DAY_2 = 16;
    public static final int CONTAINER_DAY_3 = 22;
    public static final int CONTAINER_DAY_4 = 28;
    public static final int CONTAINER_DAY_5 = 34;
    public static final int CONTAINER_DAY_5_PLUSE = 41;

    /**
     * Ids of the Rewards controls registered in loadRes, which init looks up and casts.
     */
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_1 = 15;
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_2 = 19;
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_3 = 25;
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_4 = 31;
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_5 = 37;
    public static final int TEXT_CUSTOM_CONTROL_GEMS_DAY_5_PLUSE = 43;

    public static final int CLOSE_BTN = 6;

    /**
     * Amounts shown as "| n" labels. onBackKeyPressed grants the same numbers, written there as
     * literals.
     */
    public static final int DAY_1_REWARD = 50;
    public static final int DAY_2_REWARD = 250;
    public static final int DAY_3_REWARD = 350;
    public static final int DAY_4_REWARD = 450;
    public static final int DAY_5_REWARD = 600;
    public static final int DAY_5_PLUSE_REWARD = 100;

    /**
     * Creating the instance loads nothing; loadRes must be called separately before the popup is
     * used.
     */
    public static DailyRewards getInstance() {
        if (instance == null) {
            instance = new DailyRewards();
        }
        return instance;
    }

    /**
     * Only the chosen tile is changed, so a highlight set by an earlier call stays on. Days 1 to 5
     * always enable their own tile. Any other value selects the 5+ tile, enabling it only above 5,
     * so 0 or a negative value turns it off. Example: init(3) and then init(7) leaves both day 3
     * and 5+ highlighted.
     */
    public void init(int typeofDay) {

        switch (typeofDay) {
            case 1:

                // The cast holds because loadRes registered Rewards controls under these ids.
                Rewards rewards = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_1);
                if (1 == typeofDay) {

                    rewards.setShowEffect(true);
                } else {
                    rewards.setShowEffect(false);
                }

                break;
            case 2:

                Rewards rewards2 = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_2);

                if (2 == typeofDay) {

                    rewards2.setShowEffect(true);
                } else {
                    rewards2.setShowEffect(false);
                }

                break;
            case 3:

                Rewards rewards3 = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_3);

                if (3 == typeofDay) {

                    rewards3.setShowEffect(true);
                } else {
                    rewards3.setShowEffect(false);
                }

                break;
            case 4:
                Rewards rewards4 = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_4);

                if (4 == typeofDay) {

                    rewards4.setShowEffect(true);
                } else {
                    rewards4.setShowEffect(false);
                }
                break;
            case 5:

                rewards = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_5);

                if (5 == typeofDay) {

                    rewards.setShowEffect(true);
                } else {
                    rewards.setShowEffect(false);
                }
                break;
            default:

                // Catches both days above 5 and values below 1.
                rewards = (Rewards) Util.findControl(container, TEXT_CUSTOM_CONTROL_GEMS_DAY_5_PLUSE);

                if (5 < typeofDay) {

                    rewards.setShowEffect(true);
                } else {
                    rewards.setShowEffect(false);
                }
                break;
        }
        // The container is realigned after the effect flag changes.
        reset();
    }

    public void reset() {
        Util.reallignContainer(container);

    }

    public void paint(Canvas g, Paint paint) {

        // A translucent black overlay covers the full screen before the popup is drawn.
        paint.setColor(0xAA000000);
        GraphicsUtil.fillRect(0, 0, Constant.WIDTH, Constant.HEIGHT, g, paint);

        // The container is null if loading failed. The pointer methods below do no such check, so
        // they need a loaded container.
        if (container != null) {
            container.paintUI(g, paint);
        }
    }

    public void update() {

    }

    public void pointerPressed(int x, int y) {
        container.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        container.pointerReleased(x, y);

    }

    public void pointerDragged(int x, int y) {
        container.pointerDragged(x, y);
    }

    public void loadRes() {
        // Image slots 0 to 3 feed the popup box and slot 4 holds the cross; slot 5 is not set
        // here.
        ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);

        ResourceManager.getInstance().setImageResource(0, Constant.IMG_POPUP_B1.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_POPUP_B2.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_POPUP_B8.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_POPUP_B9.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.IMG_CROSS.getImage());

        // 2 button color for button
        ResourceManager.getInstance().setImageResource(6, Constant.IMG_BUY_BUTTON_P.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_BUY_BUTTON_P.getImage());

        // The box uses image slots 0 to 3, with -1 in the fourth position, and is stored as box
        // resource 0.
        CornersPNGBox p = new CornersPNGBox(ResourceManager.getInstance().getImageResource(0),
                ResourceManager.getInstance().getImageResource(1),
                ResourceManager.getInstance().getImageResource(2), -1,
                ResourceManager.getInstance().getImageResource(3));
        ResourceManager.getInstance().setPNGBoxResource(0, p);

        int[] rewardIds = { TEXT_CUSTOM_CONTROL_GEMS_DAY_1, TEXT_CUSTOM_CONTROL_GEMS_DAY_2, TEXT_CUSTOM_CONTROL_GEMS_DAY_3,
                TEXT_CUSTOM_CONTROL_GEMS_DAY_4, TEXT_CUSTOM_CONTROL_GEMS_DAY_5, TEXT_CUSTOM_CONTROL_GEMS_DAY_5_PLUSE };
        // These controls are registered before loadContainer runs, so they already exist when the
        // menu file is read.
        for (int i = 0; i < rewardIds.length; i++) {
            Util.registerCustomControl(new Rewards(rewardIds[i]));
        }
        try {
            // The layout is defined at 1280 by MASTER_VERSION_HEIGHT and scaled to the current
            // WIDTH and HEIGHT. A failure is only printed and leaves container null.
            container = Util.loadContainer(GTantra.getFileByteData("/menu_daily_reward.menuex", PrinceTheWarriorMidlet.getMidlet()),
                    1280, Constant.MASTER_VERSION_HEIGHT, Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text ids 11, 21, 27, 33, 39 and 45 hold the day labels, and 14, 20, 26, 32, 38 and 44
        // hold the amounts.
        TextControl tc = (TextControl) Util.findControl(container, 3);
        tc.setPallate(0);

        tc = (TextControl) Util.findControl(container, 5);
        tc.setText("Congragulation");
        tc.setPallate(1);
        tc = (TextControl) Util.findControl(container, 11);
        tc.setText("Day 1");
        tc = (TextControl) Util.findControl(container, 21);
        tc.setText("Day 2");
        tc = (TextControl) Util.findControl(container, 27);
        tc.setText("Day 3");
        tc = (TextControl) Util.findControl(container, 33);
        tc.setText("Day 4");
        tc = (TextControl) Util.findControl(container, 39);
        tc.setText("Day 5");
        tc = (TextControl) Util.findControl(container, 45);
        tc.setText("Day 5+");
        tc = (TextControl) Util.findControl(container, 14);
        // Each amount gets a "| " prefix, e.g. day 2 shows "| 250".
        tc.setText("| " + DailyRewards.DAY_1_REWARD);
        tc = (TextControl) Util.findControl(container, 20);
        tc.setText("| " + DailyRewards.DAY_2_REWARD);
        tc = (TextControl) Util.findControl(container, 26);
        tc.setText("| " + DailyRewards.DAY_3_REWARD);
        tc = (TextControl) Util.findControl(container, 32);
        tc.setText("| " + DailyRewards.DAY_4_REWARD);
        tc = (TextControl) Util.findControl(container, 38);
        tc.setText("| " + DailyRewards.DAY_5_REWARD);
        tc = (TextControl) Util.findControl(container, 44);
        tc.setText("| " + DailyRewards.DAY_5_PLUSE_REWARD);

        // Only event id 4 is handled. Every listed source calls onBackKeyPressed, so the amount
        // granted depends on rewardDay, not on which tile was pressed.
        container.setEventManager(new EventManager() {

            public void event(Event event) {

                if (event.getEventId() == 4) {
                    switch (event.getSource().getId()) {

                        case 6:
                            onBackKeyPressed();
                            break;
                        case 10:
                            onBackKeyPressed();
                            break;
                        case 40:
                            onBackKeyPressed();
                            break;
                        case 16:
                            onBackKeyPressed();
                            break;

                        case 22:
                            onBackKeyPressed();
                            break;
                        case 28:
                            onBackKeyPressed();
                            break;
                        case 34:
                            onBackKeyPressed();
                            break;
                        case 41:
                            onBackKeyPressed();
                            break;

                    }
                }
            }
        });
    }

    /**
     * Empty, so the images, font and box stay in their ResourceManager slots.
     */
    public void unloadRes() {

    }

    /**
     * Days 1 to 5 pass 50, 250, 350, 450 or 600, while 6 and any other value pass 100. Every
     * branch sets rewardDay to -1, so a second call before it is set again passes 100. Example:
     * rewardDay 3 passes 350, becomes -1, and the state switches to GAME_MENU.
     */
    public void onBackKeyPressed() {

        switch (PrinceTheWarriorCanvas.rewardDay) {
            case 1:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(50);
                break;
            case 2:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(250);
                break;
            case 3:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(350);
                break;
            case 4:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(450);
                break;
            case 5:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(600);

                break;
            case 6:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(100);

                break;

            default:
                PrinceTheWarriorCanvas.rewardDay = -1;
                Constant.setXP_AMOUNT_DIMOND(100);

                break;
        }

        PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU);
    }

}
