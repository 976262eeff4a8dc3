/*
 * Three-valued flag whose DEFAULT converts to a null Boolean.
 */
package app.serial.ids;

public enum TriState {
    TRUE, FALSE, DEFAULT;

    public Boolean toBoolean() {
        if (this == DEFAULT) return null;
        return (this == TRUE) ? Boolean.TRUE : Boolean.FALSE;
    }
}
