// Stand-in for the Supersonic SDK's offerwall callbacks (see SupersonicFactory).
package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

public interface OfferwallListener {

    void onOfferwallInitSuccess();

    void onOfferwallInitFail(SupersonicError supersonicError);

    void onGetOfferwallCreditsFail(SupersonicError supersonicError);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallOpened();

    void onOfferwallClosed();

    void onOfferwallShowFail(SupersonicError supersonicError);
}
