/*
 * Handles a tap on one audio row. Tapping the row that is already selected toggles play and pause
 * on the fragment's shared player. Tapping any other row makes it the selected audio, loads its
 * file path into the player and starts playback. Every row's listener shares the fragment's
 * selectedAudio, player and view-model isPlaying value, and each path keeps isPlaying in step with
 * the player's play-when-ready flag.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.audio.AudioInfo;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;

public final class AudioPlayClickListener implements View.OnClickListener {

    public final AudioListFragment.AudioAdapter fragmentOwner;
    public final AudioInfo audioInfo;

    public AudioPlayClickListener(AudioListFragment.AudioAdapter fragmentOwner, AudioInfo audioInfo) {
        this.fragmentOwner = fragmentOwner;
        this.audioInfo = audioInfo;
    }

    @Override
    public final void onClick(View v) {
        AudioListFragment.AudioAdapter fragmentOwner = this.fragmentOwner;

        AudioInfo audioInfo = this.audioInfo;

        AudioListFragment fragment = fragmentOwner.fragment;
        AudioInfo selectedAudio = fragment.selectedAudio;

        // Rows are matched by id, so a different AudioInfo object with the same id counts as the
        // current track and only toggles.
        if (selectedAudio != null && selectedAudio.id == audioInfo.id) {
            if (fragment.player.isPlaying()) {
                fragment.player.setPlayWhenReady(false);
                fragment.viewModel.isPlaying.setValue(false);
            } else {
                fragment.viewModel.isPlaying.setValue(true);
                fragment.player.setPlayWhenReady(true);
            }
        } else {
            // isPlaying is cleared before the new source is prepared and set again afterwards, so
            // observers see the switch as a stop followed by a start.
            fragment.viewModel.isPlaying.setValue(false);
            fragment.selectedAudio = audioInfo;
            String url = audioInfo.path;
            SimpleExoPlayer player = fragment.player;
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                    fragment.activity,
                    Util.getUserAgent(fragment.activity, fragment.getString(R.string.app_name)));
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url));
            player.prepare(mediaSource);
            fragment.player.setPlayWhenReady(true);
            fragment.viewModel.isPlaying.setValue(true);
        }
    }

}
