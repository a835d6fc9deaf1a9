/*
 * Declares a callback that receives an exception together with the reporter that raised it.
 */
package unnamed;

public interface ErrorReporter {
    interface Listener {
        void onError(ErrorReporter reporter, Exception err);
    }
}
