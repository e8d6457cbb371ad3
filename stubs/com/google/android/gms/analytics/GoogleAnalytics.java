// Stand-in for Google Analytics, which can't be had here: only the members the app calls. Trackers
// dispatch their hits to the log instead of the collection server.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Hits are dispatched as they are sent; there is no batch to time. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
