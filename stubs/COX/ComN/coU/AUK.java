/** Stand-in for OkHttp's call under the short name the app calls; hands on to okhttp3.Call. */
package COX.ComN.coU;

import COX.CoMR;
import java.io.IOException;
import okhttp3.Call;

public class AUK {
    public final Call call;

    public AUK(Call call) {
        this.call = call;
    }

    /** Executes the call. */
    public CoMR aUx() throws IOException {
        return new CoMR(call.execute());
    }
}
