/*
 * Stand-in for AdMob's interstitial ad (see MobileAds): a load answers loaded only while the
 * network fills; a loaded ad shows once and reports itself closed on a later turn of the looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener = new AdListener() {
    };
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        MobileAds.answerLater(new Runnable() {
            @Override
            public void run() {
                loaded = MobileAds.fills();
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdOpened();
        MobileAds.answerLater(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
