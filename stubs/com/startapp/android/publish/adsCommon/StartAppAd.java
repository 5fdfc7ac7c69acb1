/*
 * Stand-in for StartApp's SDK, which is not served here and whose ad servers are out of reach. No
 * ad is ever served: every load answers "failed to receive" on a later turn of the main looper,
 * unless a test has switched the network to fill with setFillForTest. A received ad shows once
 * and reports itself hidden on a later turn of the looper.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    private static boolean fill;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * For tests only: later loads answer received (true) or failed (false).
     */
    public static void setFillForTest(boolean fill) {
        StartAppAd.fill = fill;
    }

    public void loadAd(final AdEventListener adEventListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = fill;
                if (ready) {
                    adEventListener.onReceiveAd(StartAppAd.this);
                } else {
                    adEventListener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean showAd(final AdDisplayListener adDisplayListener) {
        if (!ready) {
            adDisplayListener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        adDisplayListener.adDisplayed(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                adDisplayListener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }
}
