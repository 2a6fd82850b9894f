/*
 * Stand-in for the ad SDK, which is not served here. No ad service is reached: nothing is shown,
 * and an interstitial that is asked to load reports onError at once.
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
