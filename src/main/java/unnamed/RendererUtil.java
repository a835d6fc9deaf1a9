/*
 * Holds one static method that accepts any renderer and operating rate, does nothing and throws
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererUtil {

    public static void $default$setOperatingRate(Renderer renderer, float operatingRate)
            throws ExoPlaybackException {
    }
}
