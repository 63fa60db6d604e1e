/*
 * Hosts the game as its Android activity and keeps a static reference to itself for code elsewhere
 * that needs the activity. Most behaviour goes through the canvas singleton: onBackPressed and
 * rewardCoins read its current game state, set the next one and unload the menu being left.
 * destroyApp stops sound and saves the current level id before notifying the platform. The class
 * also supplies the purchase catalog, builds the exit and rate-us dialogs, checks connectivity,
 * and keeps a video-reward counter in GlobalStorage so that each reward depends on earlier calls
 * and stored values.
 */
package com.game.warriorprince;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.helper.SoundManager;
import com.garlevel.menu.MenuArrowAdd;
import com.garlevel.menu.MenuCrown;
import com.garlevel.menu.MenuGamePlayHud;
import com.garlevel.menu.MenuRevive;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.rateusandexit.RateUsAndExit;
import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Implements the rewarded-video listener and reward callbacks so the ad and reward code can call
 * back into this activity directly.
 */
public class PrinceTheWarriorMidlet extends GameActivity implements RewardedVideoAdListener,RewardCallBack
{

    /**
     * Assigned in the constructor, so the most recently constructed instance is the one both
     * static getters return.
     */
    private static PrinceTheWarriorMidlet princeTheWarriorMidlet;
    public RewardEngine rewardEngine = new RewardEngine();
	/**
	 * Dialog ids that onCreateDialog handles itself; any other id goes to the superclass.
	 */
	public static final int STATUS_NO_EXIT_DIALOG = 4;
	public static final int STATUS_NO_RATEUS_DIALOG = 5;
	 

    /**
     * Returns the same object as getMidlet, typed as the base activity class.
     */
    public static GameActivity getInstance() {
        return getMidlet();
    }
    
	
    /**
     * The framework creating the activity sets the static instance, so getInstance and
     * getMidlet return null before that. This also registers the activity as the
     * rewarded-video listener.
     */
    public PrinceTheWarriorMidlet() {
        princeTheWarriorMidlet = this;
        RewardedVideoAd.getInstance().setListener(this);
    }
  
    public void startApp() {

    }

    public void pauseApp() {

    }

    public void destroyApp(boolean unconditional) {

     
        SoundManager.getInstance().destroySound();
        // The level id is stored as the bytes of its decimal text, so level 7 is saved as the
        // bytes of "7" under the continue-level record.
        Util.updateRecord(PrinceTheWarriorCanvas.RMS_LEVEL_CONTINUE,
                ("" + Constant.CURRENT_LEVEL_ID).getBytes());
       
        // Runs last, so sound is released and the level is saved before the platform is told the
        // activity is finished.
        notifyDestroyed();
    }

    public static PrinceTheWarriorMidlet getMidlet() {
        return princeTheWarriorMidlet;
    }
    
    
    
