package app.serial.ids;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Boolean marker annotation for methods and fields; enabled by default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD })
public @interface Enabled
{
    // Marker value; true unless set, so using the annotation bare means enabled.
    public boolean value() default true;
}
