/*
 * Binds a list of SongInfo entries to item_file rows, giving each row the file name and a play
 * button. Each bind attaches a new PlayButtonClickListener that holds this adapter, the row's
 * holder, the song and its position, so the click handler can reach both the session and the list.
 * The list is kept by reference rather than copied, so its current size is what getItemCount
 * reports.
 */
package app.download.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.SongInfo;

import java.util.List;

/** The audio list: one row per saved audio file, each with its play/stop button. */
public class AudioPlayerHost extends RecyclerView.Adapter<AudioPlayerHost.Holder> {

    /** Who plays the files (PlayerOwner); with none, the buttons do nothing. */
    public Callback session;
    public final List<SongInfo> songs;

    public AudioPlayerHost(Callback session, List<SongInfo> songs) {
        this.session = session;
        this.songs = songs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SongInfo info = songs.get(position);
        holder.name.setText(info.name);
        // The button is made visible and reset to the play label on every bind, because a recycled
        // row can still carry the label or visibility of the row it showed before.
        holder.button.setVisibility(View.VISIBLE);
        holder.button.setText(R.string.play);
        holder.button.setOnClickListener(new PlayButtonClickListener(this, holder, info, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public interface Callback {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final Button button;

        /**
         * Looks up the name and button views once per inflated row, so binding does no lookups.
         */
        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.file_name);
            button = view.findViewById(R.id.file_primary);
        }
    }
}
