/** Stand-in for the transport's retry callback type under the short name the app calls. */
package aUM.aUM.Aux.aux.COR.NUT;

public interface aux<I, R> {
}
