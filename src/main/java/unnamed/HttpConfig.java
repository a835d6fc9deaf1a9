/*
 * Process-wide singleton holding a logging switch and its tag; setDebugMode sets both and returns
 * the instance, so calls can be chained.
 */
package unnamed;

/**
 * Settings of the HTTP client of the other app version: whether it logs, and under which tag.
 */
public class HttpConfig {
    private static final HttpConfig INSTANCE = new HttpConfig();
    public String debugTag;
    public boolean debugMode;

    public static HttpConfig getInstance() {
        return INSTANCE;
    }

    public HttpConfig setDebugMode(String tag, boolean debug) {
        debugTag = tag;
        debugMode = debug;
        return this;
    }
}
