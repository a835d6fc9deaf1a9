/*
 * Handles the confirm tap of the audio editing view. It reads the view's path, volume and trim
 * bounds, closes editing in the video edit fragment, and, when a path is set, stores them in that
 * fragment's view model and rebuilds the fragment's audio player. The listener set on the view is
 * taken to be a VideoEditFragment.AudioEditCallback, and its this$0 field gives the fragment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public final class AudioEditConfirmClickListener implements View.OnClickListener {
    public final AudioEditView owner;

    /**
     * Listener that ends audio editing and hands the chosen audio to the view model.
     */
    public AudioEditConfirmClickListener(AudioEditView audioEditView) {
        this.owner = audioEditView;
    }

    @Override
    public final void onClick(View view) {
        AudioEditView owner = this.owner;
        // With no listener set, the tap does nothing at all.
        AudioEditView.AudioEditListener listener = owner.listener;
        if (listener != null) {
            // Values are copied into locals before the view is hidden, so the view model gets them
            // as they were at click time.
            String audioPath = owner.audioPath;
            float audioVolume = owner.volume;
            long audioStart = owner.position;
            // The view's position becomes the trim start and its duration the trim end when they
            // are stored in the view model below.
            long audioEnd = owner.duration;
            // Any other listener type throws ClassCastException.
            VideoEditFragment.AudioEditCallback callback = (VideoEditFragment.AudioEditCallback) listener;
            VideoEditFragment fragment = callback.this$0;
            fragment.resetUi();
            // Cleared on every confirm, even when no audio ends up applied.
            callback.this$0.viewModel.needSaveExtract = false;
            // With a null or empty path editing still ends, but no audio is applied and the stored
            // path, volume and trim stay unchanged.
            if (!TextUtils.isEmpty(audioPath)) {
                VideoEditFragment editFragment = callback.this$0;
                VideoEditViewModel viewModel = editFragment.viewModel;
                SimpleExoPlayer player = editFragment.videoPlayer;
                // Applied with the player volume, or 1.0 when there is no player, before the new
                // path and trim are stored.
                viewModel.setNeedSaveAudio(true, player != null ? player.getVolume() : 1.0F);
                VideoEditViewModel audioViewModel = callback.this$0.viewModel;
                audioViewModel.audioPath = audioPath;
                // Both path fields receive the same value.
                audioViewModel.audioSourcePath = audioPath;
                audioViewModel.audioVolume = audioVolume;
                audioViewModel.audioStart = audioStart;
                audioViewModel.audioEnd = audioEnd;
                // Called last, once the view model already holds the new path, volume and trim.
                editFragment.initAudioPlayer();
            }
        }
    }
}
