/*
 * Receives ExoPlayer audio events and ignores all of them: the constructor drops its player
 * argument, and the attribute, session id and volume callbacks have empty bodies.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.galvonor.screenrecorder.media.AudioPlayer;

public class AudioPlayerListener implements AudioListener {
    public AudioPlayerListener(AudioPlayer player) {
    }

    @Override
    public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }
}
