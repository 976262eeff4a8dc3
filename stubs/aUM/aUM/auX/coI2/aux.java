/** Stand-in for Gson's type token under the short name the app calls; captures the subclass's type argument. */
package aUM.aUM.auX.coI2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class aux<T> {
    /** The type argument given by the direct subclass. */
    public final Type Aux;

    protected aux() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType parameterized)) {
            throw new IllegalStateException("Type token must be subclassed with a type argument");
        }
        this.Aux = parameterized.getActualTypeArguments()[0];
    }
}
