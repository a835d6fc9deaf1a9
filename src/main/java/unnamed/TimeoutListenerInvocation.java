/*
 * Reports a player-release timeout to each Player listener it is applied to, as an
 * ExoPlaybackException of the timeout kind.
 */
package unnamed;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.concurrent.TimeoutException;

public final class TimeoutListenerInvocation
    implements BasePlayer.ListenerInvocation {

  /**
   * The invocation holds no state, so one shared instance serves every call.
   */
  public static final TimeoutListenerInvocation INSTANCE = new TimeoutListenerInvocation();

  @Override
  public final void invokeListener(Player.EventListener listener) {
    // A new TimeoutException and ExoPlaybackException are made for each listener invoked.
    listener.onPlayerError(ExoPlaybackException.createForTimeout(new TimeoutException("Player release timed out."), 1));
  }
}
