/*
 * Robolectric tests of IAPManager's product details, purchase and consume results, as they reach
 * the native game through NativeCalls. The billing service bound at launch lists only gems_100,
 * refuses every buy and owns nothing, so the success path is driven by calling the manager's
 * billing callbacks directly.
 */
package com.drarara.towerdefenseisiswar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lorsarix.extensions.IAPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IAPJobsTest {

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = StartTest.launch().get();
    }

    @Test
    public void requestDetailsReportsListedAndMissingProducts() {
        IAPManager.requestDetails("gems_100");
        IAPManager.requestDetails("unknown");

        // gems_100 is listed at 990000 micros, which is 0.99 and shown as 0.99 USD; an unlisted id
        // gives false, 0.0 and empty strings.
        assertEquals(Arrays.asList("details true|0.99|0.99 USD|gems_100|A bag of gems|100 gems|USD",
                "details false|0.0||unknown|||"), NativeCalls.calls);
    }

    @Test
    public void purchaseRefusedByTheStoreReportsTheLibrarysError() {
        IAPManager.purchase("gems_100");

        // The store answers with response code 1, yet 101 is expected, a code from the library
        // rather than the store.
        assertEquals(Collections.singletonList("purchase result:fail,errorcode:101"), NativeCalls.calls);
    }

    @Test
    public void purchaseResultsReachTheGameAsKeyValuePairs() throws Exception {
        // The manager is held in the activity's private field iap.
        IAPManager iap = ReflectionHelpers.getField(activity, "iap");
        PurchaseInfo info = new PurchaseInfo("{\"orderId\":\"GPA.1\",\"productId\":\"gems_100\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"tok\"}", "sig");
        TransactionDetails details = new TransactionDetails(info);

        iap.onProductPurchased("gems_100", details);
        iap.onProductPurchased("gems_100", null);
        iap.onBillingError(6, new IllegalStateException("boom"));

        // Null details give an empty result after the prefix; purchaseTime is read back from
        // details so the test does not fix its format.
        assertEquals(Arrays.asList("purchase result:ok,id:gems_100,productId:gems_100,orderId:GPA.1,purchaseToken:tok,"
                        + "purchaseTime:" + details.purchaseTime + ",purchaseInfo.signature:sig",
                "purchase ", "purchase result:fail,errorcode:6,errormsg:boom"), NativeCalls.calls);
    }

    @Test
    public void consumeWithNothingOwnedConsumesNothing() {
        IAPManager.consume("gems_100");

        // The store lists no purchases and answers any consume with code 8, not owned.
        assertTrue(NativeCalls.calls.isEmpty());
    }

    @Test
    public void onlyBillingsRequestCodeGoesToBilling() {
        Intent canceled = new Intent().putExtra("RESPONSE_CODE", 1);

        activity.onActivityResult(1, Activity.RESULT_CANCELED, canceled);
        // Only request code 32459 is passed to billing, which reads RESPONSE_CODE 1 from the
        // intent.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, canceled);

        assertEquals(Collections.singletonList("purchase result:fail,errorcode:1"), NativeCalls.calls);
    }
}
