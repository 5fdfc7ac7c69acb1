/*
 * Stand-in for Audience Network's banner sizes (see AdSettings).
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
