/*
 * Click handler for the edit view's play button: when a watermark listener is attached, it flips
 * the button's selected state and asks the owning VideoEditFragment to toggle playback; with no
 * listener it does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment.WatermarkListener;

public final class EditButtonClickListener implements View.OnClickListener {
    public final WatermarkEditView holder;

    public EditButtonClickListener(WatermarkEditView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WatermarkEditView controlView = this.holder;
        if (controlView.addWatermarkListener != null) {
            ImageButton playButton = controlView.playButton;
            playButton.setSelected(!playButton.isSelected());
            // The listener is cast to WatermarkListener to reach its fragment.
            VideoEditFragment.togglePlay(((WatermarkListener) controlView.addWatermarkListener).fragment);
        }
    }
}
