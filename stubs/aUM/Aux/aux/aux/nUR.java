/** Stand-in for one Play Billing product query parameter under the short name the app calls. */
package aUM.Aux.aux.aux;

public class nUR {
    public final String sku;

    public nUR(String sku) {
        this.sku = sku;
    }
}
