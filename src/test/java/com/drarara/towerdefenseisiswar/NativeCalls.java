/*
 * Robolectric shadows that replace the native methods of IAPManager, ChartboostManager and
 * SupersonicManager, each turning its arguments into one string appended to the shared calls list,
 * so tests can compare what reached the game with a plain list.
 */
package com.drarara.towerdefenseisiswar;

import com.lorsarix.extensions.ChartboostManager;
import com.lorsarix.extensions.IAPManager;
import com.lorsarix.extensions.SupersonicManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Records what reaches the absent native game, in the order it arrives. */
public class NativeCalls {

    /**
     * Static, so it outlives each test; StartTest.launch clears it.
     */
    static final List<String> calls = new ArrayList<>();

    @Implements(IAPManager.class)
    public static class IAP {

        @Implementation
        protected static void nativeResultDetails(boolean success, float valueTotal, String valueLocal,
                String productID, String description, String title, String currency) {
            // Empty strings leave adjacent bars, and the float prints as Java renders it, such as
            // 0.99 or 0.0.
            calls.add("details " + success + "|" + valueTotal + "|" + valueLocal + "|" + productID + "|"
                    + description + "|" + title + "|" + currency);
        }

        @Implementation
        protected static void nativeResultPurchase(String result) {
            // An empty result leaves just the prefix and its trailing space.
            calls.add("purchase " + result);
        }
    }

    @Implements(ChartboostManager.class)
    public static class Ads {

        @Implementation
        protected static void nativeReward(String location, int amount) {
            calls.add("reward " + location + " " + amount);
        }
    }

    @Implements(SupersonicManager.class)
    public static class Sonic {

        @Implementation
        protected static void nativeSonicReward(int amount) {
            calls.add("sonic reward " + amount);
        }

        @Implementation
        protected static void nativeSonicRewardOfferwall(int amount) {
            calls.add("offerwall " + amount);
        }
    }
}
