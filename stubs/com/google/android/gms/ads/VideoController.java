/** Stand-in for Google Mobile Ads' video controller (not served by a registry). */
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
