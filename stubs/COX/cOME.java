/** Stand-in for OkHttp's response body under the short name the app calls; hands on to okhttp3.ResponseBody. */
package COX;

import java.io.IOException;
import java.io.InputStream;
import okhttp3.ResponseBody;

public class cOME {
    public final ResponseBody body;

    public cOME(ResponseBody body) {
        this.body = body;
    }

    /** The body as text. */
    public String cOP() throws IOException {
        return body.string();
    }

    public void close() {
        body.close();
    }

    /** The body's source. */
    public Source AUK() {
        return new Source(body);
    }

    public static class Source {
        private final ResponseBody body;

        Source(ResponseBody body) {
            this.body = body;
        }

        /** The body as a byte stream. */
        public InputStream aUM() {
            return body.byteStream();
        }
    }
}
