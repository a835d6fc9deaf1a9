/*
 * Checked exception that carries only a message.
 */
package unnamed;

/**
 * A failed third-party sign-in, as reported to the crash log.
 */
public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
