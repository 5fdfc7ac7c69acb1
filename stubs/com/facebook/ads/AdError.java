/*
 * Stand-in for Audience Network's load error (see AdSettings): the only one here is "no fill".
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
