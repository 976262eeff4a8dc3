/** Stand-in for a parsed call response under the short name the app calls; holds the converted body. */
package NuE;

public class Com5<T> {
    /** The parsed body. */
    public final T Aux;

    public Com5(T body) {
        this.Aux = body;
    }
}
