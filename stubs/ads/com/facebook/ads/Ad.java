/*
 * Stand-in for the ad SDK, which is not served here. No ad service is reached: nothing is shown,
 * and an interstitial that is asked to load reports onError at once.
 */
package com.facebook.ads;

public interface Ad {
}
