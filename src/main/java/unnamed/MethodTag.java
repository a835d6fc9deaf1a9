/*
 * Documented annotation for methods, kept at runtime so reflection can read it, carrying one
 * optional string value.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTag {
    /**
     * An annotation written without a value reads back as an empty string.
     */
    String value() default "";
}
