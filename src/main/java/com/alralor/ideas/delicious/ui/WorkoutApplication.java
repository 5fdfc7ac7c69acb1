/*
 * Holds the app-wide data manager and three interstitial ad objects (AdMob, Facebook Audience
 * Network, StartApp) so that screens can share them through the Application instance. onCreate
 * initializes Mobile Ads with the app id, builds the interstitials and then creates the data
 * manager. Screens call requestNewInterstitial to load whichever networks AdsConfig enables, check
 * the matching is...Loaded method, and then call a display method.
 */
package com.alralor.ideas.delicious.ui;

import android.support.multidex.MultiDexApplication;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.managers.AdsConfig;
import com.alralor.ideas.delicious.managers.DataManager;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class WorkoutApplication extends MultiDexApplication {

    private DataManager mDataManager;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public StartAppAd startAppAd;
    /**
     * Written only by the StartApp load callback: it stays false until a load succeeds and goes
     * back to false after a failed load.
     */
    private boolean isStartappLoaded;

    /**
     * Creates the manager lazily if this is called before onCreate has set it; onCreate then
     * replaces any instance made here with a new one.
     */
    public DataManager getDataManager() {
        if (mDataManager == null) {
            mDataManager = DataManager.newInstance();
        }
        return mDataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, getString(R.string.admob_id));
        createWallAd();

        mDataManager = DataManager.newInstance();
    }

    /**
     * Only builds the ad objects with their unit ids; nothing is requested until
     * requestNewInterstitial runs.
     */
    public void createWallAd() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.admob_interstitial));

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, this.getString(R.string.fb_interstitial));
        startAppAd = new StartAppAd(this);
    }

    /**
     * Each enabled network loads on its own, so any mix of the three flags works. StartApp
     * readiness is read from the listener's flag instead of being queried from the ad.
     */
    public void requestNewInterstitial() {
        if (AdsConfig.ADMOB_ENABLED) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        if(AdsConfig.FACEBOOK_AD_ENABLED){
            fbInterstitialAd.loadAd();
        }
        if(AdsConfig.STARTAPP_AD_ENABLED) {
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    isStartappLoaded = true;
                }
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    isStartappLoaded = false;
                }
            });
        }
    }

    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public boolean isFacebookAdLoaded() {
        return fbInterstitialAd.isAdLoaded();
    }

    public boolean isStartappLoaded() {
        return isStartappLoaded;
    }

    /**
     * Pairs with isAdLoaded, which reports whether an AdMob load has finished.
     */
    public void displayLoadedAd() {
        mInterstitialAd.show();
    }

    public void displayFacebookAd() {
        fbInterstitialAd.show();
    }

}
