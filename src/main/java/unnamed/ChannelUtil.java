/*
 * Returns true only when the channel read through LayoutParamsFactory.getChannel is exactly
 * "google"; a null channel gives false.
 */
package unnamed;

import android.content.Context;

/**
 * Channel checks on the build's distribution channel.
 */
public final class ChannelUtil {

    public static boolean isGoogleChannel(Context context) {
        return "google".equals(LayoutParamsFactory.getChannel(context));
    }
}
