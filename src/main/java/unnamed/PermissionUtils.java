/*
 * Static helpers that request Android runtime permissions through the AndPermission library, check
 * notification, overlay and microphone state, and build settings intents that send the user to
 * grant them. The checks choose a path by SDK level and Build.MANUFACTURER. They use reflection on
 * hidden AppOpsManager and notification service members, or vendor content providers, and return
 * fixed fallback values when that fails. The intent builders chain fallbacks: the Meizu screen
 * falls back to the overlay settings page, which falls back to the app details page.
 * requestOverlayPermission chooses among them and retries with the details page if the launch
 * throws.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.checker.StandardChecker;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionUtils {

    /**
     * Tag used for the BuglyLog calls in isMicrophoneAvailable.
     */
    public static final String logTag = "je0";

    //检查权限
    public static void requestPermissions(Context context,
                                           ValueCallback<List<String>> onGranted,
                                           ValueCallback<List<String>> onDenied,
                                           String... permissions
                                           ) {
        // The library checks that each permission is declared in the manifest, then asks for
        // the ones not yet granted.
        PermissionRequest request = AndPermission.with(context).runtime()
                .permission(permissions)
                .onGranted(onGranted::accept)
                .onDenied(onDenied::accept);
        // Its request shows a wait dialog on the context, which only an activity can carry: any
        // other context (a context-only source) that holds them all is granted at once.
        if (!(context instanceof Activity) && new StandardChecker().hasPermission(context, permissions)) {
            // The callback gets the whole requested list as a fixed-size List view over the
            // varargs array.
            onGranted.accept(Arrays.asList(permissions));
        } else {
            request.start();
        }
    }

    //通知权限
    public static boolean areNotificationsEnabled(Context context) {
        // From O on, the hidden service behind NotificationManager is fetched and queried for this
        // package and uid. Any reflection or invocation failure reports notifications as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                Method m1 = mNotificationManager.getClass().getDeclaredMethod("getService");//通过Reflection获取系统私有变量
                m1.setAccessible(true);
                Object sService = m1.invoke(mNotificationManager);
                Method m2 = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                m2.setAccessible(true);
                return (boolean) m2.invoke(sService, pkg, uid);
            } catch (Exception e) {
                return true;
            }
        } else {
            // Below O, the OP_POST_NOTIFICATION op code is read by reflection and checked with
            // checkOpNoThrow. Only MODE_ALLOWED counts as enabled.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When reflection fails on this branch the result is false, the opposite of the
            // fallback on the O and later branch.
            return false;
        }
    }

    /**
     * Opens a short mono recording to test the microphone. Returns false if the recorder is not
     * idle at first or cannot reach the recording state. An exception is logged and also returns
     * false. The recorder is always released.
     */
    public static boolean isMicrophoneAvailable() {
        BuglyLog.d(logTag, "validateMicAvailability");
        AudioRecord audioRecorder = null;
        boolean isAvailable = true;
        // Records at 44100 Hz. The last constructor argument, also 44100, is the buffer size in
        // bytes.
        int sampleRate = 44100;
        try {
            audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100);

            int recordingState = audioRecorder.getRecordingState();
            // A recorder that is not stopped right after construction counts as busy. The test
            // still goes on to start it, and the result stays false.
            if (recordingState != AudioRecord.RECORDSTATE_STOPPED) {
                isAvailable = false;
            }

            audioRecorder.startRecording();
            recordingState = audioRecorder.getRecordingState();
            if (recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecorder.stop();
                isAvailable = false;
            }

            audioRecorder.stop();

        } catch (Exception e) {
            BuglyLog.d(logTag, e.getMessage());
            isAvailable = false;
        } finally {
            // This is null only when the constructor itself threw.
            if(audioRecorder != null) {
                audioRecorder.release();
            }
        }

        return isAvailable;
    }

    public static Intent getAppDetailsIntent(Context context) {
        // Builds a package:<name> URI so the details page opens for this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can launch. An empty list means the intent would fail to
        // start.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    public static Intent getOverlayPermissionIntent(Context context) {
        // Returns this overlay page only when some activity handles it. Otherwise it returns the
        // app details page.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (isIntentResolvable(context, intent)) {
            return intent;
        }
        return getAppDetailsIntent(context);
    }

    public static Intent getMeizuPermissionIntent(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        // LogUtils.configureIntent fills in the intent with these package and class arguments. If
        // nothing resolves, the chain continues with the overlay intent and then the details
        // intent.
        LogUtils.configureIntent(context,intent,"packageName", "com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        if (isIntentResolvable(context, intent)) {
            return intent;
        }
        return getOverlayPermissionIntent(context);
    }

    public static void requestNotificationPermission(Context context) {
        try {
            Intent intent = new Intent();
            // From O on, this opens the app details page. Below O, it uses the notification
            // settings action with the app_package and app_uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // A context that is not an AppCompatActivity throws ClassCastException here. The catch
            // below then shows a toast asking the user to enable notifications and reports the
            // error to CrashReport.
            AppCompatActivity activity = (AppCompatActivity)context;
            // The result comes back to the activity with request code 112.
            activity.startActivityForResult(intent, 112);
        } catch (Exception e) {
            ToastUtil.show(context, "请打开通知权限");
            Exception ex = new Exception("requestNotificationPermission:"+e.getMessage());
            CrashReport.postCatchedException(ex);
            e.printStackTrace();
        }
    }

    /**
     * 判断悬浮窗权限
     * @see Settings#canDrawOverlays(Context)
     */
    public static boolean canDrawOverlays(Context context) {
        // Below M, the method returns true without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //vivo 6.0 查询系统提供的悬浮窗权限数据，0为允许
            if (Build.MANUFACTURER.equals("vivo") && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                // The null check exists only on this vivo branch. Other branches dereference
                // context directly.
                if (context == null) {
                    throw new IllegalArgumentException("context is null");
                }
                String packageName = context.getPackageName();
                Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
                String[] selectionArgs = {packageName};
                Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
                int mode;
                if (cursor != null) {
                    cursor.getColumnNames();
                    if (cursor.moveToFirst()) {
                        // Reads column currentlmode from the first row. With no row or no cursor
                        // it falls back to getVivoFloatWindowMode, so an app missing from both
                        // providers gets 1 and the result is false.
                        mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                        cursor.close();
                    } else {
                        cursor.close();
                        mode = getVivoFloatWindowMode(context);
                    }
                } else {
                    mode = getVivoFloatWindowMode(context);
                }
                return mode == 0;
            }
            // Apps targeting M or later use the public Settings API. Older targets check
            // OP_SYSTEM_ALERT_WINDOW through reflection.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(context);
            }
            int uid = context.getApplicationInfo().uid;
            try {
                Class<?> spClazz = AppOpsManager.class;
                Method checkOp = spClazz.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotificationValue = AppOpsManager.class.getDeclaredField("OP_SYSTEM_ALERT_WINDOW");
                int value = (int) opPostNotificationValue.get(Integer.class);
                int mode = (int) checkOp.invoke(context.getSystemService(Context.APP_OPS_SERVICE), value, uid, context.getApplicationContext().getPackageName());
                // Modes 0, 4 and 5 count as allowed; 0 equals AppOpsManager.MODE_ALLOWED.
                return (mode == 0 || mode == 4 || mode == 5);
            } catch (Throwable throwable) {
                // Any failure in the reflection path reports the permission as granted.
                return true;
            }
        }
        //6.0以下默认允许
        return true;
    }

    //vivo 悬浮窗权限状态，查询不到时返回1
    public static int getVivoFloatWindowMode(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String[] selectionArgs = {packageName};
        // Selects rows where pkgname equals this app's package and reads column currentmode from
        // the first row.
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return mode;
            }
            cursor.close();
        }
        return 1;
    }

    public static void requestOverlayPermission(int requestCode, Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        // On vivo at or below M, this opens the permission settings with request code 116. The
        // requestCode argument is not used on this path.
        if (manufacturer.contains("vivo") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            AndPermission.with(activity).runtime().setting().start(116);
            return;
        }
        Intent intent;
        // Manufacturer matching is case-sensitive and uses contains, while canDrawOverlays needs
        // an exact "vivo".
        if (manufacturer.contains("meizu")) {
            intent = getMeizuPermissionIntent(activity);
        } else {
            intent = getOverlayPermissionIntent(activity);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // If the chosen intent fails to start, the app details page is launched under the same
            // request code.
            activity.startActivityForResult(getAppDetailsIntent(activity), requestCode);
        }
    }
}
