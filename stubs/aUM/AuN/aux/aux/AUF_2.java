/** Stand-in for the update checker's XML source under the short name the app calls. */
package aUM.AuN.aux.aux;

import java.net.MalformedURLException;
import java.net.URL;

public class AUF_2 {
    /** The XML file's address. */
    public final URL aux;

    public AUF_2(String url) {
        try {
            this.aux = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }
}
