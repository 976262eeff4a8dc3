/** Stand-in for the update checker's result under the short name the app calls. */
package aUM.AuN.aux.aux.COR;

import java.net.URL;

public class aux {
    /** Version text. */
    public String aux;
    /** Version code, or null when unknown. */
    public Integer Aux;
    public String releaseNotes;
    public URL url;

    public aux() {
    }

    public aux(String version, URL url) {
        this.aux = version;
        this.url = url;
    }

    public aux(String version, String releaseNotes, URL url) {
        this.aux = version;
        this.releaseNotes = releaseNotes;
        this.url = url;
    }
}
