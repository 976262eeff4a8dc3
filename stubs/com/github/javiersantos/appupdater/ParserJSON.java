/** Stand-in for AppUpdater's JSON update source (not served by a registry); parses with org.json. */
package com.github.javiersantos.appupdater;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserJSON {
    private final URL url;

    public ParserJSON(String url) {
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Fetches the URL and parses it as a JSON object. */
    public JSONObject readJsonFromUrl() throws IOException, JSONException {
        try (InputStream in = url.openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
