/*
 * Robolectric tests of AppActivity's static helpers for opening links and sending analytics, and
 * of its back press, on an activity from StartTest.launch. The Tracker stub writes each hit under
 * the log tag GAv4 as a sorted map, so the tests read the last such line and look for key=value
 * pairs in it.
 */
package com.drarara.towerdefenseisiswar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = StartTest.launch().get();
    }

    /**
     * Throws if no hit has been logged yet.
     */
    private static String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
        return hits.get(hits.size() - 1).msg;
    }

    @Test
    public void openUrlStartsAViewIntent() {
        AppActivity.openUrl("https://example.com/more");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/more"), started.getData());
    }

    @Test
    public void trackEventSendsOneEventHitWithItsValueUnlessMinusOne() {
        AppActivity.trackEvent("level", "won", "level 3", 120);
        // A count of 1 also shows that launch itself sent no hit.
        assertEquals(1, ShadowLog.getLogsForTag("GAv4").size());
        String hit = lastHit();
        assertTrue(hit, hit.contains("&ea=won") && hit.contains("&ec=level") && hit.contains("&el=level 3")
                && hit.contains("&ev=120") && hit.contains("&t=event")
                && hit.contains("&tid=" + activity.getString(R.string.google_analytics_tracker_id)));

        AppActivity.trackEvent("level", "lost", "level 4", -1);
        // A value of -1 leaves the &ev key out of the hit.
        assertFalse(lastHit(), lastHit().contains("&ev="));
    }

    @Test
    public void trackScreenSendsAScreenViewThatLaterHitsCarry() {
        AppActivity.trackScreen("Shop");
        assertTrue(lastHit(), lastHit().contains("&t=screenview") && lastHit().contains("&cd=Shop"));

        AppActivity.trackEvent("shop", "open", "gems", -1);
        // The Tracker stub keeps the last screen name and adds it as &cd to every later hit.
        assertTrue(lastHit(), lastHit().contains("&t=event") && lastHit().contains("&cd=Shop"));
    }

    @Test
    public void backPressWithNoAdOnScreenFinishes() {
        // With no Chartboost ad shown, the stub's onBackPressed returns false.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
