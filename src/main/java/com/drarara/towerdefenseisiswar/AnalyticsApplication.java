/*
 * Lazily builds one analytics tracker shared across the app process, configured from a string
 * resource with exception reporting and automatic activity tracking on. Synchronization makes
 * concurrent first calls create only one tracker.
 */
package com.drarara.towerdefenseisiswar;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
	
    private Tracker mTracker;

    synchronized public Tracker getDefaultTracker() {
    	
        if (mTracker == null) {
        	
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // Queued hits are sent every 30 seconds.
            analytics.setLocalDispatchPeriod(30);
            String GoogleAnalyticsTrackerId = getString(R.string.google_analytics_tracker_id);
            
            mTracker = analytics.newTracker(GoogleAnalyticsTrackerId);
            mTracker.enableExceptionReporting(true);
            mTracker.enableAutoActivityTracking(true);
        }
        
        return mTracker;
    }
}
