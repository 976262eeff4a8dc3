/** Stand-in for Play Billing's connection listener under the short name the app calls. */
package aUM.Aux.aux.aux;

public interface CoY_2 {
    /** Set up finished. */
    void aux(COR_2 result);

    /** Disconnected. */
    void Aux();
}
