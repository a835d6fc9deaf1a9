/*
 * Writes Android log lines whose tag names the calling class, method and source line. The calling
 * frame is found from the current thread's stack trace.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static void error(String info) {
        StackTraceElement caller = getCallerStackTrace();
        String tag = formatTag(caller);

        Log.e(tag, info);
    }

    public static StackTraceElement getCallerStackTrace() {
        // Uses a fixed stack depth. The tag names the right frame only when this is reached
        // through error or info; calling it directly or through an extra wrapper shifts the frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static String formatTag(StackTraceElement caller) {
        String callerClazzName = caller.getClassName();
        // Keeps only the simple class name, so "a.b.Foo" becomes "Foo". The tag then reads like
        // "Foo.bar(L:42)".
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(L:%d)", callerClazzName, caller.getMethodName(), caller
                .getLineNumber());
        // The literal checked here is never empty, so the prefix is always added.
        tag = TextUtils.isEmpty("RxEasyHttp_") ? tag : StringHelper.concat("RxEasyHttp_", ":", tag);

        return tag;
    }

    public static void info(String info) {
        StackTraceElement caller = getCallerStackTrace();
        String tag = formatTag(caller);

        Log.i(tag, info);
    }
}
