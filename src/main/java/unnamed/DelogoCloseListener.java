/*
 * Sends the close button of the logo panel to the editor fragment's back handling.
 */
package unnamed;

import android.view.View;

/**
 * The close button of the logo panel leaves the editor the way the back key does.
 */
public final class DelogoCloseListener implements View.OnClickListener {
    public final DelogoEditView view;

    public DelogoCloseListener(DelogoEditView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Without a listener the click does nothing; a listener that is set must be a
        // VideoEditFragmentRef.
        if (view.listener != null) {
            ((VideoEditFragmentRef) view.listener).fragment.onBackPressed();
        }
    }
}
