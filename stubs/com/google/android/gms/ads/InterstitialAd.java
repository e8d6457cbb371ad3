// Stand-in for the AdMob SDK's interstitial (see AdRequest): a request loads a blank ad when an ad
// unit id is set and the device is online, and like the SDK it answers later on the main thread;
// shown, the ad is written to the log and the user closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final int errorCode = adUnitId == null || adUnitId.isEmpty() ? 1 : network == null || !network.isConnected() ? 2 : 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = errorCode == 0;
                if (!loaded && adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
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
            // Closes at once here. AdMob calls onAdClosed only when the user dismisses the ad.
            adListener.onAdClosed();
        }
    }
}
