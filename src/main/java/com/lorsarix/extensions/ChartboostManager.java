/*
 * Wraps the Chartboost SDK for the game, starting it and checking for or showing the interstitial,
 * rewarded video and more-apps ads at the "Default" location. The constructor starts the SDK with
 * the app id and signature and registers this object as its delegate. The host activity must then
 * forward its lifecycle and back-button events to the instance methods. The static show methods
 * either show an ad that is already cached or start caching one, and completed rewarded videos are
 * passed on to native code.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ChartboostManager extends ChartboostDelegate
{
	private static final String Tag = "ChartboostManager";
	private static ChartboostManager sharedInstance;

	private Activity activity;

	public ChartboostManager(Activity activity, String appId, String appSignature)
	{
		sharedInstance = this;

		this.activity = activity;

		Chartboost.startWithAppId(activity, appId, appSignature);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(this);
		Chartboost.onCreate(activity);
	}

	public void onDestroy()
	{
		Chartboost.onDestroy(activity);
	}

	public void onPause()
	{
		Chartboost.onPause(activity);
	}

	public void onResume()
	{
		Chartboost.onResume(activity);
	}

	public void onStart ()
	{
		Chartboost.onStart(activity);
		// Caching all three ad types on start means the later has/show checks can find an ad ready
		// without waiting for a load.
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheMoreApps("Default");
		Chartboost.cacheRewardedVideo("Default");
	}

	public void onStop()
	{
		Chartboost.onStop(activity);
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward)
	{
		// The location and the reward amount from the SDK are passed to native code unchanged.
		nativeReward(location, reward);
	}

	@Override
	public void didCacheRewardedVideo(String location)
	{
		Log.i(Tag, String.format("didCacheRewardedVideo: location = %s", location));
	}

	@Override
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
	{
		Log.i(Tag, String.format("didFailToLoadRewardedVideo: location = %s erorr = %s", location, error));
	}

	/**
	 * Returns the SDK's answer, so the activity knows whether Chartboost consumed the back press
	 * or it should handle it itself.
	 */
	public boolean onBackPressed()
	{
		return Chartboost.onBackPressed();
	}

	public static boolean hasInterstitial()
	{
		return Chartboost.hasInterstitial("Default");
	}

	public static boolean hasRewardedVideo()
	{
		return Chartboost.hasRewardedVideo("Default");
	}

	public static boolean hasMoreApps()
	{
		return Chartboost.hasMoreApps("Default");
	}

	/**
	 * Shows the cached interstitial if there is one; otherwise starts caching one.
	 * Returns whether an interstitial was shown.
	 */
	public static boolean showInterstitial()
	{
		if(hasInterstitial())
		{
			Chartboost.showInterstitial("Default");
			return true;
		}

		Chartboost.cacheInterstitial("Default");
		return false;
	}

	/**
	 * Works like showInterstitial: when nothing is cached it starts caching and returns false, so
	 * a caller that retries later may find a video ready.
	 */
	public static boolean showRewardedVideo()
	{
		if(hasRewardedVideo())
		{
			Chartboost.showRewardedVideo("Default");
			return true;
		}

		Chartboost.cacheRewardedVideo("Default");
		return false;
	}

	public static boolean showMoreApps()
	{
		if(hasMoreApps())
		{
			Chartboost.showMoreApps("Default");
			return true;
		}

		Chartboost.cacheMoreApps("Default");
		return false;
	}

	private static native void nativeReward(String location, int amount);
}
