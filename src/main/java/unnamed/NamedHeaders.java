/*
 * Pairs a name with a string-to-string header map, both set once at construction.
 */
package unnamed;

import java.util.Map;

public class NamedHeaders {

    public final String name;

    public final Map<String, String> headers;

    public NamedHeaders(String name, Map<String, String> headers) {
        this.name = name;
        this.headers = headers;
    }
}
