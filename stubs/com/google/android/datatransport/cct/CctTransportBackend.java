/** Stand-in for the request and response holders of Google datatransport's CCT backend (not served by Maven Central). */
package com.google.android.datatransport.cct;

import java.net.URL;

public class CctTransportBackend {
    private CctTransportBackend() {
    }

    /** A request. */
    public static class HttpRequest {
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /** A response. */
    public static class HttpResponse {
        /** Redirect URL, or null. */
        public final URL redirectUrl;

        public HttpResponse(URL redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
