/*
 * Wraps a result callback so the dialog is dismissed before the wrapped listener hears of the
 * chosen path list or the cancel; with a null listener the dialog still closes and nothing else is
 * told.
 */
package unnamed;

import android.app.Dialog;

import java.util.List;

public class DismissOnResultListener implements DialogHelper.ResultCallback {
    public final Dialog dialog;
    public final DialogHelper.ResultCallback listener;

    public DismissOnResultListener(Dialog dialog, DialogHelper.ResultCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onResult(List<String> pathList) {
        dialog.dismiss();
        if (listener != null) {
            listener.onResult(pathList);
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
