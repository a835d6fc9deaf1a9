/*
 * Static helpers whose only shared state is the application kept by register. The navigation
 * methods wrap generated NavMainDirections and MainFragmentDirections actions, and several aliases
 * build the same action. The other methods set visibility and feed adapters, read DisplayMetrics
 * and window flags, format sizes and times, rotate vectors, and prepare GL buffers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.opengl.GLES20;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.adapter.BaseBindingAdapter;
import com.galvonor.screenrecorder.NavMainDirections;
import com.galvonor.screenrecorder.ui.MainFragmentDirections;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The navigation actions the screens take, and the screen, format, binding and GL helpers they
 * share.
 */
public class PreviewDirections {
    /**
     * Null until register runs; getRotation dereferences it and throws NullPointerException before
     * then.
     */
    public static Application application;

    /** Kept for the helpers that need the application, such as getRotation. */
    public static void register(Application app) {
        application = app;
    }

    /*------------------------------------ navigation ------------------------------------*/

    public static NavDirections actionToVideoPlayer(String videoPath) {
        // Every generated action here gets null as its last constructor argument.
        return new NavMainDirections.ShowVideoPlayerFragment(videoPath, null);
    }

    /** Opens the player again, after the current one was popped. */
    public static NavDirections toPreview(String videoPath) {
        return actionToVideoPlayer(videoPath);
    }

    public static NavDirections actionToVideoEdit(String videoPath) {
        return new NavMainDirections.ShowVideoEditFragment(videoPath, null);
    }

    /** Opens the editor again, after the current one was popped. */
    public static NavDirections actionPlaybackError(String videoPath) {
        return actionToVideoEdit(videoPath);
    }

    /** The finish screen, which saves the edited video. */
    public static NavDirections actionPreview(String videoPath) {
        return new NavMainDirections.ShowVideoEditFinishFragment(videoPath, null);
    }

    /**
     * actionToPreview and actionVideoPreview both return exactly what actionPreview(String)
     * builds.
     */
    public static NavDirections actionToPreview(String videoPath) {
        return actionPreview(videoPath);
    }

    public static NavDirections actionVideoPreview(String videoPath) {
        return actionPreview(videoPath);
    }

    public static NavDirections actionToImageEdit(String imagePath) {
        return new NavMainDirections.ShowImageEditFragment(imagePath, null);
    }

    public static NavDirections actionEdit(String imagePath) {
        return actionToImageEdit(imagePath);
    }

    /**
     * This overload takes an image array and builds the image preview action, not the video finish
     * screen that actionPreview(String) builds.
     */
    public static NavDirections actionPreview(String[] images, String selectImage) {
        return new NavMainDirections.ShowImagePreviewFragment(images, selectImage, null);
    }

    public static NavDirections actionImagePreview(String[] images, String selectImage) {
        return actionPreview(images, selectImage);
    }

    public static NavDirections showVideoSelectFragment(String mediaSelectorType) {
        // Built through MainFragmentDirections, so this is an action of the main fragment, not one
        // of the global NavMainDirections actions.
        return new MainFragmentDirections.ShowMediaSelectorFragment(mediaSelectorType, null);
    }

