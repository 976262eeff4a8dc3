/*
 * Id generator bound to the one Class given at construction.
 */
package app.serial.ids;

public abstract class TypeIdGenerator
    extends IdGenerator<Object>
{
    /**
     * Type this generator is for.
     */
    public final Class<?> _type;

    public TypeIdGenerator(Class<?> type) {
        _type = type;
    }

    @Override
    public final Class<?> getType() {
        return _type;
    }

    @Override
    public boolean canUseFor(IdGenerator<?> gen)
    {
        // Interchangeable only with a generator of the exact same runtime class whose type is the
        // identical Class, compared by reference.
        return (gen.getClass() == getClass())
                && (gen.getType() == _type);
    }
}
