/** Stand-in for Play Billing's product-details listener under the short name the app calls. */
package aUM.Aux.aux.aux;

import com.android.billingclient.api.SkuDetails;
import java.util.List;

public interface CoB_2 {
    void aux(COR_2 result, List<SkuDetails> list);
}
