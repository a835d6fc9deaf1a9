/*
 * A click sets the row's file path on the fragment's shared view model and pops back to the
 * previous destination, so the video editor finds the chosen music waiting when it resumes.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.ui.audio.AudioInfo;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;

/**
 * Add button of an audio row: hands the file path to the video editor through the shared
 * dataLiveData, which its MusicPathObserver reads, and returns to the editor.
 */
public final class AudioAddClickListener implements View.OnClickListener {
    /**
     * The adapter is held to reach its fragment, which supplies both the shared view model and the
     * NavController.
     */
    public final AudioListFragment.AudioAdapter fragmentOwner;
    public final AudioInfo audioInfo;

    public AudioAddClickListener(AudioListFragment.AudioAdapter fragmentOwner, AudioInfo audioInfo) {
        this.fragmentOwner = fragmentOwner;
        this.audioInfo = audioInfo;
    }

    @Override
    public final void onClick(View v) {
        AudioListFragment fragment = fragmentOwner.fragment;
        // setValue runs on the main thread, where clicks arrive, and it happens before navigating,
        // so the editor's observer gets the path when it becomes active again.
        fragment.shareViewModel.dataLiveData.setValue(audioInfo.path);
        // navigateUp pops the audio list and goes back to the editor rather than pushing a new
        // one.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
