/*
 * Drives the Supersonic mediation SDK for three ad units: offerwall, rewarded video and
 * interstitial. The constructor takes the SDK singleton and then, on the Cocos2d-x GL thread,
 * reads the device's advertising id. It uses that id as the user id to register this object as the
 * listener for all three units and to initialise them. Availability callbacks update the cached
 * flags that the static is…Available methods return. The static show methods use the most recently
 * constructed instance. Offerwall credits and rewarded-video rewards are forwarded to native code,
 * and the host activity must forward its resume, pause and destroy events.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SupersonicManager implements RewardedVideoListener, InterstitialListener, OfferwallListener
{
	private static final String Tag = "SupersonicManager";
	private static SupersonicManager sharedInstance;

	private Activity activity;
	private String appKey;
	private Supersonic mediationAgent;
	/**
	 * Starts false and changes only when the SDK reports through onVideoAvailabilityChanged, so it
	 * stays false until the SDK first reports availability.
	 */
	private boolean rewardedVideoAvailable;
	/**
	 * Set only by onInterstitialAvailability, starting from false.
	 */
	private boolean interstitialAdAvailable;

	public SupersonicManager(Activity activity, String appKey)
	{
		sharedInstance = this;

		this.activity = activity;
		this.appKey = appKey;
		this.rewardedVideoAvailable = false;
		this.interstitialAdAvailable = false;

		mediationAgent = SupersonicFactory.getInstance();

		// The advertising id is used as the user id for all ad units
		((Cocos2dxActivity)activity).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Reading the advertising id blocks and may not run on the main thread, which
					// is why this work is posted to the GL thread.
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(sharedInstance.activity);
					final String userId = adInfo.getId();

					mediationAgent.setOfferwallListener(SupersonicManager.sharedInstance);
					mediationAgent.initOfferwall(SupersonicManager.sharedInstance.activity, SupersonicManager.sharedInstance.appKey, userId);

					mediationAgent.setRewardedVideoListener(SupersonicManager.sharedInstance);
					mediationAgent.initRewardedVideo(SupersonicManager.sharedInstance.activity, SupersonicManager.sharedInstance.appKey, userId);

					mediationAgent.setInterstitialListener(SupersonicManager.sharedInstance);
					mediationAgent.initInterstitial(SupersonicManager.sharedInstance.activity, SupersonicManager.sharedInstance.appKey, userId);
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
				}
				catch (GooglePlayServicesRepairableException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				catch (GooglePlayServicesNotAvailableException e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	public static void showInterstitial()
	{
		sharedInstance.mediationAgent.showInterstitial();
	}

	/**
	 * Returns the flag cached from the last availability callback; the SDK is not queried here.
	 */
	public static boolean isInterstitialAvailable()
	{
		return sharedInstance.interstitialAdAvailable;
	}

	public static void showRewardedVideo()
	{
		sharedInstance.mediationAgent.showRewardedVideo();
	}

	public static boolean isRewardedVideoAvailable()
	{
		return sharedInstance.rewardedVideoAvailable;
	}

	public static void showOfferwall()
	{
		sharedInstance.mediationAgent.showOfferwall();
	}

	/**
	 * Unlike the other two units, offerwall availability is asked from the SDK directly, not read
	 * from a cached flag.
	 */
	public static boolean isOfferwallAvailable()
	{
		return sharedInstance.mediationAgent.isOfferwallAvailable();
	}

	/**
	 * The null check keeps the lifecycle forwarding working even when the SDK instance could not
	 * be obtained.
	 */
	public void onResume()
	{
		if(mediationAgent != null)
		{
			mediationAgent.onResume(activity);
		}
	}

	public void onPause()
	{
		if(mediationAgent != null)
		{
			mediationAgent.onPause(activity);
		}
	}

	public void onDestroy()
	{
		if(mediationAgent != null)
		{
			mediationAgent.release(activity);
		}
	}

	/**
	 * Offerwall
	 */
	@Override
	public void onOfferwallInitSuccess()
	{
	}

	@Override
	public void onOfferwallInitFail(SupersonicError supersonicError)
	{
	}

	@Override
	public void onGetOfferwallCreditsFail(SupersonicError supersonicError)
	{
	}

	@Override
	public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag)
	{
		// Returns true only when an instance exists and the credits were passed on; otherwise it
		// returns false.
		boolean result = false;
		if(sharedInstance != null)
		{
			result = true;
			// Only the credits from this event are forwarded; totalCredits and totalCreditsFlag
			// are not used.
			nativeSonicRewardOfferwall(credits);
		}
		return result;
	}

	@Override
	public void onOfferwallOpened()
	{
	}

	@Override
	public void onOfferwallClosed()
	{
		// Closing the offerwall asks the SDK for the user's credits, so anything earned while it
		// was open can be reported through the credit callbacks.
		sharedInstance.mediationAgent.getOfferwallCredits();
	}

	@Override
	public void onOfferwallShowFail(SupersonicError supersonicError)
	{
	}

	/**
	 * RewardedVideo
	 */
	@Override
	public void onRewardedVideoInitSuccess()
	{
	}

	@Override
	public void onRewardedVideoInitFail(SupersonicError supersonicError)
	{
	}

	@Override
	public void onRewardedVideoShowFail(SupersonicError supersonicError)
	{
	}

	@Override
	public void onRewardedVideoAdOpened()
	{
	}

	@Override
	public void onRewardedVideoAdClosed()
	{
	}

	@Override
	public void onVideoAvailabilityChanged(boolean available)
	{
		Log.i(Tag, String.format("onVideoAvailabilityChanged: available = %b", available));
		rewardedVideoAvailable = available;
	}

	@Override
	public void onVideoStart()
	{
	}

	@Override
	public void onVideoEnd()
	{
	}

	@Override
	public void onRewardedVideoAdRewarded(final Placement placement)
	{
		Log.i(Tag, "onRewardedVideoAdRewarded");
		// The amount is read from the placement on the callback's own thread, and only the int is
		// captured for the GL-thread task. That way native code receives the reward on the game's
		// thread.
		final int rewardAmount = placement.getRewardAmount();

		((Cocos2dxActivity)activity).runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				nativeSonicReward(rewardAmount);
			}
		});
	}

	/**
	 * Interstitial
	 */
	@Override
	public void onInterstitialInitSuccess()
	{
	}

	@Override
	public void onInterstitialInitFail(SupersonicError supersonicError)
	{
	}

	@Override
	public void onInterstitialShowSuccess()
	{
	}

	@Override
	public void onInterstitialShowFail(SupersonicError supersonicError)
	{
	}

	@Override
	public void onInterstitialAvailability(boolean available)
	{
		Log.i(Tag, String.format("onInterstitialAvailability: available = %b", available));
		// The cached value here is what isInterstitialAvailable later returns.
		interstitialAdAvailable = available;
	}

	@Override
	public void onInterstitialAdClicked()
	{
	}

	@Override
	public void onInterstitialAdClosed()
	{
	}

	public static native void nativeSonicRewardOfferwall(int amount);
	public static native void nativeSonicReward(int amount);
}
