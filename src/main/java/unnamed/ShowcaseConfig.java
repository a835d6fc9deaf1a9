/*
 * Mutable settings for a showcase overlay: colors, alpha and fade, system bar handling,
 * interaction flags, target view and text size, each with an inline default.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.util.HashMap;
import java.util.Map;

public class ShowcaseConfig implements Cloneable {
    @ColorInt
    public int overlayColor = Color.TRANSPARENT;
    public int shadowColor = Color.BLACK;

    /**
     * The 0 to 1 ranges are annotations only; nothing checks them at run time.
     */
    @FloatRange(from = 0.0, to = 1.0)
    public float overlayAlpha = 0;
    @FloatRange(from = 0.0, to = 1.0)
    public float fadeRatio = 0;

    public SystemBarFlag flag = SystemBarFlag.FLAG_SHOW_BAR;

    public boolean fullscreen = false;
    public boolean clipDrawable = false;
    public boolean overlayClickable = true;

    @ColorInt
    public int titleColor = Color.BLACK;
    @ColorInt
    public int subtitleColor = Color.BLACK;

    /**
     * Object.clone copies references, so a clone shares this map and targetView; a margin changed
     * through one copy shows in the other.
     */
    public Map<View, Map<Integer, Integer>> viewMargins = new HashMap<>();

    public boolean animated = true;
    public boolean roundedCorners = true;
    public boolean showShadow = true;
    public boolean dismissible = true;
    public boolean autoDismiss = true;

    public View targetView;
    public int textSize = 18;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ShowcaseConfig cloned = null;

        try {
            // The class implements Cloneable, so this call does not throw here; if it did, the
            // catch would leave null to be returned.
            cloned = (ShowcaseConfig) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return cloned;
    }
}
