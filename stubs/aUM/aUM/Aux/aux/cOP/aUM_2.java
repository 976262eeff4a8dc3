/** Stand-in for the transport's request and response holders under the short name the app calls. */
package aUM.aUM.Aux.aux.cOP;

import java.net.URL;

public class aUM_2 {
    private aUM_2() {
    }

    /** A request. */
    public static class aux {
        public final Object Aux;
        public final String aUx;

        public aux(URL url, Object Aux, String aUx) {
            this.Aux = Aux;
            this.aUx = aUx;
        }
    }

    /** A response. */
    public static class AUZ {
        /** Redirect URL, or null. */
        public final URL Aux;

        public AUZ(URL redirect) {
            this.Aux = redirect;
        }
    }
}
