package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    /**
     * When false, onKey always returns false and the dialog handles the back key itself.
     */
    public final boolean cancelable;

    public DismissKeyListener(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only when the flag is set.
        return keyCode == KeyEvent.KEYCODE_BACK && cancelable;
    }
}
