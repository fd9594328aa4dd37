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
    private final Handler a;
    private final bl b;
    private o c;
    private RewardData d;
    private long e;
    private boolean f;
    private boolean g;

    public bs(Context context, bl params) {
        this.a = new Handler(context.getMainLooper());
        this.b = params;
    }

    public void a(o listener) {
        this.c = listener;
    }

    public void b(String uniqueId) {
        a.post(new Runnable() {
            @Override
            public void run() {
                if (g) {
                    return;
                }
                if (b.a == null || b.a.isEmpty()) {
                    c.a(new AdError(1001));
                } else {
                    e = System.currentTimeMillis() + 60 * 60 * 1000;
                    c.a(bs.this);
                }
            }
        });
    }

    public void e() {
        f = true;
    }

    public void a(boolean shouldCallback) {
        g = true;
    }

    public void a(RewardData rewardData) {
        this.d = rewardData;
    }

    public boolean g() {
        return f || System.currentTimeMillis() >= e;
    }

    public long h() {
        return e;
    }

    public static class ShowOptions {
        int a;

        public void a(int delay) {
            this.a = delay;
        }
    }
}
