/*
 * Map adapter typed for a HashMap with String keys and String values.
 */
package app.main.support.helpers;

import app.lib.json.reflect.MapAdapterBase;

import java.util.HashMap;

public class HashMapAdapter extends MapAdapterBase<HashMap<String, String>> {
    public HashMapAdapter(MapParser parser) {
    }
}
