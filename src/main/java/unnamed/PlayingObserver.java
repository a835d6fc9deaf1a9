/*
 * Observes a playing flag and walks the adapter's current list, matching rows to
 * fragment.selectedAudio by id. AudioInfo rows are changed in place. notifyItemChanged runs only
 * for rows whose flag flips, so an unchanged list causes no rebinds.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.audio.AudioInfo;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;

import java.util.List;

/**
 * Marks the fragment's selected audio as selected while it plays and clears every other row,
 * rebinding only the rows whose mark changed.
 */
public final class PlayingObserver implements Observer {
    public final AudioListFragment fragment;
    public final AudioListFragment.AudioAdapter adapter;

    public PlayingObserver(AudioListFragment fragment, AudioListFragment.AudioAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object object) {
        boolean playing = Boolean.TRUE.equals(object);
        AudioInfo selectedAudio = fragment.selectedAudio;
        List list = adapter.getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            AudioInfo info = (AudioInfo) list.get(i);
            // A row counts as selected only when playback is on, an audio is selected and the ids
            // match. A null or FALSE value clears every row.
            boolean selected = playing && selectedAudio != null && info.id == selectedAudio.id;
            if (info.selected != selected) {
                info.selected = selected;
                adapter.notifyItemChanged(i);
            }
        }
    }
}
