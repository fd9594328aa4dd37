// Stands in for the Facebook Audience Network SDK: error logging, here to the Android log.
package com.facebook.ads.internal;

import android.content.Context;
import android.util.Log;

public final class ma {
    public static void b(Context context, String category, int kind, mc error) {
        Log.e("ma", category + " error " + kind, error.exception);
    }
}
