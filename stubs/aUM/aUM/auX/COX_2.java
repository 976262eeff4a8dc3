/** Stand-in for Gson's entry point under the short name the app calls; hands on to com.google.gson.Gson. */
package aUM.aUM.auX;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public class COX_2 {
    private final Gson gson = new Gson();

    /** Parses json as the given type. */
    public <T> T AUZ(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
