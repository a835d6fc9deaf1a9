/*
 * A checked exception that carries only a message; no cause is attached.
 */
package unnamed;

/**
 * Reported to Bugly when an edit step of the video editor fails.
 */
public class EditException extends Exception {
    public EditException(String message) {
        super(message);
    }
}
