/*
 * Unchecked IllegalStateException carrying only a message, with a fixed serialVersionUID.
 */
package unnamed;

public final class InvalidStateException2 extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public InvalidStateException2(String msg) {
        super(msg);
    }
}
