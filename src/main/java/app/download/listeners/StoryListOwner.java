package app.download.listeners;

import android.content.Context;

/** The owner of a list of saved files: the screen its rows open things from. */
public class StoryListOwner {
    public final Context context;

    public StoryListOwner(Context context) {
        this.context = context;
    }
}
