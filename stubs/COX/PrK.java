/** Stand-in for OkHttp's headers under the short name the app calls; hands on to okhttp3.Headers. */
package COX;

import okhttp3.Headers;

public class PrK {
    public final Headers headers;

    /** namesAndValues alternates names and values; the second argument is unused. */
    public PrK(String[] namesAndValues, Object unused) {
        this.headers = Headers.of(namesAndValues);
    }
}
