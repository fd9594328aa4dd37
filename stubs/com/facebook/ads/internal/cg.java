// Stands in for the Facebook Audience Network SDK: hands each rewarded video event on to the session's listener.
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public class cg implements S2SRewardedVideoAdExtendedListener {
    private final cc adSession;

    public cg(String payload, cf adDataBundle, bx adManager, cc adSession) {
        this.adSession = adSession;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adSession.listener.onAdLoaded(ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adSession.listener.onError(ad, adError);
    }
}
