/*
 * Checked exception that carries only a message, so callers must catch it or declare it.
 */
package unnamed;

/**
 * Reported when the browser cannot open the page it was started with.
 */
public class BrowserException extends Exception {
    public BrowserException(String message) {
        super(message);
    }
}
