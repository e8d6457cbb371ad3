// Stand-in for the Chartboost SDK's delegate (see Chartboost): only the callbacks the app overrides.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
    }
}
