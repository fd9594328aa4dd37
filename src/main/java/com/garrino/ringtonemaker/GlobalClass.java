package com.garrino.ringtonemaker;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app-wide settings: the ad provider, the ad gate, and the shared AdMob interstitial.
 */
public class GlobalClass extends Application {

    private String Ads_id;
    private String timer = "true";
    public InterstitialAd mInterstitialAd1;

    @Override
    public void onCreate() {
        super.onCreate();
        Ads_id = getString(R.string.ads_id);
        // Loaded whatever the provider, since every tap handler sets its listener.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
    }

    public String getAds_id() {
        return Ads_id;
    }

    public void setAds_id(String ads_id) {
        Ads_id = ads_id;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
