package com.alralor.ideas.delicious.managers;

/**
 * Which ad networks the app uses. Banners fall back from AdMob to Facebook to StartApp, and so do
 * interstitials, among the networks switched on here.
 */
public class AdsConfig {

    public static boolean ADMOB_ENABLED = true;
    public static boolean FACEBOOK_AD_ENABLED = true;
    public static boolean STARTAPP_AD_ENABLED = true;
}
