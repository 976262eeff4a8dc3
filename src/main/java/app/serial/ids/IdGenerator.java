package app.serial.ids;

/** Abstract class for specifying object Identity, in context of
 * serialization.
 *
 * @param <T> Type of object Identity being generated
 */
public abstract class IdGenerator<T>
    implements java.io.Serializable
{
    /*
    /**********************************************************
    /* API
    /**********************************************************
     */

    /**
     * Returns the type this generator is for.
     */
    public abstract Class<?> getType();

    /**
     * Checks whether this generator can be used in place of the given one.
     */
    public abstract boolean canUseFor(IdGenerator<?> gen);

    /**
     * Creates a generator instance for serialization with the given context.
     */
    public abstract IdGenerator<T> newForSerialization(Object context);

    /**
     * Creates a generator instance for the given scope.
     */
    public abstract IdGenerator<T> forScope(Class<?> scope);

    /**
     * Maps the given object to a value of type {@code T}.
     */
    public abstract T resolve(Object id);

    /**
     * Creates the {@link IdKey} for the given key value.
     */
    public abstract IdKey createKey(Object key);

    /*
    /**********************************************************
    /* API: helper classes
    /**********************************************************
     */
    
    /**
     * Value class holding an Identity value together with its type and scope.
     */
    public final static class IdKey
        implements java.io.Serializable
    {
        /**
         * Classes are compared by identity in equals, so the same class from two loaders never
         * matches.
         */
        public final Class<?> type;
        public final Class<?> scope;
        public final Object key;

        /**
         * Computed once in the constructor; every field is final, so the cached value stays valid.
         */
        public final int hash;
        
        public IdKey(Class<?> type, Class<?> scope, Object key)
        {
            this.type = type;
            this.scope = scope;
            this.key = key;
            // key and type must be non-null, because both are dereferenced here; scope may be
            // null.
            int h = key.hashCode() + type.getName().hashCode();
            if (scope != null) {
                // A null scope leaves h as key hash plus type-name hash; equals still tells scoped
                // and unscoped keys apart.
                h ^= scope.getName().hashCode();
            }
            hash = h;
        }
        
        @Override
        public boolean equals(Object o)
        {
            if (o == this) return true;
            if (o == null) return false;
            // Exact class check keeps equality symmetric; IdKey is final, so this matches an
            // instanceof test.
            if (o.getClass() != IdKey.class) return false;

            IdKey other = (IdKey) o;
            // identity matters for classes:
            return (other.key.equals(key))
                && (other.type == type) 
                && (other.scope == scope);
        }
        
        @Override
        public int hashCode() { return hash; }

        @Override
        public String toString() {
            String t = (type == null) ? "NONE" : type.getName();
            String s = (scope == null) ? "NONE" : scope.getName();
            return String.format("[ObjectId: key=%s, type=%s, scope=%s]", key, t, s);
        }
    }
    
}
