/*
 * Robolectric tests of the app's ad managers over the stubbed AdMob, Chartboost and Supersonic
 * SDKs. Each test starts from StartTest.launch, which also empties NativeCalls.calls, then drives
 * the managers' static methods and checks the log lines and native calls recorded. The AdMob stub
 * marks an ad loaded only in a runnable posted to the main looper, so tests idle that looper
 * before any show that needs a fresh ad.
 */
package com.drarara.towerdefenseisiswar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lorsarix.extensions.AdMobManager;
import com.lorsarix.extensions.ChartboostManager;
import com.lorsarix.extensions.SupersonicManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = StartTest.launch().get();
    }

    @Test
    public void adMobInterstitialShowsAndTheNextOneLoadsAfterItCloses() {
        AdMobManager.showInterstitial();
        // Without this idle the posted load result never runs, and the second show logs nothing.
        shadowOf(Looper.getMainLooper()).idle();
        AdMobManager.showInterstitial();

        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void adMobRequestsAgainAfterALoadFailedOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the stub's next load fails with error code 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdMobManager.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();

        // Back online, the next show finds nothing loaded and logs nothing; only the show after
        // the idle below adds the second line.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        AdMobManager.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        AdMobManager.showInterstitial();

        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void adMobWithNoAdUnitShowsNothing() {
        // An empty ad unit id makes the stub's load fail with error code 1.
        new AdMobManager(activity, "");
        AdMobManager.showInterstitial();

        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void chartboostShowsCachedAdsAndCachesAgainWhenNoneIsReady() {
        assertTrue(ChartboostManager.showInterstitial());
        // The first show took the only cached interstitial, so this returns false; the true after
        // it needs this call to have cached again.
        assertFalse(ChartboostManager.showInterstitial());
        assertTrue(ChartboostManager.showInterstitial());
        assertTrue(ChartboostManager.showMoreApps());
        // The stub's show removes the cached more-apps entry, and nothing caches it again.
        assertFalse(ChartboostManager.hasMoreApps());
    }

    @Test
    public void chartboostRewardedVideoRewardsTheGame() {
        assertTrue(ChartboostManager.showRewardedVideo());

        // 10 is the stub's fixed reward for a completed video.
        assertEquals(Collections.singletonList("reward Default 10"), NativeCalls.calls);
    }

    @Test
    public void backPressWhileAChartboostAdIsOnScreenClosesOnlyTheAd() {
        ChartboostManager.showInterstitial();

        // The stub's onBackPressed closes the ad on screen and returns true.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void supersonicShowsItsAdsAndRewardsTheGame() {
        assertTrue(SupersonicManager.isInterstitialAvailable() && SupersonicManager.isOfferwallAvailable());

        SupersonicManager.showRewardedVideo();
        SupersonicManager.showOfferwall();
        SupersonicManager.showInterstitial();

        assertEquals(Arrays.asList("sonic reward 5", "offerwall 100"), NativeCalls.calls);
        // get(2) is the third Supersonic line logged since the test began.
        assertEquals("showing interstitial", ShadowLog.getLogsForTag("Supersonic").get(2).msg);
    }

    @Test
    public void supersonicWithNoAppKeyHasNothingAvailable() {
        new SupersonicManager(activity, "");

        assertFalse(SupersonicManager.isRewardedVideoAvailable() || SupersonicManager.isInterstitialAvailable()
                || SupersonicManager.isOfferwallAvailable());
    }
}
