/*
 * Helps share and manage recorded media files. It registers a receiver that logs which app the
 * user shared to and then unregisters itself, deletes a png or video file together with its
 * media-store row, shows a confirm dialog whose delete button runs a separate action, and asks the
 * media scanner to index a file. A single INSTANCE is exposed, and liveData holds a boolean for
 * observers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * <p>
 * Description : 分享帮助类
 * </p>
 */
public class ShareHelper {
    public static final String TAG = "p10";

    public UnPeekLiveData<Boolean> liveData = new UnPeekLiveData<>();
    public static final ShareHelper INSTANCE = new ShareHelper();

    /**
     * 注册分享回调广播
     *
     * @param context Android环境上下文
     */
    public static void registerShareReceiver(Context context) {
        if (context == null) {
            return;
        }
        // The action is the package name with shareCallBack appended, e.g. package a.b gives
        // a.bshareCallBack, so only broadcasts built with the same string match. Each call
        // registers a new receiver.
        String action = context.getPackageName() + "shareCallBack";
        context.registerReceiver(new ShareReceiver(), new IntentFilter(action));
        BuglyLog.d(TAG, "注册分享回调广播");
    }

    public void deleteMedia(Context context, String path) {
        // The media-store row for the path is removed whether or not deleting the file succeeded;
        // paths ending in .png are treated as images, and anything else as video.
        if (FileUtils.deleteFile(path)) {
            if (path.endsWith(".png")) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{path});
            } else {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?", new String[]{path});
            }
        } else {
            if (path.endsWith(".png")) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{path});
            } else {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?", new String[]{path});
            }
        }
    }

    public void confirmDelete(Context context, String path) {
        // Each text is passed as a string with resource id 0 beside it; the delete button hands
        // this helper, the context, the path and the dialog to ClearCacheAction, while cancel has
        // no listener.
        ActionResult alertDialog = new ActionResult(context, BindVipResult.DEFAULT);
        Integer resId = 0;
        alertDialog.setTitle(resId,
                context.getString(R.string.galvonor_confirm_delete_file));
        alertDialog.setMessage(resId,
                context.getString(R.string.galvonor_delete_file_not_reset),
                null
        );
        alertDialog.setPositiveButton(resId,
                context.getString(R.string.galvonor_text_delete),
                new ClearCacheAction(this, context, path, alertDialog)
        );
        alertDialog.setNegativeButton(resId,
                context.getString(R.string.galvonor_dialog_text_cancel),
                null);
        alertDialog.show();
    }

    public static class ShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name;
            // 获取选中的ComponentName
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            name = AppUtils.getAppLabel(context, componentName.getPackageName());
            // An app with no label is logged with the fixed unknown-name text.
            if (name == null) {
                name = "未知";
            }
            BuglyLog.d(TAG, "分享到 : " + name);
            try {
                // Unregistering makes each receiver fire only once; an exception, such as the one
                // thrown for a receiver not registered on this context, is logged rather than
                // thrown.
                if (context != null) {
                    context.unregisterReceiver(this);
                }
            } catch (Exception e) {
                LogUtils.logException(e, LogUtils.newStringBuilder("广播注销异常 : "), TAG);
            }
        }
    }

    public void scanMedia(Context context, String path) {
        if (context == null) {
            return;
        }
        MediaScannerConnection.OnScanCompletedListener listener =
                new ScanCompletedListener(path, context);
        // Both mime types are passed for the single path; the listener gets the path and context
        // to act on when the scan finishes.
        MediaScannerConnection.scanFile(context,
                new String[]{path},
                new String[]{"video/mp4", "image/png"},
                listener);
    }
}