    @Override
    public void currencyReceived(int worth) {

    }
    
   
    // Back key: move from the current game state to the screen it returns to
    @Override
    public void onBackPressed() {
        // Back-key transitions by game state. GAME_MENU and GAME_EXIT switch back and forth. The
        // result and revive states also unload the menu they leave, and the two pause menus
        // restart the game music looping before returning to GAME_PLAY.
        switch (PrinceTheWarriorCanvas.getInstance().getGameState()) {
        case Constant.GAME_MENU:
            SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_EXIT);
            break;
        case Constant.GAME_PLAY: {
            
            // Level mode and endless mode each have their own pause menu, and the level generator
            // decides which one opens.
            if(PrinceTheWarriorEngine.getInstance().levelGenerator
                    .isInLevelMode()){
                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_INGAME_MENU_LEVEL);
            }else{
                PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_INGAME_MENU);
            }
           
        }
            break;
        case Constant.GAME_CREDIT:
        case Constant.GAME_HIGH_SCORE:
        case Constant.GAME_CHALLENGES_SCREEN:
        case Constant.GAME_SPLASH_SCREEN: {
            SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
        }
            break;
        case Constant.GAME_OVER:
        // Both losing states use the same lose menu, so either one unloads it when leaving for the
        // loading menu.
        case Constant.GAME_CHALLENGE_LOST: {
            SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
            PrinceTheWarriorCanvas.getInstance().getMenuLose().unload();
        }
            break;
        case Constant.GAME_CHALLENGE_WON: {
            SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_LOADING_MENU);
            PrinceTheWarriorCanvas.getInstance().getMenuWin().unload();
        }
            break;
        case Constant.GAME_INGAME_MENU:
        case Constant.GAME_INGAME_MENU_LEVEL: {
            SoundManager.getInstance().playSound(SoundManager.SOUND_GAME_BG_MUSIC, true);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
        }
            break;
        case Constant.GAME_EXIT:
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_MENU);
            break;

        case Constant.GAME_REVIVE:
            SoundManager.getInstance().playSound(SoundManager.SOUND_BUTTON_CLICK);
            // Declining the revive leads to the game-over screen rather than straight to the menu.
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_OVER);
            MenuRevive.getInstance().unload();
            break;
        default:
            break;
        }
    }


  
    @Override
    public void itemPurchaseSuccess(String sku) {

    }

    @Override
    public void itemPurchaseFailed() {
        // A failed purchase only shows a toast and changes no state. A successful purchase is
        // handled by the empty method above.
        showToast("Purchase Failed");

    }

    @Override
    public AppOnBillingActivity.CatalogEntry[] initCatalog() {
        // The first entry is marked managed and the five money packs are marked unmanaged. The ids
        // and descriptions are passed to the billing base class as they are.
        return (new AppOnBillingActivity.CatalogEntry[] {

                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.adfree", "Remove Ads",
                        AppOnBillingActivity.Managed.MANAGED),
                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.pack1",
                        "Earn 2000 Money for .99$ only.", AppOnBillingActivity.Managed.UNMANAGED),
                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.pack2",
                        "Earn 5200 Money for 1.99$ only.", AppOnBillingActivity.Managed.UNMANAGED),
                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.pack3",
                        "Earn 9200 Money for 2.99$ only.", AppOnBillingActivity.Managed.UNMANAGED),
                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.pack4",
                        "Earn 20000 Money for 5.99$ only.", AppOnBillingActivity.Managed.UNMANAGED),

                new AppOnBillingActivity.CatalogEntry("com.garlevel.zombiebusterssquad.pack5",
                        "Earn 40000 Money for 9.99$ only.", AppOnBillingActivity.Managed.UNMANAGED)
                        
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

	@Override
	public Dialog onCreateDialog(int status) {
		// Status 4 returns the exit dialog and status 5 returns the rate-us dialog, each built by
		// RateUsAndExit.
		if(status == STATUS_NO_EXIT_DIALOG)
			return RateUsAndExit.makeAndShowExitDialogBox();
		else if(status == STATUS_NO_RATEUS_DIALOG)
			return RateUsAndExit.makeRateusDialogBox();
		
		return super.onCreateDialog(status);
	}
  
    /**
     * Returns true when either the mobile or the Wi-Fi network is connected or connecting. It
     * returns false when the connectivity service is unavailable or neither network is usable, and
     * it needs the static instance to be set already.
     */
    public static final boolean checkInternetConnection() {
        // get Connectivity Manager object to check connection
        ConnectivityManager conMan = (ConnectivityManager) PrinceTheWarriorMidlet
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (conMan != null) {
            // Network types 0 and 1 are the platform's mobile and Wi-Fi types. A missing entry
            // leaves its state null, which matches neither CONNECTED nor CONNECTING.
            NetworkInfo mobileInfo = conMan.getNetworkInfo(0);
            NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;

            NetworkInfo wifiInfo = conMan.getNetworkInfo(1);
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

            // Mobile is tested before Wi-Fi, but the order does not change the result: either
            // usable network gives true.
            if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                return true;
            } else {
                if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }

    }
    
    
    
    
    @Override
    public void onSignInFailed() {
        
    }

    @Override
    public void onSignInSucceeded() {
        
    }

    /**
     * Pass-throughs to the base activity's sign-in state and API client.
     */
    @Override
    public boolean isSignedIn() {
        return super.isSignedIn();
    }

    @Override
    public GoogleApiClient getApiClient() {
        return super.getApiClient();
    }

    @Override
    public void nothingRetured() {
        
    }
    
    
    
    /**
     * timeInit makes giveReward read the stored time only on its first call per instance.
     * dayStartedAgain records whether that read started a new reward cycle.
     */
    boolean timeInit=false;
    boolean dayStartedAgain = true;
    /**
     * Grants coins for a watched video. It first decides whether a new cycle has begun, then picks
     * the amount from the counter, reports it through currencyReceived, and posts a dialog showing
     * it.
     */
    private void giveReward() {
        if (!timeInit) {
            Object data = GlobalStorage.getInstance().getValue("lastrewardtime");
            if (data != null) {
                long lasttime = ((Long) data);
                // For example, a stored time 5 hours ago gives 18,000,000 ms, which is above the
                // 14,400,000 ms limit, so a new cycle starts with the stored counter reset to 1.
                long timeDiff = System.currentTimeMillis() - lasttime;
                // a new reward cycle starts after 4 hours
                if (timeDiff > 4 * 60 * 60 * 1000) {
                    dayStartedAgain = true;
                      GlobalStorage.getInstance().addValue("lastrewardtime",
    		                        (System.currentTimeMillis()));
                    GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
                } else {
                    dayStartedAgain = false;
                }
                timeInit = true;
            } else {
               
                // With no stored time, this call counts as a fresh cycle and the current time
                // becomes the cycle's start.
                dayStartedAgain = true;
                timeInit = true;
                GlobalStorage.getInstance().addValue("lastrewardtime",
                        (System.currentTimeMillis()));
            }
        }
        
        // The counter is reloaded from storage only in a fresh cycle. Otherwise the in-memory
        // field is used as it is.
        if (dayStartedAgain) {
            Object count = GlobalStorage.getInstance().getValue("rewardVideoCounter");
            if (count != null) {
                rewardVideoCOunter = ((Integer) count);
            } else {
                GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
                rewardVideoCOunter = 1;
            }
        } 

        // Each branch assigns currency rather than adding to it. In a fresh cycle, counter 1 gives
        // 50 and stores 2, counter 2 gives 20 and stores 3, and any other value gives 10. The
        // 10-coin branch increments only the field and writes nothing to storage.
        if (rewardVideoCOunter == 1 && dayStartedAgain) {
            currency = +50;
            rewardVideoCOunter++;
            GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);

        } else if (rewardVideoCOunter == 2 && dayStartedAgain) {
            currency = +20;
            rewardVideoCOunter++;
            GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
        } else { 
            currency = +10;
            rewardVideoCOunter++;
        }
        
        currencyReceived(currency);
        System.out.println("Currency recived===================" + currency);


        // The dialog is built inside the posted Runnable and reads the currency field when it
        // runs, not when it is posted. A change to currency before the Runnable runs therefore
        // changes the text shown.
        handler.post(new Runnable() {
            @Override
            public void run() {

                AlertDialog myQuittingDialogBox = new AlertDialog.Builder(GameActivity.getInstance())

                        .setTitle("Congratulations!")

                        .setMessage("You got " + currency + " Coins.")

                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();

                myQuittingDialogBox.show();
            }
        });
    }
    /**
     * Amount from the latest giveReward call, which is also read later by the posted dialog.
     */
    int currency = 0;
    /**
     * Position within the current reward cycle. It starts at 1 and is overwritten from storage
     * whenever a fresh cycle is detected.
     */
    int rewardVideoCOunter = 1;
    
    @Override
    public void showReward(int day) {
        // Only records the day in a static canvas field; nothing else happens here.
        PrinceTheWarriorCanvas.rewardDay = day;
        
    }
    
    @Override
    public void rewardCoins() {
        // The reward depends on the screen that requested the video. GAME_REVIVE revives at the
        // last completed checkpoint, GAME_MENU_ARROW adds 5 to the hero counter, and
        // GAME_MENU_CROWN sets the hero to STATE_STAND. Any other state gets nothing.
        if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_REVIVE){
            // The completed checkpoint is looked up before the revive is played and the revive
            // menu is unloaded.
            AddedShape addShape= BoxUtil.findCheckePointComplited();
            MenuGamePlayHud.getInstance().setHart();
            MenuRevive.getInstance().playRevive(addShape);
             CustomAnalytics.ReviveWatchedVideo();

            MenuRevive.getInstance().unload();
        }else if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_MENU_ARROW){
            // The bonus goes to a static counter on Hero rather than to the hero instance.
            Hero.CHAKU_COUNTER+=5;
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
            CustomAnalytics.ArrowWatchedVideo();

            MenuArrowAdd.getInstance().unload();
        }else if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_MENU_CROWN){
            // Unlike the arrow branch, the crown reward gives no counter bonus and sends no
            // analytics event; it only resets the hero's state.
            Hero.getInstance().setState(Hero.STATE_STAND);
            PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_PLAY);
            MenuCrown.getInstance().unload();
        }
        
    }
    /**
     * Empty, so a newly available video causes no change here.
     */
    @Override
    public void adAvailable() {
        
    }
	

}
