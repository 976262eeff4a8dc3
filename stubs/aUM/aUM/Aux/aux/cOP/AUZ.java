/** Stand-in for the transport's function type under the short name the app calls. */
package aUM.aUM.Aux.aux.cOP;

public interface AUZ<I, R, E extends Throwable> {
    R aux(I input) throws E;
}
