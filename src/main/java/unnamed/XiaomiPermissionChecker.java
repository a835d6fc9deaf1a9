/*
 * Reports whether the app may start activities from the background. On devices whose manufacturer
 * string contains the checked name, it calls AppOpsManager.checkOpNoThrow through reflection;
 * every other device is reported as allowed. A returned mode of 0, AppOpsManager.MODE_ALLOWED,
 * counts as granted.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class XiaomiPermissionChecker {
    public static final String TAG = "ie0";

    public static boolean hasBackgroundPopupPermission(Context context) {
        if (!Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
            return true;
        }

        AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
        try {
            // 通过反射检查后台弹出界面权限
            Field opStr = AppOpsManager.class.getField("OP_BACKGROUND_START_ACTIVITY");
            opStr.setAccessible(true);
            int op = (Integer) opStr.get(appOps);
            Method method = appOps.getClass().getMethod("checkOpNoThrow",
                    new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            return (Integer) method.invoke(appOps, op, android.os.Process.myUid(), context.getPackageName()) == 0;
        } catch (Exception e) {
            // Any failure of the field lookup or the call falls through to a second attempt with a
            // fixed op code.
            BuglyLog.d(TAG, e.getMessage());
        }

        try {
            Method unsafeCheckOpNoThrow = appOps.getClass()
                    .getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            return (Integer) unsafeCheckOpNoThrow.invoke(appOps, 10021, android.os.Process.myUid(),
                    context.getPackageName()) == 0;
        } catch (Exception e) {
            BuglyLog.d(TAG, "error :" + e.getMessage());

            Exception ex = new Exception("小米判断后台弹出权限异常");
            CrashReport.postCatchedException(ex);
        }

        // Reached only when both attempts fail; the unknown state is reported as granted.
        return true;
    }
}
