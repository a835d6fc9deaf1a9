/*
 * ExoPlayer event listener tied to one AudioPlayer that reacts only to playback-state changes.
 * When the state becomes ready it reads the player's play-when-ready flag; both the ready and
 * ended states null-check the player.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.galvonor.screenrecorder.media.AudioPlayer;

import java.util.Objects;

public class AudioPlayerEventListener implements Player.EventListener {

    public final AudioPlayer audioPlayer;

    public AudioPlayerEventListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Other states, such as idle or buffering, fall through with no action.
        if(playbackState == Player.STATE_READY) {
            audioPlayer.player.getPlayWhenReady();
            Objects.requireNonNull(audioPlayer);
        } else if(playbackState == Player.STATE_ENDED){
            Objects.requireNonNull(audioPlayer);
        }
    }

    /**
     * The remaining callbacks are overridden with empty bodies, so those player events are
     * ignored.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
    }

    @Override
    public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
    }
}