    /*------------------------------------ binding ------------------------------------*/

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setBadgeVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** Sets the adapter on the list when it is not there yet and gives it the items. */
    @SuppressWarnings("unchecked")
    public static void bindRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, List<Integer> items) {
        // Compared by reference, so a bind call with the adapter already attached does not set it
        // again.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // A BaseBindingAdapter takes the list by field and redraws everything. A ListAdapter diffs
        // it in submitList. Any other adapter is attached but given no items.
        if (adapter instanceof BaseBindingAdapter) {
            ((BaseBindingAdapter) adapter).items = items;
            adapter.notifyDataSetChanged();
        } else if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        }
    }

    public static void setRecyclerItems(RecyclerView recyclerView, RecyclerView.Adapter adapter, List<Integer> items) {
        bindRecyclerView(recyclerView, adapter, items);
    }

    /*------------------------------------ screen ------------------------------------*/

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // These Context overloads read the resource metrics. The WindowManager overloads below use
        // the real display metrics, and hasNavigationBar compares the two.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The real size of the default display, system bars included. */
    public static DisplayMetrics realMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Allocates fresh metrics on each call, so every getter below queries the display again.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(WindowManager windowManager) {
        return realMetrics(windowManager).widthPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        return realMetrics(windowManager).heightPixels;
    }

    public static int screenWidth(WindowManager windowManager) {
        return getScreenWidth(windowManager);
    }

    public static int screenHeight(WindowManager windowManager) {
        return getScreenHeight(windowManager);
    }

    /** The longer side, so a window of this size covers the screen in either orientation. */
    public static int getScreenSize(WindowManager windowManager) {
        DisplayMetrics metrics = realMetrics(windowManager);
        // Example: a 1080 x 2400 portrait screen gives 2400.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getWindowWidth(Context context) {
        // Goes through the WindowManager overloads, so the result is the real display size, not
        // the resource metrics.
        return getScreenWidth((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    public static int getWindowHeight(Context context) {
        return getScreenHeight((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    public static int getDisplayWidth(Context context) {
        return getWindowWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getWindowHeight(context);
    }

    /** The application's orientation: 2 is landscape. */
    public static int getRotation() {
        // Returns the Configuration orientation constant, 1 for portrait, not a Surface rotation
        // from 0 to 3, and needs register to have run first.
        return application.getResources().getConfiguration().orientation;
    }

    public static int getNavigationBarHeight(Context context) {
        // Looks up the framework's navigation_bar_height dimension by name. getIdentifier returns
        // 0 when no such resource exists, and 0 is then returned. The resource size is reported
        // whether or not a bar is shown.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the device shows a navigation bar: the real screen is taller than the app's display area. */
    public static boolean hasNavigationBar(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Example: a real height of 2400 against a resource height of 2232 gives true; equal
        // heights give false.
        return getScreenHeight(windowManager) > getScreenHeight(context);
    }

    public static boolean hasNotch(Activity activity) {
        // Display cutouts exist in the API only from Android 9 (P), so earlier versions always
        // report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached, so a call before the
        // window shows returns false.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static boolean isFullScreenMode(Activity activity) {
        // Checks only the FLAG_FULLSCREEN window flag, not system UI visibility flags or insets.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /*------------------------------------ format ------------------------------------*/

    /** Bytes in the largest unit that keeps the number at 1 or more, e.g. "1.50 GB". */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Example: 1610612736 bytes divides by 1024 three times to 1.5, which prints "1.50 GB".
        // Values below 1024, negative ones included, stay in B, and TB is the largest unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    public static String fileSize(long size) {
        return formatSize(size);
    }

    /** The day of the time, e.g. "2024-05-01". */
    public static String formatDate(long time) {
        // Uses the device's default locale and time zone, so the same instant can print as a
        // different day on another device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /** A duration in milliseconds in the given pattern, e.g. "mm:ss". */
    public static String formatTime(long duration, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // A duration formatted as a date needs GMT, or the zone offset would shift it: 65000 ms
        // with "mm:ss" gives "01:05". Durations of 24 hours or more wrap in the hour fields.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(duration));
    }

    /** Appends "mm:ss", the given minutes and the seconds of the value, each two digits. */
    public static void appendTime(long seconds, int minute, StringBuffer buffer) {
        // Only the seconds come from the value; the caller supplies the minutes, and 100 or more
        // prints every digit. Example: seconds 125 with minute 2 appends "02:05".
        int second = (int) (seconds % 60);
        buffer.append(minute < 10 ? "0" : "").append(minute).append(":")
                .append(second < 10 ? "0" : "").append(second);
    }

    /*------------------------------------ drawing ------------------------------------*/

    /** Rotates (x, y) by the angle, and when asked scales the result to the given length. */
    public static double[] rotateVector(float x, float y, double angle, boolean scale, double length) {
        // The standard 2D rotation; angle is in radians, as Math.cos and Math.sin expect.
        double vx = x * Math.cos(angle) - y * Math.sin(angle);
        double vy = x * Math.sin(angle) + y * Math.cos(angle);
        if (scale) {
            // Example: x = 3, y = 4, angle 0, length 10 gives (6, 8). A zero-length vector gives
            // 0/0, so NaN components.
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * length;
            vy = vy / d * length;
        }
        return new double[]{vx, vy};
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            // glGetError returns one recorded error per call, so callers check after each GL step
            // to know which step failed.
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Four bytes per float, in direct memory and native byte order as OpenGL expects. The
        // position is rewound so GL reads from the first coordinate.
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords);
        buffer.position(0);
        return buffer;
    }
}
