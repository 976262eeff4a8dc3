/** Stand-in for Play Billing's purchase listener under the short name the app calls. */
package aUM.Aux.aux.aux;

public interface AUK {
    /** Purchase result. */
    void aux(COR_2 result);
}
