/*
 * Rating dialog subclass whose rate button dismisses the dialog and then runs an optional confirm
 * Runnable set by the caller.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The app's rating dialog for the pridelor shell: its rate button runs the caller's confirm step.
 */
public class EvaluateDialogFragment extends com.galvonor.screenrecorder.ui.dialog.EvaluateDialogFragment {
    public Runnable onConfirmListener;

    public static EvaluateDialogFragment newInstance() {
        return new EvaluateDialogFragment();
    }

    public void setOnConfirmListener(Runnable listener) {
        onConfirmListener = listener;
    }

    @Override
    public void setupView(View customView, Bundle arguments) {
        super.setupView(customView, arguments);
        // This replaces any click handler the base setupView put on the rate button, so it must
        // follow super.setupView; the dialog is dismissed before the listener runs, and with no
        // listener the tap only closes it.
        binding.evaluateButton.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.run();
            }
        });
    }
}
