/*
 * Forwards a click to the AudioEditView's listener by calling onAddMusic.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Passes clicks on to the holder's listener as an edit request. The listener must be an
 * EditListenerImpl.
 */
public final class AddMusicClickListener implements View.OnClickListener
{
    public final AudioEditView holder;

    public AddMusicClickListener(AudioEditView holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener must be a VideoEditFragment.AudioEditCallback, or the cast below throws; a
        // null listener makes the click do nothing.
        if (holder.listener != null)
        {
            ((VideoEditFragment.AudioEditCallback) holder.listener).onAddMusic();
        }
    }
}
