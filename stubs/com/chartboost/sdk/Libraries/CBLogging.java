// Stand-in for the Chartboost SDK's logging levels (see Chartboost): only the level the app sets.
package com.chartboost.sdk.Libraries;

public class CBLogging {

    public enum Level {
        ALL
    }
}
