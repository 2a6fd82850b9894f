/*
 * Stand-in for the ad SDK, which is not served here. No ad service is reached: nothing is shown,
 * and an interstitial that is asked to load reports onError at once.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** An empty banner slot: no ad, no height. */
public class AdView extends LinearLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
