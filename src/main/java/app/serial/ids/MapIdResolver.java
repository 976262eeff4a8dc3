/*
 * Resolves object ids to POJOs through a HashMap keyed by IdKey. The map is created on the first
 * bind, so resolve on an unbound resolver returns null. Each id may be bound only once, and a
 * second bind of an equal key throws.
 */
package app.serial.ids;

import app.core.util.text.MessageFactory;
import app.serial.ids.IdGenerator.IdKey;

import java.util.HashMap;
import java.util.Map;

public class MapIdResolver implements IdResolver
{
    public Map<IdKey,Object> pojos;

    public MapIdResolver() { }
    
    @Override
    public IdResolver newForSerialization(Object context) {
        // Each serialization gets a fresh, empty resolver; the context argument is not used.
        return new MapIdResolver();  
    }
    
    @Override
    public boolean isSameKind(IdResolver other) {
         // Only exact MapIdResolver instances count as the same kind; subclasses do not.
         return other.getClass() == MapIdResolver.class;
    }

    @Override
    public Object resolve(IdKey id) {
        return (pojos == null) ? null : pojos.get(id);
    }

    @Override
    public void bind(IdKey id, Object ob)
    {
        // The first bind only creates the map, since an empty map cannot hold a duplicate.
        if (pojos == null) {
            pojos = new HashMap<IdKey,Object>();
        } else {
            if (pojos.containsKey(id)) {
                throw new IllegalStateException(
                        MessageFactory.newBuilder("Already had POJO for id (")
                        .append(id.key.getClass().getName())
                        .append(") [")
                        .append(id)
                        .append("]").toString()
                        );
            }
        }
        pojos.put(id, ob);
    }
}
