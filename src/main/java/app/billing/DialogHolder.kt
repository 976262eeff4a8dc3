package app.billing

import com.downloader.allvideos.activities.MainActivity

/** Owner of DismissRunnable: the activity whose progress dialog it closes. */
class DialogHolder(val activity: MainActivity) {

    /** Owner of NestedDismissRunnable. */
    class ResponseCallback(val holder: DialogHolder)
}
