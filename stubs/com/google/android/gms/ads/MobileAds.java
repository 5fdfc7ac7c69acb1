/*
 * Stand-in for Google's Mobile Ads SDK (AdMob), which is not served here and whose ad servers are
 * out of reach. No ad is ever served: every load answers "no fill" through its listener on a later
 * turn of the main looper, unless a test has switched the network to fill with setFillForTest.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    private static String applicationId;
    private static boolean fill;

    public static void initialize(Context context, String applicationCode) {
        applicationId = applicationCode;
    }

    /**
     * For tests only: later loads answer loaded (true) or no fill (false).
     */
    public static void setFillForTest(boolean fill) {
        MobileAds.fill = fill;
    }

    static boolean fills() {
        return fill;
    }

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
