package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;

import java.util.List;

public class AppUtils {

    /**
     * Check if the app is in the foreground
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // A null or empty process list counts as not in the foreground.
        if (processInfoList != null && processInfoList.size() != 0) {
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                // Only the first foreground process is checked. If it belongs to another package,
                // the result is false even when this app is also in the foreground.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return info.processName.equals(context.getPackageName());
                }
            }
        }
        return false;
    }

    /**
     * Move the app's task to the front
     */
    @SuppressLint("WrongConstant")
    public static void bringAppToFront(Context context) throws Exception {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        // With no tasks there is nothing to move, so the call returns quietly.
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        if (appTasks == null) {
            return;
        }
        if (appTasks.isEmpty()) {
            return;
        }
        // Only the first task whose base component is in this package is moved; any later ones
        // stay where they are.
        for (int i = 0; i < appTasks.size(); i++) {
            ActivityManager.AppTask appTask = appTasks.get(i);
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            Intent baseIntent = taskInfo.baseIntent;
            ComponentName componentName = baseIntent.getComponent();
            // Tasks started without an explicit component are skipped.
            if (componentName != null) {
                String packageName = componentName.getPackageName();
                if (TextUtils.equals(packageName, context.getPackageName())) {
                    appTask.moveToFront();
                    break;
                }
            }
        }
    }

    /**
     * Launch the app's main activity
     */
    @SuppressLint("WrongConstant")
    public static void launchMainActivity(Context context) throws Exception {
        // Request code 0 with the same intent gives the same PendingIntent each call. send throws
        // if it was cancelled, and throws Exception passes that on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).addFlags(65536), 268435456);
        pendingIntent.send();
    }
    /**
     * The floating menu is off only when the setting isShark is set; its toggle removes
     * the menu then. Before the settings have loaded the menu may show.
     */
    public static boolean canShowFloatMenu(Context context) {
        SettingItem config = ((App) context.getApplicationContext()).appConfigViewModel.configLiveData.getValue();
        return config == null || !config.isShark;
    }

    /**
     * Whether an app with the given package is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's label, or null when the package is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens a Taobao web link in the Taobao app, through its taobao:// scheme.
     */
    public static void openInTaobao(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("^https?://", "taobao://")));
        intent.setPackage("com.taobao.taobao");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
