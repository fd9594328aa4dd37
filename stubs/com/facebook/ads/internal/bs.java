// Stands in for the Facebook Audience Network SDK: the ad controller, with no network. A load
// reports later on the main thread: an error where the placement id is empty, else loaded, valid
// for an hour.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;

public class bs {
    public final ShowOptions h = new ShowOptions();
    private final Handler handler;
    private final bl params;
    private o listener;
    private RewardData rewardData;
    private long expiresAt;
    private boolean shown;
    private boolean destroyed;

    public bs(Context context, bl params) {
        this.handler = new Handler(context.getMainLooper());
        this.params = params;
    }

    public void a(o listener) {
        this.listener = listener;
    }

    public void b(String uniqueId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (params.placementId == null || params.placementId.isEmpty()) {
                    listener.a(new AdError(1001));
                } else {
                    expiresAt = System.currentTimeMillis() + 60 * 60 * 1000;
                    listener.a(bs.this);
                }
            }
        });
    }

    public void e() {
        shown = true;
    }

    public void a(boolean shouldCallback) {
        destroyed = true;
    }

    public void a(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public boolean g() {
        return shown || System.currentTimeMillis() >= expiresAt;
    }

    public long h() {
        return expiresAt;
    }

    public static class ShowOptions {
        int delay;

        public void a(int delay) {
            this.delay = delay;
        }
    }
}
