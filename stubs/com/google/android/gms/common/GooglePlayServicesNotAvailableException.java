// Stand-in for Google Play services' exception (see AdvertisingIdClient): Play services is missing.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
