/*
 * Video lifecycle callback whose end-of-video handler only defers to the superclass.
 */
package app.main.support.helpers;

import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
