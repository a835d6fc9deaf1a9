/*
 * Flips the play button's selected state and has VideoEditFragment toggle playback, using the
 * fragment held by the holder's listener.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class CropPlayToggleClickListener implements View.OnClickListener {

    public final EditHolder holder;

    public CropPlayToggleClickListener(EditHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Without a video this does nothing. holder.video must be an EditorCallback, or the cast
        // throws.
        if (holder.listener != null) {
            // The selected state is flipped on every click that gets past the null check, so it
            // records playing or paused only as long as togglePlay follows each click.
            holder.button.setSelected(!holder.button.isSelected());
            VideoEditFragment.togglePlay(((VideoEditFragment.CropCallback) holder.listener).fragment);
        }
    }
}
