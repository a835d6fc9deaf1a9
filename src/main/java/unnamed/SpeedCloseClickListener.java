/*
 * Click handler that asks the edit fragment behind the speed view's listener to reset its UI.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Closes the speed panel without applying the chosen speed.
 */
public final class SpeedCloseClickListener implements View.OnClickListener {
    public final SpeedControlView speedView;

    public SpeedCloseClickListener(SpeedControlView speedView) {
        this.speedView = speedView;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens without a listener. The cast expects a VideoEditFragment.SpeedListener
        // and throws ClassCastException for any other type.
        if (speedView.listener != null) {
            ((VideoEditFragment.SpeedListener) speedView.listener).fragment.resetUi();
        }
    }
}
