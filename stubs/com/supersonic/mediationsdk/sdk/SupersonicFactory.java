// Stand-in for the Supersonic SDK, an ad mediation service that is not rebuilt here: one agent a
// process, with only the calls the app makes. With an app key and a user id each ad unit is
// available at once; its ads are blank, the user watches a video to its end and completes one
// offer on the offerwall, and the amounts below are this stand-in's own.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class SupersonicFactory {

    private static final Supersonic instance = new Agent();

    public static Supersonic getInstance() {
        return instance;
    }

    private static final class Agent implements Supersonic {

        private static final int VIDEO_REWARD = 5;
        private static final int OFFER_CREDITS = 100;

        private OfferwallListener offerwallListener;
        private RewardedVideoListener rewardedVideoListener;
        private InterstitialListener interstitialListener;
        private boolean offerwallAvailable;
        private boolean videoAvailable;
        private boolean interstitialAvailable;
        private int newCredits;
        private int totalCredits;

        private static boolean valid(String appKey, String userId) {
            return appKey != null && !appKey.isEmpty() && userId != null && !userId.isEmpty();
        }

        private static SupersonicError initFailed() {
            return new SupersonicError(501, "invalid app key or user id");
        }

        private static SupersonicError notReady(String what) {
            return new SupersonicError(509, what + " is not available");
        }

        @Override
        public void setOfferwallListener(OfferwallListener listener) {
            offerwallListener = listener;
        }

        @Override
        public void initOfferwall(Activity activity, String appKey, String userId) {
            // Sets availability from the key and id alone and calls the listener before returning,
            // while the real SDK checks them with its servers and reports the result
            // asynchronously.
            offerwallAvailable = valid(appKey, userId);
            if (offerwallAvailable) {
                offerwallListener.onOfferwallInitSuccess();
            } else {
                offerwallListener.onOfferwallInitFail(initFailed());
            }
        }

        @Override
        public void setRewardedVideoListener(RewardedVideoListener listener) {
            rewardedVideoListener = listener;
        }

        @Override
        public void initRewardedVideo(Activity activity, String appKey, String userId) {
            videoAvailable = valid(appKey, userId);
            if (videoAvailable) {
                rewardedVideoListener.onRewardedVideoInitSuccess();
                rewardedVideoListener.onVideoAvailabilityChanged(true);
            } else {
                rewardedVideoListener.onRewardedVideoInitFail(initFailed());
            }
        }

        @Override
        public void setInterstitialListener(InterstitialListener listener) {
            interstitialListener = listener;
        }

        @Override
        public void initInterstitial(Activity activity, String appKey, String userId) {
            interstitialAvailable = valid(appKey, userId);
            if (interstitialAvailable) {
                interstitialListener.onInterstitialInitSuccess();
                interstitialListener.onInterstitialAvailability(true);
            } else {
                interstitialListener.onInterstitialInitFail(initFailed());
            }
        }

        @Override
        public void showInterstitial() {
            if (!interstitialAvailable) {
                interstitialListener.onInterstitialShowFail(notReady("interstitial"));
                return;
            }
            Log.i("Supersonic", "showing interstitial");
            interstitialListener.onInterstitialShowSuccess();
            interstitialListener.onInterstitialAdClosed();
        }

        @Override
        public void showRewardedVideo() {
            if (!videoAvailable) {
                rewardedVideoListener.onRewardedVideoShowFail(notReady("rewarded video"));
                return;
            }
            Log.i("Supersonic", "showing rewarded video");
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onVideoStart();
            rewardedVideoListener.onVideoEnd();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(VIDEO_REWARD));
            rewardedVideoListener.onRewardedVideoAdClosed();
        }

        @Override
        public void showOfferwall() {
            if (!offerwallAvailable) {
                offerwallListener.onOfferwallShowFail(notReady("offerwall"));
                return;
            }
            Log.i("Supersonic", "showing offerwall");
            offerwallListener.onOfferwallOpened();
            newCredits += OFFER_CREDITS;
            totalCredits += OFFER_CREDITS;
            offerwallListener.onOfferwallClosed();
        }

        @Override
        public boolean isOfferwallAvailable() {
            return offerwallAvailable;
        }

        /**
         * Answers at once from counters kept in memory, while the real SDK fetches credits from
         * its servers and calls back later.
         */
        @Override
        public void getOfferwallCredits() {
            // Credits the app refuses are reported again with the next ones.
            if (offerwallListener.onOfferwallAdCredited(newCredits, totalCredits, false)) {
                newCredits = 0;
            }
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void release(Activity activity) {
        }
    }
}
