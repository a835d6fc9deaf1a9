/*
 * Switches the status bar between dark and light icons and adjusts its color, using reflection
 * against whatever members the running device exposes. A static initializer probes once for an
 * Activity dark-icon method, the status bar color field and the light-status-bar flag, and caches
 * the results in the shared fields. The public methods then pick a path based on which of those
 * lookups succeeded and on the platform level. Every reflective failure is caught, so on an
 * unsupported device the calls change nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Stays null when Activity has no such method, which makes setStatusBarDarkIcon fall through
     * to its other strategies.
     */
    public static Method statusBarDarkIconIntMethod = null;
    public static Method statusBarDarkIconBoolMethod = null;
    /**
     * Stays 0 when the platform lacks the flag, and OR-ing or clearing 0 leaves the visibility
     * flags unchanged.
     */
    public static int lightStatusBarFlag = 0;
    public static Field statusBarColorField = null;

    static {
        // Each probe sits in its own try, so one missing member does not stop the remaining
        // lookups.
        try {
            statusBarDarkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException e) {
        }
        try {
            statusBarDarkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException e) {
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
        }
        try {
            // The constant is static, so getInt reads it with a null instance.
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Prefers the Activity's boolean dark-icon method when present. Otherwise it acts only if
     * darkStatusBarTint is true, editing private window flags below API 23 and using the
     * light-status-bar flag plus a transparent color from API 23 on.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark, boolean darkStatusBarTint) {
        if (statusBarDarkIconBoolMethod != null) {
            try {
                statusBarDarkIconBoolMethod.invoke(activity, dark);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (darkStatusBarTint) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT < 23) {
                Field field;
                WindowManager.LayoutParams params = window.getAttributes();
                try {
                    field = params.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    field.setAccessible(true);
                    // The flag value is read from the params instance, and then the same field
                    // variable is reused for the flags field that gets written.
                    int darkFlag = field.getInt(params);
                    field = params.getClass().getDeclaredField("meizuFlags");
                    field.setAccessible(true);
                    int meizuFlags = field.getInt(params);
                    // With flags 0b0100 and darkFlag 0b0001, dark gives 0b0101 and light keeps
                    // 0b0100, leaving all other bits alone.
                    int newFlags = meizuFlags;
                    if (dark) {
                        newFlags |= darkFlag;
                    } else {
                        newFlags &= ~darkFlag;
                    }
                    // The write is skipped when the bit already has the requested state.
                    if (meizuFlags != newFlags) {
                        field.setInt(params, newFlags);
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            } else {
                View view = window.getDecorView();
                setSystemUiLightStatusBar(view, dark);
                // A transparent color lets the window content show behind the newly tinted icons.
                setStatusBarColor(window, Color.TRANSPARENT);
            }
        }

    }


    /**
     * Does nothing if the color field was not found at startup, and writes only when the stored
     * color differs.
     */
    public static void setStatusBarColor(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (statusBarColorField == null) {
            return;
        }
        try {
            if (statusBarColorField.getInt(params) != color) {
                statusBarColorField.set(params, color);
                // The edited copy of the attributes takes effect on the window only after it is
                // passed back through setAttributes.
                window.setAttributes(params);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("PrivateApi")
    public static void setMiuiStatusBarDarkIcon(Window window, String darkFlagName, boolean darkModeEnable) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                @SuppressLint(value = "PrivateApi")
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field layoutParamsField = layoutParams.getField(darkFlagName);
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParamsField.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkModeEnable) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {

                    // A value of 0 under the flag mask clears just that bit, whereas passing the
                    // flag as both value and mask above sets it.
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets or clears the cached light-status-bar bit. For example, with flags 0x0 and bit 0x2000,
     * darkIcon gives 0x2000, and setSystemUiVisibility is called only when the result differs.
     */
    public static void setSystemUiLightStatusBar(View view, boolean darkIcon) {
        int oldFlags = view.getSystemUiVisibility();
        int flags = oldFlags;
        if (darkIcon) {
            flags |= lightStatusBarFlag;
        } else {
            flags &= ~lightStatusBarFlag;
        }
        if (flags != oldFlags) {
            view.setSystemUiVisibility(flags);
        }
    }

}
