/** Stand-in for OkHttp's request under the short name the app calls; hands on to okhttp3.Request. */
package COX;

import java.util.Map;
import okhttp3.Request;
import okhttp3.RequestBody;

public class COH1 {
    public final Request request;

    public COH1(Com5 url, String method, PrK headers, RequestBody body, Map<Class<?>, Object> tags) {
        this(new Request(url.url, method, headers.headers, body, tags));
    }

    COH1(Request request) {
        this.request = request;
    }

    public static Builder aux() {
        return new Builder();
    }

    public static class Builder {
        private final Request.Builder builder = new Request.Builder();

        /** Sets the URL. */
        public Builder AUK(String url) {
            builder.url(url);
            return this;
        }

        /** Sets the method and body (body may be null). */
        public Builder auX(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        /** Adds a header. */
        public Builder aux(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** Builds the request. */
        public COH1 Aux() {
            return new COH1(builder.build());
        }
    }
}
