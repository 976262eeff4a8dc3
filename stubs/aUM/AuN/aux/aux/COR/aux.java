/** Stand-in for the update checker's result under the short name the app calls. */
package aUM.AuN.aux.aux.COR;

import java.net.URL;

public class aux {
    /** Version text. */
    public String aux;
    /** Version code, or null when unknown. */
    public Integer Aux;

    public aux() {
    }

    public aux(String version, URL url) {
        this.aux = version;
    }

    public aux(String version, String releaseNotes, URL url) {
        this.aux = version;
    }
}
