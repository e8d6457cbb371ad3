// Stand-in for the Chartboost SDK, an ad service that is not rebuilt here: only the members the app
// calls. With a session (an app id and a signature) an ad kind caches at once at a location; a shown
// ad is blank, written to the log, and stays on screen until a back press closes it.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    /** What a completed rewarded video is worth here. */
    private static final int REWARD = 10;

    private static boolean session;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<>();
    private static String onScreen;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        session = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
        cached.clear();
        onScreen = null;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean onBackPressed() {
        if (onScreen == null) {
            return false;
        }
        Log.i("Chartboost", "closed " + onScreen);
        onScreen = null;
        return true;
    }

    public static void cacheInterstitial(String location) {
        cache("interstitial", location);
    }

    public static void cacheMoreApps(String location) {
        cache("more apps", location);
    }

    public static void cacheRewardedVideo(String location) {
        boolean ok = cache("rewarded video", location);
        if (delegate != null) {
            if (ok) {
                delegate.didCacheRewardedVideo(location);
            } else {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
            }
        }
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(key("interstitial", location));
    }

    public static boolean hasMoreApps(String location) {
        return cached.contains(key("more apps", location));
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(key("rewarded video", location));
    }

    public static void showInterstitial(String location) {
        show("interstitial", location);
    }

    public static void showMoreApps(String location) {
        show("more apps", location);
    }

    public static void showRewardedVideo(String location) {
        if (show("rewarded video", location) && delegate != null) {
            // Rewards at once with a fixed 10, and no video is played.
            delegate.didCompleteRewardedVideo(location, REWARD);
        }
    }

    private static boolean cache(String kind, String location) {
        // Caches at once whenever a session exists. The Chartboost SDK fetches over the network
        // and reports later.
        if (session) {
            cached.add(key(kind, location));
        }
        return session;
    }

    private static boolean show(String kind, String location) {
        String key = key(kind, location);
        if (!cached.remove(key)) {
            return false;
        }
        onScreen = key;
        Log.i("Chartboost", "showing " + onScreen);
        return true;
    }

    /** One ad kind at one location, as it is cached and put on screen. */
    private static String key(String kind, String location) {
        return kind + "@" + location;
    }
}
