/*
 * Click handler that starts the activity's pending request with a cookie. If the stored session
 * has a usable user_id, it sends ds_user_id and sessionid from that session. Otherwise it falls
 * back to AppUtils.defaultCookie. Any exception while reading the session or starting the request
 * closes the progress dialog and shows the error_occ toast, so the spinner is not left open.
 */
package app.billing

import app.util.AppUtils
import app.util.SessionManager
import android.content.DialogInterface
import com.downloader.allvideos.R
import com.downloader.allvideos.activities.MainActivity

class LoginClickListener(val activity: MainActivity, val request: String) :
    DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int)
            {
                try
                {
                    System.err.println("workkkkkkkkk 4");
                    var map = SessionManager(activity).readSession();
                    // A user_id that is missing, empty or equal to oopsDintWork counts as no
                    // login, so the default cookie is used.
                    if (map != null && map.get("user_id") != null && !map.get("user_id")!!
                            .equals("oopsDintWork") && !map.get("user_id")!!
                            .equals(""))
                    {
                        System.err.println("workkkkkkkkk 5.2");
                        activity.requestWithUserCookie(
                            request,
                            "ds_user_id=" + map.get("user_id")
                                    + "; sessionid=" + map.get("session_id"));
                    }
                    else
                    {
                        System.err.println("workkkkkkkkk 4.5");
                        activity.requestWithDefaultCookie(request, AppUtils.defaultCookie);
                    }
                }
                catch (e: Exception)
                {
                    activity.progressDialog.dismiss();
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppUtils.showToast(activity, activity.getString(R.string.error_occ));
                }
            }
    }
