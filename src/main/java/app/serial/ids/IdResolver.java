package app.serial.ids;

/**
 * Maps IdKey values to POJOs; newForSerialization gives a separate instance for each serialization
 * context.
 */
public interface IdResolver
{
    /**
     * Creates a new resolver instance for the given context.
     *
     * @param context context for the new resolver
     * 
     * @return New resolver instance
     */
    public IdResolver newForSerialization(Object context);

    /**
     * Checks whether the given resolver is of the same kind as this one.
     */
    public boolean isSameKind(IdResolver other);

    /**
     * Returns the POJO bound to the given Id key.
     * 
     * @param idk Id to match
     * 
     * @return POJO for given Id, if any; {@code null} if none
     */
    public Object resolve(IdGenerator.IdKey idk);
    
    /**
     * Associates given POJO with given Id.
     * 
     * @param idk Id of POJO to store
     * @param pojo POJO to store
     */
    public void bind(IdGenerator.IdKey idk, Object pojo);
}
