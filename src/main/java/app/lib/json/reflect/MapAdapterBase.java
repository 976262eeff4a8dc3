package app.lib.json.reflect;

/** Base type of the map adapters (HashMapAdapter). */
public abstract class MapAdapterBase<T> {
}
