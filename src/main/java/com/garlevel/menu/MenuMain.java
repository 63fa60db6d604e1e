/*
 * Main menu screen. load fills image slots 0 to 11, reads '/menumain.menuex', sets the sound
 * toggle (control 7) from the sound state and installs one handler that dispatches first on event
 * id and then on control id. Play, challenges and exit change the game state; the other buttons
 * open the leaderboard or sign-in, a Facebook like, or the gift box. paint and pointer input use
 * the container without a null check, so load must have succeeded before any of them run.
 */
package com.garlevel.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.helper.SoundManager;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.util.GameActivity;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class MenuMain {

    Bitmap imgBlak;

    public MenuMain() {
    }
    /**
     * Set by load and used by paint, unload and the pointer methods. It stays null if load fails
     * before it is assigned.
     */
    ScrollableContainer mainMenuContainer;

    public void load() {

        ResourceManager.getInstance().setImageResource(0, Constant.IMG_BUTTON_PLAY.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.IMG_BUTTON_PLAY_S.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.IMG_BUTTON_DISELECTED.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.IMG_BUTTON_SELECTED.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.IMG_BUTTON_EXIT.getImage());
        ResourceManager.getInstance().setImageResource(5, Constant.IMG_GPLUS.getImage());
        ResourceManager.getInstance().setImageResource(6, Constant.IMG_BUTTON_SOUND.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.IMG_BUTTON_SOUND_OFF.getImage());
        ResourceManager.getInstance().setImageResource(8, Constant.IMG_BUTTON_FACEBOOK_ICON.getImage());
        ResourceManager.getInstance().setImageResource(9, Constant.IMG_BUTTON_GIFTBOX1.getImage());
        ResourceManager.getInstance().setImageResource(10, Constant.IMG_BUTTON_GIFTBOX2.getImage());
        ResourceManager.getInstance().setImageResource(11, Constant.IMG_BUTTON_INAPP_COIN.getImage());


        try {
            mainMenuContainer = Util.loadContainer(GTantra.getFileByteData("/menumain.menuex", PrinceTheWarriorMidlet.getMidlet()), 480, 320, Constant.WIDTH, Constant.HEIGHT,Constant.ISTOUCH);
            ToggleIconControl soundToggleControl = (ToggleIconControl) Util.findControl(mainMenuContainer, 7);
            // A selected toggle means sound on, so it starts as the inverse of isSoundOff.
            soundToggleControl.setToggleSelected(!SoundManager.getInstance().isSoundOff());

            mainMenuContainer.setEventManager(new EventManager() {
                @Override
                public void event(Event event) {

                    // The same control id can mean different things per event id. Control 6 goes
                    // to GAME_CHALLENGES_SCREEN under event 0, but opens the gift box under event 4.
                    if (event.getEventId() == 0) {
                        switch (((event.getSource())).getId()) {
                            case 2:
                                // With more than one unlocked challenge, the player goes to
                                // GAME_CHALLENGES_SCREEN; otherwise straight to GAME_LOADING_INGAME.
                                if (AbilitiesOfCharecterManagement.MAX_UNLOCAKED_CHALLANGES > 1) {
                                    PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_CHALLENGES_SCREEN);
                                } else {
                                    PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_INGAME);
                                }
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                break;
                            case 6:
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_CHALLENGES_SCREEN);
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                break;
                            default:
                                break;
                        }
                    } else if (event.getEventId() == 1) {
                        switch (((event.getSource())).getId()) {
                            // The click plays before the toggle, so it uses the sound state from
                            // before the switch. The background music restarts only if sound is
                            // now on.
                            case 7:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                SoundManager.getInstance().soundSwitchToggle();
                                if (!(SoundManager.getInstance().isSoundOff())) {
                                    SoundManager.getInstance().playSound(SoundManager.SOUND_MENU_BG_MUSIC, true);
                                }
                                // The control is looked up again because the one found in load was
                                // a local of that method. Its state is then re-synced with the new
                                // sound setting.
                                ToggleIconControl soundToggleControl = (ToggleIconControl) Util.findControl(mainMenuContainer, 7);
                                soundToggleControl.setToggleSelected(!SoundManager.getInstance().isSoundOff());
                                break;
                            default:
                                break;
                        }

                    } else   if (event.getEventId() == 4) {
                        switch (((event.getSource())).getId()) {
                            // The exit button only switches to GAME_EXIT; it does not end the app
                            // here.
                            case 3:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_EXIT);
                                break;
                            case 4:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                // The flag is set whether or not the player is signed in. If
                                // signed in, the leaderboard opens at once; otherwise a
                                // user-initiated sign-in starts instead.
                                PrinceTheWarriorCanvas.showLeaderBoard = true;
                                if(GameActivity.getInstance().isSignedIn()) {
                                    PrinceTheWarriorCanvas.showLeaderBoard();
                                } else {
                                    GameActivity.getInstance().beginUserInitiatedSignIn();
                                }
                                break;
                            case 5:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                FacebookManager.getInstance().doLike();
                                break;
                            case 6:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                // Control 6 under event 4 opens the gift box through the static
                                // apponAds instance.
                                AppOnAdActivity.apponAds.openApponGiftBox();
                                break;
                            // Control 9 only plays the click.
                            case 9:
                                SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to reset; this menu keeps no state between visits.
     */
    public void reset() {
    }

    /**
     * Cleans the layout and clears the shared ResourceManager, releasing the slots that load
     * filled.
     */
    public void unload() {
        mainMenuContainer.cleanup();
        ResourceManager.getInstance().clear();
    }

    /**
     * Draws the layout with no null check, so load must have created the container.
     */
    public void paint(Canvas g, Paint paintObject) {
        mainMenuContainer.paintUI(g, paintObject);

    }

    /**
     * Each pointer call goes straight to the container, which raises the events handled in load.
     * Unlike the popups, drags are forwarded too.
     */
    public void pointerPressed(int x, int y) {
        mainMenuContainer.pointerPressed(x, y);
    }

    public void pointerReleased(int x, int y) {
        mainMenuContainer.pointerReleased(x, y);
    }

    public void pointerDragged(int x, int y) {
        mainMenuContainer.pointerDragged(x, y);
    }
}
