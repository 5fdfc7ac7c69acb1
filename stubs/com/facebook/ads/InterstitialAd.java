/*
 * Stand-in for Audience Network's interstitial ad (see AdSettings): a load answers loaded only
 * while the network fills; a loaded ad shows once and reports itself dismissed on a later turn of
 * the looper.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdSettings.answerLater(new Runnable() {
            @Override
            public void run() {
                loaded = AdSettings.fills();
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded(InterstitialAd.this);
                } else {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdSettings.answerLater(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
