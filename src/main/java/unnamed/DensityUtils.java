/*
 * dp results are rounded to whole pixels, while sp results stay fractional.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and sp to pixels, by the display density of the system (or of the given context).
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int dp2px(Context context, float dp) {
        return PreviewDirections.dp2px(context, dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static float sp(float sp) {
        // There is no rounding here, so callers get a fractional pixel size.
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
