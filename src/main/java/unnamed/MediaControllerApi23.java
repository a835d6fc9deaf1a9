/*
 * Declares the API 21 media controller implementation as needing API 23, passing context and
 * session token straight through; construction may throw RemoteException.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat$MediaControllerImplApi21;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class MediaControllerApi23 extends MediaControllerCompat$MediaControllerImplApi21 {
    public MediaControllerApi23(Context context, MediaSessionCompat.Token token) throws RemoteException {
        super(context, token);
    }
}
