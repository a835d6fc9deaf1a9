package unnamed;

import android.view.View;

/**
 * Closes the given dialog on every click and ignores which view was clicked.
 */
public class DismissClickListener2 implements View.OnClickListener {

    public final BaseDialog dialog;

    public DismissClickListener2(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
