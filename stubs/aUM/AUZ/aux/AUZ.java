/** Stand-in for Glide's entry point under the short name the app calls; hands on to com.bumptech.glide.Glide. */
package aUM.AUZ.aux;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class AUZ {
    private AUZ() {
    }

    /** The request manager for context. */
    public static Manager AUZ(Context context) {
        return new Manager(Glide.with(context));
    }

    public static class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        /** Starts a load of url. */
        public Request CoY(String url) {
            return new Request(manager.load(url));
        }
    }

    public static class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        /** Loads into view. */
        public void PRn(ImageView view) {
            builder.into(view);
        }
    }
}
