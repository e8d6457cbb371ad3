/*
 * Brings up the app under Robolectric as the system would and checks its state after start. launch
 * logs to standard output, resets the recorded native calls, routes the Play Store billing bind to
 * an InAppBillingService that lists one product, then builds the launcher activity found in the
 * manifest and idles the main looper. The three other test classes call launch before each test,
 * so it sets up the shared static state for all of them.
 */
package com.drarara.towerdefenseisiswar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.WindowManager;

import com.android.vending.billing.InAppBillingService;
import com.lorsarix.extensions.ChartboostManager;
import com.lorsarix.extensions.SupersonicManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: run on its own, it is the app's start under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the app as the system does: the Play Store stand-in is bound, the launcher intent is
     * resolved and its activity is created, started and resumed.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<AppActivity> launch() throws ClassNotFoundException {
        // Also prints every logged line to standard output, while ShadowLog keeps them for
        // queries.
        ShadowLog.stream = System.out;
        // The list is static and would otherwise keep earlier tests' calls.
        NativeCalls.calls.clear();
        Application application = RuntimeEnvironment.getApplication();

        InAppBillingService store = new InAppBillingService();
        // 990000 micros is 0.99, listed as 0.99 USD.
        store.listProduct("gems_100", "100 gems", "A bag of gems", 990000, "USD");
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Registered before the activity is built, so a bind made while it starts already finds
        // this service.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), store);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // asSubclass below throws if the activity resolved here is not an AppActivity.
        ResolveInfo launcher = application.getPackageManager().resolveActivity(main, 0);
        main.setClassName(application, launcher.activityInfo.name);
        ActivityController<AppActivity> controller = (ActivityController<AppActivity>) Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(AppActivity.class), main).setup();
        // Runs work posted during start, such as the AdMob stub's load result.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startsResumedWithItsManagersAndStopsCleanly() throws Exception {
        ActivityController<AppActivity> controller = launch();
        AppActivity activity = controller.get();

        assertTrue(activity.getApplication() instanceof AnalyticsApplication);
        assertTrue(activity.isResumed());
        assertTrue(ChartboostManager.hasInterstitial() && ChartboostManager.hasRewardedVideo()
                && ChartboostManager.hasMoreApps());
        assertTrue(SupersonicManager.isRewardedVideoAvailable());
        // Nonzero means the keep-screen-on flag is set on the window.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals("integration checked for " + AppActivity.class.getName(),
                ShadowLog.getLogsForTag("IntegrationHelper").get(0).msg);

        // Runs the rest of the lifecycle so that code run on destroy is exercised too.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
