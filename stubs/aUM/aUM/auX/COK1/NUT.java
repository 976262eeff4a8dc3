/** Stand-in for Gson's member map under the short name the app calls; reads a com.google.gson.JsonObject. */
package aUM.aUM.auX.COK1;

import aUM.aUM.auX.nuY;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NUT {
    private final JsonObject object;

    public NUT(JsonObject object) {
        this.object = object;
    }

    /** The entry for key, or null when there is none. */
    public AUK aUx(String key) {
        JsonElement value = object.get(key);
        return value == null ? null : new AUK(nuY.of(value));
    }

    public static class AUK {
        /** The entry's value. */
        public final nuY NUT;

        public AUK(nuY value) {
            this.NUT = value;
        }
    }
}
