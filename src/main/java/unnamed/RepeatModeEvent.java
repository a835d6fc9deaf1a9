/*
 * Captures a repeat mode and hands it to a given player listener's onRepeatModeChanged.
 */
package unnamed;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

public final class RepeatModeEvent implements BasePlayer.ListenerInvocation {
	public final int repeatMode;
	
	public RepeatModeEvent(int repeatMode) {
		this.repeatMode = repeatMode;
	}
	
	@Override
	public final void invokeListener(Player.EventListener listener) {
		listener.onRepeatModeChanged(repeatMode);
	}
}
