// Stands in for the Facebook Audience Network SDK: the events of a rewarded video.
package com.facebook.ads;

public interface S2SRewardedVideoAdExtendedListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
