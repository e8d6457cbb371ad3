// Stand-in for Google Play services' exception (see AdvertisingIdClient): Play services needs repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
