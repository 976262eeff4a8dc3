/** Stand-in for a call callback under the short name the app calls; receives results of NuE.aUM_2. */
package NuE;

public interface AUF_2<T> {
    /** Called with a successful response. */
    void aux(aUM_2<T> call, Com5<T> response);

    /** Called when the call failed. */
    void Aux(aUM_2<T> call, Throwable t);
}
