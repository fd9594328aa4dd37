// Stands in for the Facebook Audience Network SDK: the ad data bundle that a rewarded video's listener is built with.
package com.facebook.ads.internal;

public class cf {
}
