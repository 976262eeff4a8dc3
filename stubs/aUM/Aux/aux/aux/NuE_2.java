/** Stand-in for Play Billing's fixed error results under the short name the app calls. */
package aUM.Aux.aux.aux;

public class NuE_2 {
    private NuE_2() {
    }

    /** Service disconnected. */
    public static final COR_2 cOP = new COR_2(-1, "Service disconnected.");
    /** Developer error: bad input. */
    public static final COR_2 AuN = new COR_2(5, "Invalid input.");
}
