// Stand-in for the AdMob SDK's ad listener (see AdRequest): only the callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
