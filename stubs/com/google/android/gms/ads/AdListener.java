// Stands in for Google's Mobile Ads SDK (AdMob): the events of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
