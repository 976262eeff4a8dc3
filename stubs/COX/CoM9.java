/** Stand-in for OkHttp's client under the short name the app calls; hands on to okhttp3.OkHttpClient. */
package COX;

import COX.ComN.coU.AUK;
import okhttp3.OkHttpClient;

public class CoM9 {
    private final OkHttpClient client;

    public CoM9() {
        this.client = new OkHttpClient();
    }

    public CoM9(OkHttpClient.Builder builder) {
        this.client = builder.build();
    }

    /** A fresh client builder. */
    public OkHttpClient.Builder aux() {
        return new OkHttpClient.Builder();
    }

    /** A new call for the request. */
    public AUK Aux(COH1 request) {
        return new AUK(client.newCall(request.request));
    }
}
