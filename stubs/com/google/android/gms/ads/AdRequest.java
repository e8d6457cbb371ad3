// Stand-in for the AdMob SDK, an ad service that is not rebuilt here: only the members the app
// calls. A request carries nothing, since there is no ad network to send it to.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignored here, while AdMob registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
