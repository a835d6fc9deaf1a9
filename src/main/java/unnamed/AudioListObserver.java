/*
 * Reacts to a changed audio list: a non-empty list goes to the fragment's adapter for display,
 * while a null or empty list sets the fragment's view-model loading flag to true instead.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.audio.AudioListFragment;

import java.util.List;
import java.util.Objects;

public final class AudioListObserver implements Observer {
    public final AudioListFragment.AudioAdapter adapter;
    public final AudioListFragment fragment;

    @Override
    public final void onChanged(Object object) {
        AudioListFragment.AudioAdapter adapter = this.adapter;
        AudioListFragment fragment = this.fragment;
        List t = (List) object;
        // A missing fragment fails here with a NullPointerException before either branch runs.
        Objects.requireNonNull(fragment);
        if (t != null && !t.isEmpty()) {
            adapter.submitList(t);
        } else {
            fragment.viewModel.isLoading.setValue(true);
        }
    }

    public AudioListObserver(AudioListFragment audioListFragment, AudioListFragment.AudioAdapter audioAdapter) {
        this.fragment = audioListFragment;
        this.adapter = audioAdapter;
    }
}
