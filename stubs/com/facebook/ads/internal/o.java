// Stands in for the Facebook Audience Network SDK: the ad controller's listener, which hears nothing unless overridden.
package com.facebook.ads.internal;

import com.facebook.ads.AdError;

public abstract class o {
    public void a(bs controller) {
    }

    public void a(AdError adError) {
    }
}
