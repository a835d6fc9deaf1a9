/*
 * A deprecated single-method contract for initialization with a context, an image loader and a
 * callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface LegacyInitializer {

    void init(@NonNull Context context, @NonNull ImageLoader imageLoader,
              @NonNull Callback2 cb);
}
