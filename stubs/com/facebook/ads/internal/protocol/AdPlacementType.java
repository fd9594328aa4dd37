// Stands in for the Facebook Audience Network SDK: the placement type to load.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
    REWARDED_VIDEO
}
