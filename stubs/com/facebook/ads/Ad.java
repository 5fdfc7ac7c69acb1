/*
 * Stand-in for Audience Network's ad type (see AdSettings).
 */
package com.facebook.ads;

public interface Ad {

    void loadAd();
}
