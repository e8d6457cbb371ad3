// Stand-in for the Play Store's in-app billing service, a host that can't be had here. It answers
// from the product listing that whoever sets up the device fills, and nothing is ever paid: a buy
// request is canceled and nothing is owned.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InAppBillingService extends IInAppBillingService.Stub {

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Map<String, JSONObject> listing = new HashMap<>();

    /** Lists an in-app product in the store. */
    public void listProduct(String productId, String title, String description, long priceMicros, String currency) {
        try {
            listing.put(productId, new JSONObject()
                    .put("productId", productId)
                    .put("type", "inapp")
                    .put("title", title)
                    .put("description", description)
                    .put("price", String.format(Locale.US, "%.2f %s", priceMicros / 1e6, currency))
                    .put("price_amount_micros", priceMicros)
                    .put("price_currency_code", currency));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Only inapp is supported in this stub; the real service also reports subs as supported.
        return "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        List<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if ("inapp".equals(type) && ids != null) {
            for (String id : ids) {
                if (listing.containsKey(id)) {
                    details.add(listing.get(id).toString());
                }
            }
        }
        Bundle result = response(RESULT_OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        // Every buy is refused with code 1 and no BUY_INTENT, whereas the real service returns OK
        // with a PendingIntent for the purchase flow.
        return response(RESULT_USER_CANCELED);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = response(RESULT_OK);
        // Always empty, whereas the real service lists the items the user owns.
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return result;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Any token gives code 8, unlike the real service, which consumes an owned purchase and
        // returns OK.
        return RESULT_ITEM_NOT_OWNED;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
            String type, String developerPayload) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
            String developerPayload, Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
            Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
