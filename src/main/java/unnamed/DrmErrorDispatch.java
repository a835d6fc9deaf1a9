/*
 * Runnable that delivers one captured DRM session manager error to one listener. It passes along
 * the window index and media period id taken from the dispatcher, so delivery happens on whatever
 * thread runs it.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmErrorDispatch implements Runnable {
  public final DrmSessionEventListener.EventDispatcher dispatcher;
  public final DrmSessionEventListener listener;
  public final Exception error;

  public DrmErrorDispatch(DrmSessionEventListener.EventDispatcher dispatcher,
                          DrmSessionEventListener listener, Exception error) {
    this.dispatcher = dispatcher;
    this.listener = listener;
    this.error = error;
  }

  @Override
  public final void run() {
    DrmSessionEventListener.EventDispatcher dispatcher = this.dispatcher;
    DrmSessionEventListener listener = this.listener;
    Exception error = this.error;
    // The window index and media period id are read from the dispatcher when run executes.
    listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
  }
}
