/*
 * Stand-in for the ad SDK, which is not served here. No ad service is reached: nothing is shown,
 * and an interstitial that is asked to load reports onError at once.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** There is no ad service to load from, so the listener hears onError. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }

    /** No ad is ever loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
