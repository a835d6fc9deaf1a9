/*
 * Marker for method parameters carrying an encoded flag; runtime retention lets reflection read
 * it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface EncodedParam2 {
    // False unless set explicitly.
    boolean encoded() default false;
}
