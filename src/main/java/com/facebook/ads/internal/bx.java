package com.facebook.ads.internal;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;
import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * Holds at most one rewarded video ad in c. d marks that ad as ready to show. It is cleared on
 * every new load and after every show.
 */
public class bx implements bv {

    private static final String a = "bx";

    private bs c;
    final cc_2 b;
    boolean d = false;
    final S2SRewardedVideoAdExtendedListener e;

    public bx(
            cc_2 adSession,
            cf adDataBundle,
            String payload) {
        this.b = adSession;
        this.e =
                new cg(
                        payload,
                        adDataBundle,
                        this,
                        adSession);
    }

    // Returns -1 while no ad is held
    public long b() {
        if (c != null) {
            return c.h();
        }
        return -1L;
    }

    public boolean c() {
        return c == null || c.g();
    }

    public void a(String uniqueId, boolean shouldCacheVideo) {
        try {
            // When c is set but d is false, an earlier load has not finished. That ad is still
            // discarded below.
            if (!d && c != null) {
                Log.w(
                        a,
                        "An ad load is already in progress. You should wait for adLoaded() to be called");
            }

            // Drops the previous ad without firing its callback, so it cannot report into the new
            // load.
            a(false);

            // Blocks showing until the new ad reports loaded.
            d = false;
            bl params =
                    new bl(
                            b.b,
                            if_.REWARDED_VIDEO,
                            AdPlacementType.REWARDED_VIDEO,
                            ie.INTERSTITIAL,
                            1);
            params.a(shouldCacheVideo);
            params.a(b.d);
            params.b(b.e);
            c = new bs(b.a, params);
            // A loaded ad becomes ready to show; a failed load is dropped without a callback.
            // Either way the session's listener hears of it.
            c.a(new o() {
                @Override
                public void a(bs controller) {
                    d = true;
                    e.onAdLoaded(b.a());
                }

                @Override
                public void a(AdError adError) {
                    bx.this.a(false);
                    e.onError(b.a(), adError);
                }
            });
            c.b(uniqueId);
        } catch (Exception e) {
            Log.e(a, "Error loading rewarded video ad", e);
            ma.b(
                    b.a, "api", mb.i, new mc(e));
            this.e.onError(
                    b.a(), AdError.internalError(2004));
        }
    }

    /**
     * Returns false and reports an error if no ad is loaded. A shown ad cannot be shown a second
     * time.
     */
    public boolean a(int delay) {
        if (!d) {
            e.onError(b.a(), AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
            return false;
        }
        // When the flag is set but no ad is held, the flag is cleared and no error is reported.
        if (c == null) {
            d = false;
            return false;
        }
        c.h.a(delay);
        c.e();
        d = false;
        return true;
    }

    @Override
    public void a() {
        a(true);
    }

    private void a(boolean shouldCallback) {
        if (c != null) {
            // Reset the callback in case we are calling this from
            // a loadAd without waiting for a previous ad
            c.a(new o() {});
            c.a(shouldCallback);
            c = null;
        }
    }

    public boolean d() {
        return d;
    }

    /**
     * The reward data is always kept on the session. It is passed to the ad only once the ad is
     * loaded.
     */
    public void a(RewardData rewardData) {
        b.f = rewardData;
        if (d && c != null) {
            c.a(rewardData);
        }
    }
}
