/*
 * Listener that only stores a Context and a string key for later use and adds no behavior of its
 * own.
 */
package unnamed;

import android.content.Context;

public class ContextKeyHolder implements TimedCallback.Listener {
    public final Context context;
    public final String key;

    public ContextKeyHolder(Context context, String str) {
        this.context = context;
        this.key = str;
    }
}
