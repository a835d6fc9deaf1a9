/*
 * A dialog that offers one list item; choosing it calls RecordTimingService.start with false.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.RecordTimingService;

/**
 * The record screen's video functions: the timed recording, whose overlay closes this dialog when
 * it opens.
 */
public class VideoFunctionDialog extends DialogFragment {

    public static VideoFunctionDialog newInstance() {
        return new VideoFunctionDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] items = {getString(R.string.video_function_dialog_timer_total)};
        // The listener ignores which, so any item starts the service. requireContext throws if the
        // fragment is detached when the item is clicked.
        return new AlertDialog.Builder(requireContext())
                .setItems(items, (dialog, which) -> RecordTimingService.start(requireContext(), false))
                .create();
    }
}
