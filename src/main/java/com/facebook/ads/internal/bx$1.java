package com.facebook.ads.internal;

import com.facebook.ads.AdError;

/**
 * bx's load callback: a loaded ad becomes ready to show; a failed load is dropped without a
 * callback. Either way the session's listener hears of it.
 */
class bx$1 extends o {
    final bx a;

    bx$1(bx adManager) {
        this.a = adManager;
    }

    @Override
    public void a(bs controller) {
        a.d = true;
        a.e.onAdLoaded(a.b.a());
    }

    @Override
    public void a(AdError adError) {
        bx.access$2500(a, false);
        a.e.onError(a.b.a(), adError);
    }
}
