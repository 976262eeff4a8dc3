/** Stand-in for jsoup's entry point under the short name the app calls; hands on to org.jsoup.Jsoup. */
package aUM.COX.aux;

import nuF.Aux.AUF.AuN;
import org.jsoup.Jsoup;

public class AUZ {
    private AUZ() {
    }

    /** A connection to url. */
    public static AuN CoB(String url) {
        return new AuN(Jsoup.connect(url));
    }
}
