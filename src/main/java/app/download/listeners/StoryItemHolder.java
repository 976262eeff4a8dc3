package app.download.listeners;

import android.content.Context;

/** A page's video found by FbVideoDownloader: what its result rows save and under which name. */
public class StoryItemHolder {
    public final Context context;
    public final String name;
    public final String username;
    public final String url;

    public StoryItemHolder(Context context, String name, String username, String url) {
        this.context = context;
        this.name = name;
        this.username = username;
        this.url = url;
    }
}
