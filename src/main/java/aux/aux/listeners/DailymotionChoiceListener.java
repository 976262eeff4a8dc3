/*
 * Dialog click handler that downloads the picked URL from the given list as a timestamped .mp4
 * with a Dailymotion_ prefix.
 */
package aux.aux.listeners;

import android.content.DialogInterface;

import com.downloader.allvideos.webservices.DownloadVideosMain;

import java.util.ArrayList;

import app.media.util.AppHelper;

public class DailymotionChoiceListener implements DialogInterface.OnClickListener{
    public final ArrayList choices;

    public DailymotionChoiceListener(DownloadVideosMain.UrlChoices urlChoices, ArrayList arrayList) {
        choices = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row's index into choices, and every entry must be a String for the
        // cast to succeed.
        AppHelper.downloadMedia(DownloadVideosMain.context, (String) choices.get(which), "Dailymotion_" + System.currentTimeMillis(), ".mp4");
    }
}
