/*
 * Binder contract for the IMediaControllerCallback descriptor, through which a media session
 * notifies a controller. Stub is the receiving side: onTransact checks the descriptor token,
 * unpacks each transaction code's arguments from the Parcel, and then either calls one of the six
 * abstract callbacks or only reads the data. Codes 1, 3, 9, 11, 12 and 13 also fetch the
 * ControllerCallback held in callbackReference, and the cast that does this throws
 * ClassCastException unless the Stub is a ControllerCallback.CallbackStub.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

public interface MediaControllerCallback extends IInterface {
   void onExtrasChanged(Bundle extras) throws RemoteException;

   void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException;

   void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) throws RemoteException;

   void onQueueTitleChanged(CharSequence title) throws RemoteException;

   void onSessionDestroyed() throws RemoteException;

   void onVolumeInfoChanged(ParcelableVolumeInfo volumeInfo) throws RemoteException;

   /**
    * attachInterface pairs this object with the descriptor, so queryLocalInterface in the same
    * process returns it directly instead of a proxy.
    */
   public abstract static class Stub extends Binder implements MediaControllerCallback {
      public Stub() {
         this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Arguments must be read in the exact order the sender wrote them; each nullable object is
       * preceded by an int flag where 0 means null, and that flag is consumed even when the object
       * is then dropped.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // 1598968902 is the interface transaction: reply with the descriptor
         if (code != 1598968902) {
            // enforceInterface reads the leading token and throws SecurityException when it
            // differs from this descriptor.
            String descriptor = "android.support.v4.media.session.IMediaControllerCallback";
            Bundle extras = null;
            CharSequence title = null;
            MediaMetadataCompat metadata = null;
            ParcelableVolumeInfo volumeInfo = null;
            ControllerCallback callback;
            switch (code) {
               // Code 1 consumes an event name and an optional Bundle before looking up the
               // callback.
               case 1:
                  data.enforceInterface(descriptor);
                  data.readString();
                  if (data.readInt() != 0) {
                     Bundle.CREATOR.createFromParcel(data);
                  }

                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               case 2:
                  data.enforceInterface(descriptor);
                  this.onSessionDestroyed();
                  return true;
               // Code 3 consumes an optional PlaybackStateCompat.
               case 3:
                  data.enforceInterface(descriptor);
                  if (data.readInt() != 0) {
                     PlaybackStateCompat.CREATOR.createFromParcel(data);
                  }

                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               // Example: a parcel holding the token then 0 calls onMetadataChanged(null); the
               // token, then 1, then a metadata record calls it with the rebuilt metadata.
               case 4:
                  data.enforceInterface(descriptor);
                  if (data.readInt() != 0) {
                     metadata = MediaMetadataCompat.CREATOR.createFromParcel(data);
                  }

                  this.onMetadataChanged(metadata);
                  return true;
               case 5:
                  data.enforceInterface(descriptor);
                  // The queue is written as a typed list with its own length prefix rather than a
                  // flag; createTypedArrayList returns null when that length is negative.
                  this.onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                  return true;
               case 6:
                  data.enforceInterface(descriptor);
                  if (data.readInt() != 0) {
                     // CHAR_SEQUENCE_CREATOR rebuilds the title together with any supported text
                     // spans the sender wrote.
                     title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                  }

                  this.onQueueTitleChanged(title);
                  return true;
               case 7:
                  data.enforceInterface(descriptor);
                  if (data.readInt() != 0) {
                     extras = Bundle.CREATOR.createFromParcel(data);
                  }

                  this.onExtrasChanged(extras);
                  return true;
               case 8:
                  data.enforceInterface(descriptor);
                  if (data.readInt() != 0) {
                     volumeInfo = ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                  }

                  this.onVolumeInfoChanged(volumeInfo);
                  return true;
               // Codes 9 to 12 each consume one int; code 10 returns without touching the
               // callback.
               case 9:
                  data.enforceInterface(descriptor);
                  data.readInt();
                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               case 10:
                  data.enforceInterface(descriptor);
                  data.readInt();
                  return true;
               case 11:
                  data.enforceInterface(descriptor);
                  data.readInt();
                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               case 12:
                  data.enforceInterface(descriptor);
                  data.readInt();
                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               case 13:
                  data.enforceInterface(descriptor);
                  callback = ((ControllerCallback.CallbackStub) this).callbackReference.get();
                  return true;
               // Unknown codes fall through to Binder.onTransact, which handles the standard
               // system transactions and returns false for the rest.
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         } else {
            // Descriptor requests skip enforceInterface, since the caller reads the token back
            // from reply.
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
         }
      }
   }
}
