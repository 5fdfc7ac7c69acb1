/*
 * Stand-in for AdMob's ad listener (see MobileAds): callbacks of banner and interstitial ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
