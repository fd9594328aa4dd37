// Stands in for the Facebook Audience Network SDK: the parameters of one ad load.
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdPlacementType;

public class bl {
    final String placementId;
    boolean shouldCacheVideo;
    String extraHints;
    String bidPayload;

    public bl(String placementId, if_ template, AdPlacementType placementType, ie format, int count) {
        this.placementId = placementId;
    }

    public void a(boolean shouldCacheVideo) {
        this.shouldCacheVideo = shouldCacheVideo;
    }

    public void a(String extraHints) {
        this.extraHints = extraHints;
    }

    public void b(String bidPayload) {
        this.bidPayload = bidPayload;
    }
}
