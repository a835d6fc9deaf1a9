/*
 * Media controller for API 24 and up that adds nothing to its parent and just forwards the context
 * and session token.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.RequiresApi;

@RequiresApi(24)
public class MediaSessionBridge extends MediaControllerApi23 {

    public MediaSessionBridge(Context context, MediaSessionCompat.Token token) throws RemoteException {
        // A RemoteException from the parent constructor propagates to the caller.
        super(context, token);
    }
}
