/*
 * Drives bx through a cc session whose listener checks that each event names the test's own ad and
 * records it as text in heard, then compares heard and the manager's answers with what each test
 * expects. Events posted to the main looper are heard only after
 * shadowOf(Looper.getMainLooper()).idle() runs them.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class bxTest {

    private final Ad ad = new Ad() {
    };
    /**
     * A new list per test, since JUnit makes a new instance of the class for each test method.
     */
    private final List<String> heard = new ArrayList<>();

    private bx manager(Context context, String placementId) {
        S2SRewardedVideoAdExtendedListener listener = new S2SRewardedVideoAdExtendedListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                assertSame(ad, loaded);
                heard.add("loaded");
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                assertSame(ad, failed);
                heard.add("error " + adError.getErrorCode());
            }
        };
        return new bx(new cc(context, placementId, ad, listener), new cf(), "payload");
    }

    @Test
    public void aLoadedAdShowsOnce() {
        bx manager = manager(RuntimeEnvironment.getApplication(), "placement");
        manager.a("unique", true);
        // Nothing is expected to load before the looper idles, so d() is still false here.
        assertFalse(manager.d());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), heard);
        assertTrue(manager.d());
        assertTrue(manager.b() > 0);

        // The first a(0) is expected to succeed and the second to fail and report
        // SHOW_CALLED_BEFORE_LOAD_ERROR, whose code is 7004 in the AdError stub.
        assertTrue(manager.a(0));
        assertFalse(manager.a(0));
        assertEquals(Arrays.asList("loaded", "error " + AdError.SHOW_CALLED_BEFORE_LOAD_ERROR.getErrorCode()), heard);
    }

    @Test
    public void rewardDataSetAfterADestroyStaysOnTheSession() {
        bx manager = manager(RuntimeEnvironment.getApplication(), "placement");
        manager.a("unique", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Reward data given after a() must still reach the session's f field.
        manager.a();
        RewardData rewardData = new RewardData();
        manager.a(rewardData);
        assertSame(rewardData, manager.adSession.f);
    }

    @Test
    public void aFailedLoadHoldsNoAd() {
        bx manager = manager(RuntimeEnvironment.getApplication(), "");
        manager.a("unique", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error 1001"), heard);
        assertFalse(manager.d());
        assertEquals(-1L, manager.b());
    }

    @Test
    public void aLoadThatThrowsReportsAnInternalError() {
        // A null context, with no idling, expects error 2004 to be heard at once and b() to give
        // -1.
        bx manager = manager(null, "placement");
        manager.a("unique", false);
        assertEquals(Arrays.asList("error 2004"), heard);
        assertEquals(-1L, manager.b());
    }
}
