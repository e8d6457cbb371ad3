// Stand-in for the AdMob SDK's ad listener (see AdRequest): only the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    /** Error codes: 1 invalid request, 2 network error. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
