/*
 * Connects the game to in-app billing through a BillingProcessor that is created with the license
 * key and uses this object as its result handler. The static requestDetails, purchase and consume
 * calls act on the most recently constructed instance and do nothing if there is none. Product
 * details go back to native code through nativeResultDetails. Purchase outcomes and billing errors
 * go back through nativeResultPurchase as a single comma-separated "key:value" string. The
 * activity must forward onActivityResult so purchases can complete, and onDestroy so the processor
 * is released.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public class IAPManager implements BillingProcessor.IBillingHandler
{
	private static final String LOG_TAG = "id_inapp";
	private static IAPManager sharedInstance;

	private Activity activity;
	private BillingProcessor billingProcessor;
	private String licenseKey;
	private boolean readyToPurchase = false;

  public IAPManager(Activity activity, String licenseKey)
	{
		sharedInstance = this;

		this.activity = activity;
		this.licenseKey = licenseKey;

		this.billingProcessor = new BillingProcessor(activity, licenseKey, this);
    }

	public void onDestroy() 
	{
        if (sharedInstance != null)
		{
            if (this.billingProcessor != null)
			{
				this.billingProcessor.release();
			}
        }
    }

    /**
     * Answers synchronously: either the listing details or a failure result is sent before the
     * method returns. If there is no instance, or an exception is thrown, nothing is sent.
     */
    public static void requestDetails(String productID)
	{
    	Log.i("IAPManager", "requestDetails: productId = " + productID);
    	try
		{
			if (sharedInstance != null)
			{
				final SkuDetails productDetails = sharedInstance.billingProcessor.getPurchaseListingDetails(productID);
				if (productDetails != null)
				{
					nativeResultDetails(true, productDetails.priceValue.floatValue(), productDetails.priceText,
						productDetails.productId, productDetails.description, productDetails.title, productDetails.currency);
				}
				else
				{
					// The failure result keeps the requested product id and uses a 0 price and
					// empty strings, so native code can still tell which request failed.
					nativeResultDetails(false, 0.0f, "", productID, "", "", "");
				}
			}
		}
		catch (Exception e)
		{
		}
    }

	/**
	 * The outcome is not returned here; it arrives later through onProductPurchased or
	 * onBillingError.
	 */
	public static void purchase(String productID)
	{
		Log.i("IAPManager", "purchase: productId = " + productID);

		if ((sharedInstance != null) && (sharedInstance.billingProcessor != null))
		{
			sharedInstance.billingProcessor.purchase(sharedInstance.activity, productID);
		}
	}

	public static void consume(String productId)
	{
		Log.i("IAPManager", "comsume: productId = " + productId);
		if ((sharedInstance != null) && (sharedInstance.billingProcessor != null))
		{
			sharedInstance.billingProcessor.consumePurchase(productId);
		}
	}

	@Override
	public void onBillingInitialized() 
	{
		Log.d("IAPManager", "onBillingInitialized");
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) 
	{
		Log.i("IAPManager", "onProductPurchased: productId = " + productId);

		if (sharedInstance != null)
		{
			// For product "coins" the result reads
			// "result:ok,id:coins,productId:coins,orderId:…,purchaseToken:…,purchaseTime:…", and
			// the signature is added only when one is present.
			String str = new String();
			if (details != null && productId != null) 
			{
				str += "result:ok";
				str += ",id:" + productId;
				str += ",productId:" + details.productId;
				str += ",orderId:" + details.orderId;
				str += ",purchaseToken:" + details.purchaseToken;
				str += ",purchaseTime:" + details.purchaseTime;
				if (details.purchaseInfo != null)
				{
					if (details.purchaseInfo.signature != null)
					{
						str += ",purchaseInfo.signature:" + details.purchaseInfo.signature;
					}
				}
			}
	        // If details or productId is null, the string stays empty and an empty string is sent.
	        nativeResultPurchase(str);
		}
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) 
	{
		Log.i("IAPManager", "onBillingError: errorCode = " + errorCode);

		if (sharedInstance != null)
		{
			// Error code 3 with a message gives "result:fail,errorcode:3,errormsg:…", and the
			// errormsg part is left out when error is null. Native code tells this from a purchase
			// by its "result:" prefix.
			String str = new String();
			str += "result:fail";
			str += ",errorcode:" + errorCode;
			if (error != null)
			{
				str += ",errormsg:" + error.getMessage();
			}
	        nativeResultPurchase(str);
		}
	}

	@Override
	public void onPurchaseHistoryRestored() 
	{
		if(sharedInstance == null)
		{
			return;
		}
	}
	
	/**
	 * Returns true when the billing processor recognised and handled the request; returns false
	 * otherwise, so the activity can deal with the result itself.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.i("IAPManager", String.format("onActivityResult: requestCode = %d requestCode %d", requestCode, resultCode));
		if ((sharedInstance != null) && (billingProcessor != null))
		{
			return billingProcessor.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	/**
	 * Native
	 */
	private static native void nativeResultDetails(boolean success, float valueTotal, final String valueLocal, final String productID, final String description, final String title, final String currency);

	private static native void nativeResultPurchase(final String result);
}
