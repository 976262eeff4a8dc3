/** Stand-in for jackson-databind's type under the short name the app calls; hands on to com.fasterxml.jackson.databind.JavaType. */
package aUM.auX.aux.aUx;

import com.fasterxml.jackson.databind.JavaType;

public class w0 {
    /** The raw class. */
    public final Class<?> cOC;
    private final JavaType type;

    public w0(JavaType type) {
        this.type = type;
        this.cOC = type.getRawClass();
    }

    /** Whether this is a container type. */
    public boolean nUH() {
        return type.isContainerType();
    }

    /** Whether this is a reference type. */
    public boolean AUZ() {
        return type.isReferenceType();
    }

    /** Whether this type is clazz or a subtype of it. */
    public boolean prN(Class<?> clazz) {
        return type.isTypeOrSubTypeOf(clazz);
    }
}
