package app.media.util.player;

import app.download.listeners.AudioPlayerHost;

/** The audio list's session: the screen whose player the play buttons drive. */
public class PlayerOwner implements AudioPlayerHost.Callback {
    public final PlayerActivity activity;

    public PlayerOwner(PlayerActivity activity) {
        this.activity = activity;
    }
}
