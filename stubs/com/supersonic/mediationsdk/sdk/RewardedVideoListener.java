// Stand-in for the Supersonic SDK's rewarded video callbacks (see SupersonicFactory).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public interface RewardedVideoListener {

    void onRewardedVideoInitSuccess();

    void onRewardedVideoInitFail(SupersonicError supersonicError);

    void onRewardedVideoShowFail(SupersonicError supersonicError);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onVideoAvailabilityChanged(boolean available);

    void onVideoStart();

    void onVideoEnd();

    void onRewardedVideoAdRewarded(Placement placement);
}
