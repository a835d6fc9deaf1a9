/*
 * A stateless dialog button handler shared through INSTANCE: any button that uses it dismisses its
 * own dialog, whatever the which index is.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
