/** Stand-in for OkHttp's response under the short name the app calls; reads okhttp3.Response. */
package COX;

import okhttp3.Response;

public class CoMR {
    /** Status code. */
    public final int NuE;
    /** Body, or null when the response has none. */
    public final cOME nuY;

    public CoMR(Response response) {
        this.NuE = response.code();
        this.nuY = response.body() == null ? null : new cOME(response.body());
    }
}
