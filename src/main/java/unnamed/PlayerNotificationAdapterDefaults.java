/*
 * Default for the media description adapter's sub-text: it returns null for any player, so no
 * current sub-text is supplied.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PlayerNotificationAdapterDefaults {
    @Nullable
    public static CharSequence $default$getCurrentSubText(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
        return null;
    }
}
