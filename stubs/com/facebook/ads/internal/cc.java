// Stands in for the Facebook Audience Network SDK: a rewarded video session: its context, placement
// id, load extras, reward data, ad and the listener that hears its events.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public class cc {
    public final Context a;
    public final String b;
    public String d;
    public String e;
    public RewardData f;
    final Ad ad;
    final S2SRewardedVideoAdExtendedListener listener;

    public cc(Context context, String placementId, Ad ad, S2SRewardedVideoAdExtendedListener listener) {
        this.a = context;
        this.b = placementId;
        this.ad = ad;
        this.listener = listener;
    }

    public Ad a() {
        return ad;
    }
}
