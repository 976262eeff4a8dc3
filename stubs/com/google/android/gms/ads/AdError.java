/** Stand-in for Google Mobile Ads' ad error (not served by a registry). */
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message, String domain) {
    }
}
