/*
 * A checked exception that keeps an int kind and an untyped body next to the usual message and
 * cause.
 */
package unnamed;

/**
 * An error with a numeric kind, a message and the body or source it came with.
 */
public class ErrorBase extends Exception {
    public final int kind;
    public final Object errorBody;

    public ErrorBase(int kind, String message, Object errorBody, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.errorBody = errorBody;
    }
}
