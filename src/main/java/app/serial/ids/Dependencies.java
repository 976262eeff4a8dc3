package app.serial.ids;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that lists classes associated with the annotated
 * type, method, field or parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE })
public @interface Dependencies
{
    /**
     * Classes listed for the annotated element; empty by default.
     */
    public Class<?>[] value() default { };
}
