/*
 * Stand-in for StartApp's ad type (see StartAppAd).
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
