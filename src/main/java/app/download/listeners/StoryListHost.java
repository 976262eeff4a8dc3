package app.download.listeners;

import com.downloader.allvideos.models.bulkdownloader.UserUser;

import java.util.List;

/** Owner of UserStoryClickListener: the listed users and who hears of a tapped one. */
public class StoryListHost {
    public List<UserUser> users;
    public Listener userStoryListener;

    public interface Listener {
        void onclickUserStoryListeItem(int position, UserUser user);
    }
}
