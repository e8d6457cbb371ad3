// Stand-in for the Supersonic SDK's integration check (see sdk/SupersonicFactory): it logs which
// activity it checked.
package com.supersonic.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "integration checked for " + activity.getClass().getName());
    }
}
