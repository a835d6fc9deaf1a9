/*
 * Unchecked exception carrying a message and, through the second constructor, an underlying cause.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -799956346239073266L;

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

}
