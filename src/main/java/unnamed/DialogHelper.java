/*
 * Declares a callback interface with one method for the chosen paths and one for cancelling.
 */
package unnamed;

import java.util.List;

/**
 * Holds the callback a picker dialog reports to: the chosen paths, or that it was cancelled.
 */
public class DialogHelper {
    public interface ResultCallback {
        void onResult(List<String> pathList);

        void onCancel();
    }
}
