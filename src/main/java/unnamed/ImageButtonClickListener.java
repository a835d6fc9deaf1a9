/*
 * Handles clicks on a DelogoEditView's play button: when the view has a listener, it flips the
 * button's selected state and asks the listener's VideoEditFragment to toggle playback.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class ImageButtonClickListener implements View.OnClickListener {
    public final DelogoEditView holder;

    public ImageButtonClickListener(DelogoEditView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DelogoEditView holder = this.holder;
        if (holder.listener != null) {
            ImageButton imageButton = holder.playButton;
            // XOR with true negates, so each click flips the selection.
            imageButton.setSelected(true ^ imageButton.isSelected());
            VideoEditFragment.togglePlay(((VideoEditFragmentRef) holder.listener).fragment);
        }
    }
}
