/*
 * Marks a method parameter with a single string value; RUNTIME retention keeps it readable through
 * reflection while the program runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法参数名称注解
 *
 * 可以用于方法参数的描述
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamName{
    public String value();
}
