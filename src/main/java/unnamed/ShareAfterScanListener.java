/*
 * Media-scan completion listener that gathers the URI of each scanned file into a shared list.
 * When the number of collected URIs reaches the number of paths, it opens a share chooser for all
 * of them as PNG images. One instance has to serve every path of a batch, because the count lives
 * only in its list.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class ShareAfterScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ArrayList uris;

    public final List paths;

    public final Context context;

    public ShareAfterScanListener(ArrayList arrayList, List list, Context context) {
        this.uris = arrayList;
        this.paths = list;
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList arrayList = this.uris;
        List list = this.paths;
        Context context = this.context;
        Intent intent;
        // Each callback adds one entry; with three paths the share fires on the third callback,
        // and any later callback pushes the size past the path count, so the share is not fired
        // again.
        arrayList.add(uri);
        // share once every file has been scanned
        if (arrayList.size() == list.size()) {
            Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
            intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            intent2.setType("image/png");
            // On API 22 and above, the chooser gets an IntentSender for a broadcast whose action
            // is the package name plus "shareCallBack", and the receiver is registered just
            // before.
            if (Build.VERSION.SDK_INT >= 22) {
                ShareHelper.registerShareReceiver(context);
                intent = Intent.createChooser(intent2, "share", PendingIntent.getBroadcast(context, 0, new Intent(context.getPackageName() + "shareCallBack"), 134217728).getIntentSender());
            } else {
                intent = Intent.createChooser(intent2, "share");
            }
            context.startActivity(intent);
        }
    }
}
