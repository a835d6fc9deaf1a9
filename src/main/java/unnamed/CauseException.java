/*
 * Checked exception that may wrap a cause or carry none.
 */
package unnamed;

public class CauseException extends Exception {

    private static final long serialVersionUID = 2743349809995319806L;

    public CauseException() {
        super();
    }

    public CauseException(final Throwable cause) {
        super(cause);
    }
}
