/*
 * Abstract base that is a binder death recipient and holds a media controller callback. Its
 * constructor passes a WeakHolder pointing at itself to a new SeekSetAction. WeakCallback
 * implements the binder callback stub and reaches the holder only through a weak reference, so the
 * remote side does not keep the holder from being garbage collected.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerHolder implements IBinder.DeathRecipient {
    public MediaControllerCallback callback;

    public MediaControllerHolder() {
        new SeekSetAction<>(new WeakHolder(this));
    }

    @Override
    public void binderDied() {

    }

    public static class WeakHolder implements ControllerCallback {
        /**
         * Weak, so this callback alone does not keep the holder alive.
         */
        public final WeakReference<MediaControllerHolder> holder;

        public WeakHolder(MediaControllerHolder controller) {
            holder = new WeakReference<>(controller);
        }

    }

    public static class WeakCallback extends MediaControllerCallback.Stub {
        public final WeakReference<MediaControllerHolder> holder;

        public WeakCallback(MediaControllerHolder controller) {
            holder = new WeakReference<>(controller);
        }

        @Override
        public void onSessionDestroyed() throws RemoteException {
            // get() returns null once the holder has been collected, so any use of controller in
            // these methods must check for null first.
            MediaControllerHolder controller = holder.get();

        }

        @Override
        public void onQueueTitleChanged(CharSequence title) throws RemoteException {
            MediaControllerHolder controller = holder.get();

        }

        @Override
        public void onExtrasChanged(Bundle extras) throws RemoteException {
            MediaControllerHolder controller = holder.get();

        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) throws RemoteException {
            MediaControllerHolder controller = holder.get();

        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) throws RemoteException {
            MediaControllerHolder controller = holder.get();

        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException {
            MediaControllerHolder controller = holder.get();

        }

    }
}
