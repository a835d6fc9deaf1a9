/*
 * Client-side binder interface for a media session, limited to registering a controller callback.
 * Stub.asInterface returns the local object when the binder's local interface implements
 * IMediaSession. Otherwise it wraps the binder in Proxy2, which writes the interface token and the
 * callback binder into a Parcel and sends them as a transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMediaSession extends IInterface {
    public void registerCallback(MediaControllerCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IMediaSession {

        public static IMediaSession asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iin != null && iin instanceof IMediaSession) {
                return (IMediaSession) iin;
            }
            return new Proxy2(obj);
        }

        public static class Proxy2 implements IMediaSession {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void registerCallback(MediaControllerCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // The cast requires cb to be a MediaControllerCallback.Stub; any other
                    // implementation throws ClassCastException before anything is sent.
                    _data.writeStrongBinder((MediaControllerCallback.Stub) cb);
                    // Flag 0 makes this a blocking two-way call, and readException then rethrows
                    // any failure reported by the remote side.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
