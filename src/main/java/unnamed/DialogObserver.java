/*
 * LiveData observer that, on a true value, resets the shared compressDoneEvent to false and saves
 * and previews the item at the stored position of its CompressVideoDialog.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog;
import com.tencent.bugly.crashreport.BuglyLog;

public final class DialogObserver implements Observer {
    public final CompressVideoDialog dialog;
    public final int position;

    @Override
    public final void onChanged(Object it) {
        CompressVideoDialog dialog = this.dialog;
        int position = this.position;
        boolean value = (Boolean) it;
        // False values are ignored, so only a completed signal triggers saving.
        if (value) {
            BuglyLog.d(CompressVideoDialog.TAG, "obtainFreeEvent");
            dialog.shareViewModel.compressDoneEvent.postValue(false);
            dialog.saveAndPreview(position);
        }
    }

    public DialogObserver(CompressVideoDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }
}
