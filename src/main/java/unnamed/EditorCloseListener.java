/*
 * Click handler shared by the audio panel's back and close controls; it asks the owning view's
 * fragment to reset its UI.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * 关闭编辑音频声音布局
 */
public final class EditorCloseListener implements View.OnClickListener {
    public final AudioEditView owner;

    public EditorCloseListener(AudioEditView audioEditView) {
        this.owner = audioEditView;
    }

    @Override
    public final void onClick(View view) {
        AudioEditView.AudioEditListener listener = owner.listener;
        // Nothing happens until setListener has been called, and the listener must be a
        // VideoEditFragment.AudioEditCallback.
        if (listener != null) {
            VideoEditFragment fragment = ((VideoEditFragment.AudioEditCallback) listener).this$0;
            fragment.resetUi();
        }
    }
}
