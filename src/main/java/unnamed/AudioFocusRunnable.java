/*
 * Defers one platform audio-focus change: it captures a listener and the focus code, and run hands
 * that code to the listener's enclosing manager for handling.
 */
package unnamed;

import com.google.android.exoplayer2.AudioFocusManager;

public final class AudioFocusRunnable implements Runnable {
    public final AudioFocusManager.AudioFocusListener listener;

    public final int focusChange;

    public AudioFocusRunnable(AudioFocusManager.AudioFocusListener audioFocusListener, int focusChange) {
        this.listener = audioFocusListener;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        this.listener.this$0.handlePlatformAudioFocusChange(this.focusChange);
    }
}
