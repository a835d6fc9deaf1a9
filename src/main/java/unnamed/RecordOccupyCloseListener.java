/*
 * Click handler that finishes the record-occupied activity it holds, closing it whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.RecordOccupyActivity;

public final class RecordOccupyCloseListener implements View.OnClickListener {
    public final RecordOccupyActivity activity;

    public RecordOccupyCloseListener(RecordOccupyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
