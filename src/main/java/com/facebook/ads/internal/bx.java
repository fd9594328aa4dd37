package com.facebook.ads.internal;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;
import com.facebook.ads.internal.protocol.AdPlacementType;

/**
 * Holds at most one rewarded video ad in adController. adLoaded marks that ad as ready to show.
 * It is cleared on every new load and after every show.
 */
public class bx implements bv {

    private static final String TAG = "bx";

    private bs adController;
    final cc adSession;
    boolean adLoaded = false;
    final S2SRewardedVideoAdExtendedListener listener;

    public bx(
            cc adSession,
            cf adDataBundle,
            String payload) {
        this.adSession = adSession;
        this.listener =
                new cg(
                        payload,
                        adDataBundle,
                        this,
                        adSession);
    }

    // Returns -1 while no ad is held
    public long b() {
        if (adController != null) {
            return adController.h();
        }
        return -1L;
    }

    public boolean c() {
        return adController == null || adController.g();
    }

    public void a(String uniqueId, boolean shouldCacheVideo) {
        try {
            // When adController is set but adLoaded is false, an earlier load has not finished.
            // That ad is still discarded below.
            if (!adLoaded && adController != null) {
                Log.w(
                        TAG,
                        "An ad load is already in progress. You should wait for adLoaded() to be called");
            }

            // Drops the previous ad without firing its callback, so it cannot report into the new
            // load.
            a(false);

            // Blocks showing until the new ad reports loaded.
            adLoaded = false;
            bl params =
                    new bl(
                            adSession.b,
                            if_.REWARDED_VIDEO,
                            AdPlacementType.REWARDED_VIDEO,
                            ie.INTERSTITIAL,
                            1);
            params.a(shouldCacheVideo);
            params.a(adSession.d);
            params.b(adSession.e);
            adController = new bs(adSession.a, params);
            // A loaded ad becomes ready to show; a failed load is dropped without a callback.
            // Either way the session's listener hears of it.
            adController.a(new o() {
                @Override
                public void a(bs controller) {
                    adLoaded = true;
                    listener.onAdLoaded(adSession.a());
                }

                @Override
                public void a(AdError adError) {
                    bx.this.a(false);
                    listener.onError(adSession.a(), adError);
                }
            });
            adController.b(uniqueId);
        } catch (Exception e) {
            Log.e(TAG, "Error loading rewarded video ad", e);
            ma.b(
                    adSession.a, "api", mb.i, new mc(e));
            this.listener.onError(
                    adSession.a(), AdError.internalError(2004));
        }
    }

    /**
     * Returns false and reports an error if no ad is loaded. A shown ad cannot be shown a second
     * time.
     */
    public boolean a(int delay) {
        if (!adLoaded) {
            listener.onError(adSession.a(), AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
            return false;
        }
        // When the flag is set but no ad is held, the flag is cleared and no error is reported.
        if (adController == null) {
            adLoaded = false;
            return false;
        }
        adController.h.a(delay);
        adController.e();
        adLoaded = false;
        return true;
    }

    @Override
    public void a() {
        a(true);
    }

    private void a(boolean shouldCallback) {
        if (adController != null) {
            // Reset the callback in case we are calling this from
            // a loadAd without waiting for a previous ad
            adController.a(new o() {});
            adController.a(shouldCallback);
            adController = null;
        }
    }

    public boolean d() {
        return adLoaded;
    }

    /**
     * The reward data is always kept on the session. It is passed to the ad only once the ad is
     * loaded.
     */
    public void a(RewardData rewardData) {
        adSession.f = rewardData;
        if (adLoaded && adController != null) {
            adController.a(rewardData);
        }
    }
}
