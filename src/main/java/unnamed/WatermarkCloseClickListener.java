/*
 * Handles the watermark editor's close button. It reaches the VideoEditFragment through the
 * editor's attached listener and only resets the editing UI. Unlike the confirm listener, it
 * touches none of the view model's save flags and renders nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment.WatermarkListener;

public final class WatermarkCloseClickListener implements View.OnClickListener {
    public final WatermarkEditView watermarkEditView;

    @Override
    public final void onClick(View view) {
        // With no listener attached, the click does nothing.
        WatermarkEditView.OnAddWatermarkClickListener onAddWatermarkClickListener = this.watermarkEditView.addWatermarkListener;
        if (onAddWatermarkClickListener != null) {
            // The cast requires the listener to be a VideoEditFragment.WatermarkListener; any
            // other implementation throws ClassCastException here.
            WatermarkListener watermarkListener = (WatermarkListener) onAddWatermarkClickListener;
            VideoEditFragment videoEditFragment = watermarkListener.fragment;
            String str = VideoEditFragment.TAG;
            videoEditFragment.resetUi();
        }
    }

    public WatermarkCloseClickListener(WatermarkEditView watermarkEditView) {
        this.watermarkEditView = watermarkEditView;
    }
}
