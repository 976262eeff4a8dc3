/** Stand-in for jackson-databind's method descriptor under the short name the app calls; reads a java.lang.reflect.Method. */
package aUM.auX.aux.aUx.s1;

import java.lang.reflect.Method;

public class cOP_2 {
    private final Method method;

    public cOP_2(Method method) {
        this.method = method;
    }

    /** The method name. */
    public String AUZ() {
        return method.getName();
    }

    /** The raw return type. */
    public Class<?> auX() {
        return method.getReturnType();
    }
}
