/*
 * Lists user profiles as rows showing a Glide-loaded picture, full name, username, and verified
 * and private badges. Binding attaches a UserProfileClickListener that receives this adapter and
 * the row's user. The list is kept by reference and must not be null, because the row count reads
 * its size directly.
 */
package app.download.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.downloader.allvideos.R;
import com.downloader.allvideos.models.bulkdownloader.UserUser;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    /**
     * The list is stored as passed, not copied, so later changes need a RecyclerView notify to
     * show.
     */
    public List<UserUser> users;
    public Context context;

    public UserAdapter(List<UserUser> usuarios, Context context) {
        this.users = usuarios;
        this.context = context;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while image loading uses the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_row_bulk_downloader_layout, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        UserUser usuario = users.get(position);
        System.out.println("fhjsdfjks "+usuario.is_verified);
        Glide.with(context).load(usuario.profile_pic_url).into(holder.profileImage);

        holder.nameText.setText(usuario.fullName);
        holder.detailText.setText(usuario.username);
        // Both badges are set in both directions because holders are recycled, and a stale badge
        // would otherwise stay visible.
        if (usuario.is_verified == false) {
            holder.verifiedIcon.setVisibility(View.GONE);
        } else {
            holder.verifiedIcon.setVisibility(View.VISIBLE);
        }
        if (usuario.is_private == false) {
            holder.privateIcon.setVisibility(View.GONE);
        } else {
            holder.privateIcon.setVisibility(View.VISIBLE);
        }

        // Configurar el clic en la fila
        holder.rowLayout.setOnClickListener(new UserProfileClickListener(this, usuario));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike a guarded count, so a null list throws.
        return users.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter and only caches the row's views.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView privateIcon;
        public ImageView verifiedIcon;
        public RoundedImageView profileImage;
        public TextView nameText;
        public TextView detailText;
        public LinearLayout rowLayout;

        public UserViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.row_search_lay);
            profileImage = itemView.findViewById(R.id.row_search_imageview);
            privateIcon = itemView.findViewById(R.id.row_search_private_imageview);
            nameText = itemView.findViewById(R.id.row_search_name_textview);
            verifiedIcon = itemView.findViewById(R.id.row_search_approved_imageview);
            detailText = itemView.findViewById(R.id.row_search_detail_textview);
        }
    }
}
