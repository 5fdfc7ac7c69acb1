/*
 * Stand-in for Facebook Audience Network, which is not served here and whose ad servers are out of
 * reach. No ad is ever served: every load answers "no fill" through its listener on a later turn of
 * the main looper, unless a test has switched the network to fill with setFillForTest.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {

    private static boolean fill;

    /**
     * For tests only: later loads answer loaded (true) or no fill (false).
     */
    public static void setFillForTest(boolean fill) {
        AdSettings.fill = fill;
    }

    static boolean fills() {
        return fill;
    }

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
