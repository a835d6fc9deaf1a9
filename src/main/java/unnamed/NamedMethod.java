/*
 * Pairs a name with a reflected Method; both fields are mutable.
 */
package unnamed;

import java.lang.reflect.Method;

public class NamedMethod {

    public String name;

    public Method method;

    public NamedMethod(String name, Method method) {
        this.name = name;
        this.method = method;
    }

}
