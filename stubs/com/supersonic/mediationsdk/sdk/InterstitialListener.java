// Stand-in for the Supersonic SDK's interstitial callbacks (see SupersonicFactory).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface InterstitialListener {

    void onInterstitialInitSuccess();

    void onInterstitialInitFail(SupersonicError supersonicError);

    void onInterstitialShowSuccess();

    void onInterstitialShowFail(SupersonicError supersonicError);

    void onInterstitialAvailability(boolean available);

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();
}
