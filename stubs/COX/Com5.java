/** Stand-in for OkHttp's URL under the short name the app calls; hands on to okhttp3.HttpUrl. */
package COX;

import okhttp3.HttpUrl;

public class Com5 {
    public final HttpUrl url;

    public Com5(HttpUrl url) {
        this.url = url;
    }

    public static Builder aux() {
        return new Builder();
    }

    public static class Builder {
        private HttpUrl parsed;

        /** Parses url, resolved against base when base is not null. */
        public Builder auX(Com5 base, String url) {
            parsed = base == null ? HttpUrl.get(url) : base.url.resolve(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + url);
            }
            return this;
        }

        /** Builds the URL. */
        public Com5 Aux() {
            return new Com5(parsed);
        }
    }
}
