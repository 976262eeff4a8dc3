/** Stand-in for a startable task under the short name the app calls. */
package aUM.AuN.Aux.aux.aux.AuN;

public interface AUF_2 {
    void start();

    void stop();

    boolean isRunning();
}
