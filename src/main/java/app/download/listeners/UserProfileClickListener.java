/*
 * Opens BulkDownloaderProfileActivity for the tapped user, starting it from the adapter's context
 * with the username and pk as extras.
 */
package app.download.listeners;

import android.content.Intent;
import android.view.View;

import com.downloader.allvideos.activities.BulkDownloaderProfileActivity;
import com.downloader.allvideos.models.bulkdownloader.UserUser;

public class UserProfileClickListener implements View.OnClickListener {

    public final UserAdapter parent;
    public final UserUser user;

    public UserProfileClickListener(UserAdapter parent, UserUser user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(parent.context, BulkDownloaderProfileActivity.class);
        intent.putExtra("username", user.username);
        // The pk is stored under the key "pkid", not "pk".
        intent.putExtra("pkid", user.pk);
        parent.context.startActivity(intent);

    }
}
