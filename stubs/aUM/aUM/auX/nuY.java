/** Stand-in for Gson's JSON element under the short name the app calls; wraps com.google.gson.JsonElement. */
package aUM.aUM.auX;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;

public class nuY {
    public final JsonElement element;

    protected nuY(JsonElement element) {
        this.element = element;
    }

    /** Wraps element: an object node for objects, an array node for arrays, a plain node otherwise. */
    public static nuY of(JsonElement element) {
        if (element.isJsonObject()) {
            return new NUI(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new ArrayNode(element.getAsJsonArray());
        }
        return new nuY(element);
    }

    /** This element as an array. */
    public ArrayNode aux() {
        return this instanceof ArrayNode array ? array : new ArrayNode(element.getAsJsonArray());
    }

    /** This element as an object. */
    public NUI aUx() {
        return this instanceof NUI object ? object : new NUI(element.getAsJsonObject());
    }

    /** This element's string value. */
    public String AuN() {
        return element.getAsString();
    }

    public static class ArrayNode extends nuY {
        public final List<nuY> cOC;

        public ArrayNode(JsonArray array) {
            super(array);
            List<nuY> items = new ArrayList<>();
            for (JsonElement item : array) {
                items.add(nuY.of(item));
            }
            this.cOC = items;
        }
    }
}
