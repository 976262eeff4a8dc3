/** Stand-in for Play Billing's query timeout task under the short name the app calls. */
package aUM.Aux.aux.aux;

public class PrK implements Runnable {
    private final CoB_2 listener;

    public PrK(CoB_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.aux(new COR_2(-3, "Timeout communicating with service."), null);
    }
}
