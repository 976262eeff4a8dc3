package app.serial.ids;

/**
 * Base class for {@link IdGenerator} implementations that produce {@code Object} values.
 */
public abstract class ObjectIdBase
    extends IdGenerator<Object>
{
}
