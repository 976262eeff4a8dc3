/** Stand-in for Gson's JSON object under the short name the app calls; wraps com.google.gson.JsonObject. */
package aUM.aUM.auX;

import aUM.aUM.auX.COK1.NUT;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class NUI extends nuY {
    /** The object's members. */
    public final NUT aux;

    public NUI(JsonObject object) {
        super(object);
        this.aux = new NUT(object);
    }

    /** Parses json text that holds an object. */
    public static NUI parse(String json) {
        return new NUI(JsonParser.parseString(json).getAsJsonObject());
    }
}
