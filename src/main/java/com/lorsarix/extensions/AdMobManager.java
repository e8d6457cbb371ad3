package com.lorsarix.extensions;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one AdMob interstitial; the newest constructed instance is the one the static
 * showInterstitial uses.
 */
public class AdMobManager
{
	public static AdMobManager sharedInstance;

	private Activity activity;
	private InterstitialAd interstitial;
	private boolean loadFailed;

	private static final String TestDeviceId = "E0EA218C51161D2C4E04A3AA273CA0BD";

	public AdMobManager(Activity activity, String appKey)
	{
		sharedInstance = this;

		this.activity = activity;

		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(TestDeviceId).build(); // ONLY TEST

		// The first ad is requested here; each later one after the previous one is closed, or at the
		// next showInterstitial after a request failed.
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(appKey);
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				// Load the next interstitial.
				AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(TestDeviceId).build(); // ONLY TEST
				interstitial.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				loadFailed = true;
			}
		});
	}

	public static void showInterstitial()
	{
		if(sharedInstance != null)
		{
			Log.i("AdMobManager", "showInterstitial");
			sharedInstance.activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// If the ad has not finished loading, the call does nothing and nothing is
					// queued for later; if its request failed, a new one is made.
					if (sharedInstance.interstitial.isLoaded())
					{
						sharedInstance.interstitial.show();
					}
					else if (sharedInstance.loadFailed)
					{
						sharedInstance.loadFailed = false;
						sharedInstance.interstitial.loadAd(new AdRequest.Builder()
							.addTestDevice(TestDeviceId).build()); // ONLY TEST
					}
				}
			});
		}
	}
}
