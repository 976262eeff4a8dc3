/** Stand-in for Play Billing's result under the short name the app calls. */
package aUM.Aux.aux.aux;

public class COR_2 {
    /** Response code (0 = OK). */
    public final int aux;
    /** Debug message. */
    public final String Aux;

    public COR_2(int responseCode, String debugMessage) {
        this.aux = responseCode;
        this.Aux = debugMessage;
    }
}
