// Stand-in for Google Analytics' tracker (see GoogleAnalytics): a sent hit gets the tracking id and
// the current screen name and is written to the log, which stands in for the collection server.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Ignored here, while Google Analytics installs an uncaught-exception handler.
     */
    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.i("GAv4", "hit " + hit);
    }
}
