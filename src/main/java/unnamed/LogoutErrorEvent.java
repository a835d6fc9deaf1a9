/*
 * Immutable event holding the failure message of an account deletion.
 */
package unnamed;

/**
 * Posted on EventBus when deleting the account fails, with the failure's message.
 */
public class LogoutErrorEvent {
    public final String message;

    public LogoutErrorEvent(String message) {
        this.message = message;
    }
}
