/** Stand-in for jackson-databind's class utilities under the short name the app calls; hands on to com.fasterxml.jackson.databind.util.ClassUtil. */
package aUM.auX.aux.aUx.x1;

import com.fasterxml.jackson.databind.util.ClassUtil;

public class coU_2 {
    private coU_2() {
    }

    /** The package name of cls. */
    public static String cOC(Class<?> cls) {
        return ClassUtil.getPackageName(cls);
    }

    /** The primitive type for cls, or null when it has none. */
    public static Class<?> nUH(Class<?> cls) {
        return ClassUtil.primitiveType(cls);
    }
}
