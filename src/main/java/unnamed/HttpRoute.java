/*
 * A method annotation kept at runtime that describes an HTTP route: a required method, a path that
 * defaults to empty, and whether a body is sent.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface HttpRoute {
    String path() default "";
    // Has no default, so every use must supply it.
    String method();
    boolean hasBody() default false;
}
