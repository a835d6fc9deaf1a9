/*
 * Immutable pair of an integer code and a message, set once in the constructor and read through
 * the getters.
 */
package unnamed;

/**
 * A failed account request's result: its code and message.
 */
public class o8o8oo8oo {
    public final int code;
    public final String message;

    public o8o8oo8oo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
