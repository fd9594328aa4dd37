// Stands in for the Facebook Audience Network SDK: the parameters of one ad load.
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdPlacementType;

public class bl {
    final String a;
    boolean b;
    String c;
    String d;

    public bl(String placementId, if_ template, AdPlacementType placementType, ie format, int count) {
        this.a = placementId;
    }

    public void a(boolean shouldCacheVideo) {
        this.b = shouldCacheVideo;
    }

    public void a(String extraHints) {
        this.c = extraHints;
    }

    public void b(String bidPayload) {
        this.d = bidPayload;
    }
}
