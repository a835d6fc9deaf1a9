/*
 * Used as the callback of a media scan. It builds an ACTION_SEND intent carrying the scanned
 * content Uri and starts a chooser from the stored context.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

/**
 * Once the file is in the media store, opens the system share sheet for it; the chosen app is
 * reported to ShareHelper's share-callback receiver.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final String path;
    public final Context context;

    public ScanCompletedListener(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // The type comes from the stored path, not the scanned one: a name ending in .png is sent
        // as image/png, anything else as video/mp4.
        send.setType(path.endsWith(".png") ? "image/png" : "video/mp4");
        Intent chooser;
        // The chooser overload that takes an IntentSender exists from API 22. The receiver is
        // registered first so the broadcast with action packageName + "shareCallBack" can be
        // received.
        if (Build.VERSION.SDK_INT >= 22) {
            ShareHelper.registerShareReceiver(context);
            chooser = Intent.createChooser(send, "share", PendingIntent.getBroadcast(context, 0,
                    new Intent(context.getPackageName() + "shareCallBack"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender());
        } else {
            chooser = Intent.createChooser(send, "share");
        }
        // The scan callback runs off the main thread and outside an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
