/*
 * Opens a tapped gallery file in a viewer that is chosen by the suffix of the model's URI, while
 * the file actually opened comes from the separate file field. Videos start VideoPlayActivity with
 * the file's absolute path in the "videourl" extra. Images go to any app that handles a VIEW
 * intent, through a FileProvider content URI. The owner's context is used to start activities,
 * read strings and show toasts.
 */
package app.download.listeners;

import app.util.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloader.allvideos.R;
import com.downloader.allvideos.activities.VideoPlayActivity;
import com.downloader.allvideos.models.GalleryModel;

import java.io.File;

public class GalleryFileClickListener implements View.OnClickListener {
    public final GalleryModel model;
    public final File file;
    public final StoryListOwner owner;

    public GalleryFileClickListener(StoryListOwner aStoryListOwner, GalleryModel aModel, File aFile) {
        this.owner = aStoryListOwner;
        this.model = aModel;
        this.file = aFile;
    }

    @Override
    public void onClick(View view) {
        // The choice rests only on the URI string's suffix and is case-sensitive. A ".MP4" file,
        // or any type other than .mp4, .jpg and .png, does nothing on click.
        if (model.getUri().toString().endsWith(".mp4")) {
            try {
                // The player receives a plain filesystem path, not a content URI, and any
                // exception from starting it is caught below.
                owner.context.startActivity(new Intent(owner.context, VideoPlayActivity.class).putExtra("videourl", this.file.getAbsolutePath()));
            } catch (Exception e) {
                AppUtils.showToast(owner.context, this.owner.context.getResources().getString(R.string.somth_video_wrong));
                Log.e("Errorisnewis", e.getMessage());
            }
        } else if (model.getUri().toString().endsWith(".jpg") || model.getUri().toString().endsWith(".png")) {
            // The authority is the package name plus ".provider", and the file must sit under a
            // path that provider exposes, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(owner.context, this.owner.context.getApplicationContext().getPackageName() + ".provider", this.file);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // These grants let the receiving viewer open the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The wildcard type lets one intent match image viewers for both .jpg and .png.
            intent.setDataAndType(uri, "image/*");
            try {
                owner.context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // Only the case where no installed app handles the intent is caught here.
                Toast.makeText(this.owner.context, R.string.noApp_f, Toast.LENGTH_LONG).show();
            }
        }
    }
}
