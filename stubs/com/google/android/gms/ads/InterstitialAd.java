// Stand-in for the AdMob SDK's interstitial (see AdRequest): it loads a blank ad when an ad unit id
// is set; shown, the ad is written to the log and the user closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i("Ads", "interstitial shown: " + adUnitId);
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
