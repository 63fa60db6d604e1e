/*
 * A static helper that decides when to show a rate prompt and builds the rate and exit dialogs.
 * init must run first to store the listener, icon and strings that the dialogs and fallback path
 * use. rateUs posts to the game handler. There the persisted keys "rateactivated", "counter" and
 * "rate" in GlobalStorage are read, and the code either requests dialog 5 or calls the listener's
 * onBackRateUsEvent. Exit preloads an ad and requests dialog 4. The static fields mirror the
 * stored values and are written back whenever they change.
 */
package com.garlevel.rateusandexit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class RateUsAndExit {
    /**
     * Once true, no prompt is shown again. It is stored under "rate" and set when the player
     * chooses yes, or declines once the counter reaches 8.
     */
    public static boolean rateNever = false;
    private static boolean rateActivated;
    /**
     * Counts rateUs calls made after activation, stored under "counter".
     */
    public static int rateCounter;
    /**
     * Set true when the exit dialog is requested, and false again after the player confirms exit.
     */
    public static boolean isExit = false;
    private static IRateUsAndExit objRateUsAndExit;
    private static int iconId;
    private static String wouldLikeToRateUs;
    private static String rateUs;
    private static String doYouWantToExit;
    private static String exit;
    private static String yes;
    private static String no;
    private static String maybe;

    /**
     * Must be called before rateUs or either dialog builder, since they read these static fields.
     */
    public static void init(IRateUsAndExit objRateUsExit, int iconID, String wouldLikeToRateUs, String rateUs,
            String doYouWantToExit, String exit, String yes, String no, String maybe) {

        objRateUsAndExit = objRateUsExit;
        iconId = iconID;
        RateUsAndExit.wouldLikeToRateUs = wouldLikeToRateUs;
        RateUsAndExit.rateUs = rateUs;
        RateUsAndExit.doYouWantToExit = doYouWantToExit;
        RateUsAndExit.exit = exit;
        RateUsAndExit.yes = yes;
        RateUsAndExit.no = no;
        RateUsAndExit.maybe = maybe;
    }

    

    /**
     * Posted to the game handler so that the storage reads and the dialog request run on that
     * handler's thread.
     */
    public static void rateUs() {
        GameActivity.getHandler().post(new Runnable() {
            public void run() {
                DisplayRateus();
            }
        });
    }

    private static void DisplayRateus() {
        if (GlobalStorage.getInstance().getValue("rateactivated") != null) {
            Boolean rateus = (Boolean) GlobalStorage.getInstance().getValue("rateactivated");
            rateActivated = rateus.booleanValue();
        }
        loadRateCounterAndNever();
        // Activation happens once the level id reaches 4. It is persisted, so it stays on even on
        // lower levels later.
        if (Constant.CURRENT_LEVEL_ID >= 4 && !rateActivated) {
            rateActivated = true;
            GlobalStorage.getInstance().addValue("rateactivated", rateActivated);
        }
        // The prompt appears only on even counts 0 to 8, at most five times. Example: count 0
        // shows and becomes 1, count 1 falls to the else branch and becomes 2, count 2 shows
        // again. After count 8 shows and becomes 9, every later call takes the else branch.
        if (!rateNever
                && rateActivated
                && (rateCounter == 0 || rateCounter == 2 || rateCounter == 4
                        || rateCounter == 6 || rateCounter == 8)) {
            GameActivity.handler.post(new Runnable() {
                public void run() {
                    PrinceTheWarriorMidlet.getMidlet().showDialog(5);
                }
            });
            // The counter is incremented right after posting, so the dialog's handlers already see
            // the raised value.
            rateCounter++;
            GlobalStorage.getInstance().addValue("counter", rateCounter);
        } else {
            // When no prompt is due, the listener is called directly, as if the prompt had been
            // dismissed.
            objRateUsAndExit.onBackRateUsEvent();
            if (rateActivated && !rateNever) {
                rateCounter++;
                GlobalStorage.getInstance().addValue("counter", rateCounter);
            }
        }
    }

    // The counter and the never-ask flag as stored
    private static void loadRateCounterAndNever() {
        // A missing key leaves the in-memory value unchanged.
        if (GlobalStorage.getInstance().getValue("counter") != null) {
            Integer counter = (Integer) GlobalStorage.getInstance().getValue("counter");
            rateCounter = counter.intValue();
        }

        if (GlobalStorage.getInstance().getValue("rate") != null) {
            Boolean rateus = (Boolean) GlobalStorage.getInstance().getValue("rate");
            rateNever = rateus.booleanValue();
        }
    }

    public static Dialog makeRateusDialogBox() {
        // Reloads the stored counter so the maybe and back handlers compare against the saved
        // count.
        loadRateCounterAndNever();
        return new AlertDialog.Builder(PrinceTheWarriorMidlet.getMidlet())
                .setIcon(iconId)
                .setTitle(rateUs)
                .setMessage(wouldLikeToRateUs)
                .setNeutralButton(yes, new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Opens the store listing through a VIEW intent with a market: URI.
                        PrinceTheWarriorMidlet.getMidlet().startActivity(
                                new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="
                                        + "com.example.rategame")));
                        rateNever = true;
                        GlobalStorage.getInstance().addValue("rate", rateNever);
                        GlobalStorage.getInstance().addValue("counter", rateCounter);
                        dialog.dismiss();
                        // Re-applies the canvas's current game state after the dialog closes.
                        PrinceTheWarriorCanvas.getInstance().setGameState(PrinceTheWarriorCanvas.getInstance().getGameState());
                    }
                })
                .setNegativeButton(maybe, new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Declining becomes permanent only at the last prompt. The fifth prompt
                        // raises the count from 8 to 9, so 9 >= 8 sets rateNever, while earlier
                        // prompts leave it false.
                        if (rateCounter >= 8) {
                            rateNever = true;
                            GlobalStorage.getInstance().addValue("rate", rateNever);
                            GlobalStorage.getInstance().addValue("counter", rateCounter);
                        }
                        dialog.dismiss();
                        objRateUsAndExit.onBackRateUsEvent();
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    
                    // The back key is treated like maybe. Returning false leaves the key event
                    // unconsumed.
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (rateCounter >= 8) {
                                rateNever = true;
                                GlobalStorage.getInstance().addValue("rate", rateNever);
                                GlobalStorage.getInstance().addValue("counter", rateCounter);
                            }
                            dialog.dismiss();
                            objRateUsAndExit.onBackRateUsEvent();
                        }
                        return false;
                    }
                })
                .create();
    }

    public static void Exit() {
        GameActivity.getHandler().post(new Runnable() {
            public void run() {
                // Ad slot 2 is requested before the exit dialog is shown.
                AppOnAdActivity.apponAds.loadAd(2);
                isExit = true;
                PrinceTheWarriorMidlet.getMidlet().showDialog(4);
            }
        });
    }

    public static Dialog makeAndShowExitDialogBox() {
        return new AlertDialog.Builder(PrinceTheWarriorMidlet.getMidlet()).setTitle(exit)
                .setMessage(doYouWantToExit).setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Confirming calls destroyApp(true) first and then clears isExit.
                        PrinceTheWarriorMidlet.getMidlet().destroyApp(true);
                        isExit = false;
                    }
                }).setNegativeButton(no, new DialogInterface.OnClickListener() {
                    
                    // No action beyond the button's default dismissal, so isExit stays true.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        
                    }
                }).create();
    }
}
