/*
 * Stand-in for Audience Network's banner view (see AdSettings): a plain placeholder with the word
 * "Ad" at the banner's height; its load answers through the listener, and none after destroy.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x42, 0x67, 0xB2));
        setTextColor(Color.WHITE);
        setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdSettings.answerLater(new Runnable() {
            @Override
            public void run() {
                if (destroyed || adListener == null) {
                    return;
                }
                if (AdSettings.fills()) {
                    adListener.onAdLoaded(AdView.this);
                } else {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
