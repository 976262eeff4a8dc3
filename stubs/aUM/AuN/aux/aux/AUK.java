/** Stand-in for the update checker's JSON source under the short name the app calls; parses with org.json. */
package aUM.AuN.aux.aux;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class AUK {
    private final URL url;

    public AUK(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Fetches the URL and parses it as a JSON object. */
    public JSONObject aux() throws IOException, JSONException {
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
