/*
 * On a tap, passes the row position fixed at creation and the host's user at that position to the
 * host's userStoryListener.
 */
package app.download.listeners;

import android.view.View;

public class UserStoryClickListener implements View.OnClickListener {
    public final StoryListHost host;
    public final int position;

    public UserStoryClickListener(StoryListHost storyListHost, int i) {
        this.host = storyListHost;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        System.out.println("response1122ff334455:   workingggg");

        host.userStoryListener.onclickUserStoryListeItem(position, host.users.get(position));
    }
}
