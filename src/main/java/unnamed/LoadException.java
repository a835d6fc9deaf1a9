/*
 * Checked exception for load failures, built from a message, a cause, or both.
 */
package unnamed;

public class LoadException extends Exception {
    private static final long serialVersionUID = -2771077768281663949L;

    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Throwable th2) {
        super(str, th2);
    }

    public LoadException(Throwable th2) {
        super(th2);
    }
}
