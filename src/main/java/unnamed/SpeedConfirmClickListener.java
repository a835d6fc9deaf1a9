/*
 * Confirm-button handler for the speed panel. It passes the panel's current speed to the
 * VideoEditFragment behind its listener and then resets the fragment's UI; it does nothing when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class SpeedConfirmClickListener implements View.OnClickListener {
    public final SpeedControlView speedView;

    @Override
    public final void onClick(View view) {
        if (speedView.listener != null) {
            float speed = speedView.speed;
            // Any listener other than VideoEditFragment.SpeedListener throws ClassCastException
            // here.
            VideoEditFragment.SpeedListener fragmentListener = (VideoEditFragment.SpeedListener) speedView.listener;
            VideoEditFragment fragment = fragmentListener.fragment;
                String tag = VideoEditFragment.TAG;
                fragment.setSpeed(speed);
                fragment.resetUi();
        }
    }

    public SpeedConfirmClickListener(SpeedControlView speedView) {
        this.speedView = speedView;
    }
}
