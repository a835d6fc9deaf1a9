/*
 * Drives the view model's ready flag from a Boolean LiveData value: false always clears it, while
 * true sets it only when none of the four pending-save flags is raised.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

import java.util.Objects;

public final class EditorEnabledObserver implements Observer {
    public final VideoEditFragment fragment;

    public EditorEnabledObserver(VideoEditFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        VideoEditFragment fragment2 = this.fragment;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(fragment2);
        if (bool.booleanValue()) {
            VideoEditViewModel viewModel = fragment2.viewModel;
            // If any speed-audio, extract, audio-extract or compress save is still pending, ready
            // is left as it was instead of being set true.
            if (!viewModel.needSaveSpeedAudio && !viewModel.needSaveExtract && !viewModel.needSaveAudioExtract) {
                if (!viewModel.needSaveCompress) {
                    viewModel.ready.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            return;
        }
        fragment2.viewModel.ready.setValue(Boolean.FALSE);
    }
}
