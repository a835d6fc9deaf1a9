/*
 * Bundles any number of throwables into one unchecked exception whose message counts them.
 */
package unnamed;

/**
 * Carries several errors at once: the first is the cause, the others are suppressed.
 */
public final class CompositeException2 extends RuntimeException {
    private static final long serialVersionUID = 3026362227162912146L;

    public CompositeException2(Throwable... errors) {
        // With no errors, the message reads "0 exceptions occurred." and the cause is null; with
        // three errors, errors[0] becomes the cause and the loop adds the other two as suppressed.
        super(errors.length + " exceptions occurred.", errors.length > 0 ? errors[0] : null);
        for (int i = 1; i < errors.length; i++) {
            addSuppressed(errors[i]);
        }
    }
}
