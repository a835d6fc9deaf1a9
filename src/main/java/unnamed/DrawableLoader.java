/*
 * Loads a drawable resource from a target context, trying AppCompat first and falling back to
 * ResourcesCompat. When a theme is given, AppCompat resolves against a ContextThemeWrapper around
 * the target context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Shared across threads. Once AppCompat classes are found missing, it is set to false, and
     * every later call goes straight to ResourcesCompat.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context root, Context targetContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        if (useAppCompat) {
            try {
                Context context = theme == null ? targetContext : new ContextThemeWrapper(targetContext, theme);
                return AppCompatResources.getDrawable(context, resId);
            } catch (NoClassDefFoundError ignored) {
                useAppCompat = false;
            } catch (IllegalStateException ignored) {
                // An IllegalStateException is rethrown when the target context belongs to the
                // caller's own package. For another package's context, ContextCompat loads the
                // drawable instead.
                if (root.getPackageName().equals(targetContext.getPackageName())) {
                    throw ignored;
                } else {
                    return ContextCompat.getDrawable(targetContext, resId);
                }
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Reached when AppCompat is off, missing, or threw Resources.NotFoundException; a null
        // theme is replaced by the target context's own theme.
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        return ResourcesCompat.getDrawable(targetContext.getResources(), resId, theme);
    }
}
