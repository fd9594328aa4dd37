// Stands in for the Facebook Audience Network SDK: hands each rewarded video event on to the session's listener.
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public class cg implements S2SRewardedVideoAdExtendedListener {
    private final cc a;

    public cg(String payload, cf adDataBundle, bx adManager, cc adSession) {
        this.a = adSession;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        a.g.onAdLoaded(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        a.g.onError(ad, adError);
    }
}
