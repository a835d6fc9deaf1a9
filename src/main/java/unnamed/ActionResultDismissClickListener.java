/*
 * Holds one ActionResult from construction and calls its dismiss on every click, whatever view
 * reports the click.
 */
package unnamed;

import android.view.View;

/**
 * Closes the given dialog on every click and ignores which view was clicked.
 */
public class ActionResultDismissClickListener implements View.OnClickListener {

    public final ActionResult dialog;

    public ActionResultDismissClickListener(ActionResult dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
