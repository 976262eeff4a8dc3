/** Stand-in for Play Billing's product-details query under the short name the app calls; answers one SkuDetails per requested sku. */
package aUM.Aux.aux.aux;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONObject;

/**
 * Makes each SkuDetails from sku and type alone, asking no service, and always posts OK.
 */
public class NUL implements Callable<Void> {
    private final coU_2 client;
    private final String type;
    private final List<nUR> params;
    private final CoB_2 listener;

    public NUL(coU_2 client, String type, List<nUR> params, CoB_2 listener) {
        this.client = client;
        this.type = type;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List<SkuDetails> list = new ArrayList<>();
        for (nUR param : params) {
            list.add(new SkuDetails(new JSONObject().put("productId", param.sku).put("type", type).toString()));
        }
        client.Aux().post(() -> listener.aux(new COR_2(0, ""), list));
        return null;
    }
}
