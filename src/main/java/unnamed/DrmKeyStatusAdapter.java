/*
 * Bridges framework MediaDrm key-status callbacks to the player library's listener. Each framework
 * KeyStatus is rebuilt as the library's KeyStatus from its status code and key id.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.List;

/** A {@link android.media.MediaDrm.OnKeyStatusChangeListener} that forwards key status change. */
public final class DrmKeyStatusAdapter implements MediaDrm.OnKeyStatusChangeListener {

  public final ExoMediaDrm.OnKeyStatusChangeListener keyStatusListener;
  public final FrameworkMediaDrm frameworkMediaDrm;

  public DrmKeyStatusAdapter(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnKeyStatusChangeListener keyStatusListener) {
    this.frameworkMediaDrm = frameworkMediaDrm;
    this.keyStatusListener = keyStatusListener;
  }

  @Override
  public void onKeyStatusChange(MediaDrm mediaDrm, byte[] bytes, List<MediaDrm.KeyStatus> keyInfo, boolean hasNewUsableKey) {
    // A new list is built on each callback, so framework status objects are never handed on.
    ArrayList<ExoMediaDrm.KeyStatus> exoKeyInfo = new ArrayList<>();
    for (MediaDrm.KeyStatus keyStatus : keyInfo) {
      exoKeyInfo.add(new ExoMediaDrm.KeyStatus(keyStatus.getStatusCode(), keyStatus.getKeyId()));
    }
    // Passes frameworkMediaDrm, not the raw mediaDrm argument, so the listener receives the
    // library wrapper.
    keyStatusListener.onKeyStatusChange(
            frameworkMediaDrm, bytes, exoKeyInfo, hasNewUsableKey);
  }

}
