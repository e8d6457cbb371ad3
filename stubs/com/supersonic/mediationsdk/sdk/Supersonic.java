// Stand-in for the Supersonic SDK's mediation agent (see SupersonicFactory): only the calls the app
// makes.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface Supersonic {

    void setOfferwallListener(OfferwallListener listener);

    void initOfferwall(Activity activity, String appKey, String userId);

    void setRewardedVideoListener(RewardedVideoListener listener);

    void initRewardedVideo(Activity activity, String appKey, String userId);

    void setInterstitialListener(InterstitialListener listener);

    void initInterstitial(Activity activity, String appKey, String userId);

    void showInterstitial();

    void showRewardedVideo();

    void showOfferwall();

    boolean isOfferwallAvailable();

    void getOfferwallCredits();

    void onResume(Activity activity);

    void onPause(Activity activity);

    void release(Activity activity);
}
