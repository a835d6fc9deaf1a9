/*
 * No-op static bodies for the PlayerNotificationManager.NotificationListener callbacks, each
 * taking the listener as a leading argument and ignoring it together with the notification id, the
 * Notification and the flags.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * Default (empty) implementations of the {@link PlayerNotificationManager.NotificationListener} callbacks.
 */
public final class NotificationListenerDefaults {

    public static void $default$onNotificationCancelled(PlayerNotificationManager.NotificationListener listener,
            int notificationId, boolean dismissedByUser) {}

    /**
     * This older two-argument overload does nothing as well; it does not forward to the
     * three-argument form.
     */
    @Deprecated
    public static void $default$onNotificationCancelled(PlayerNotificationManager.NotificationListener listener,
            int notificationId) {}

    public static void $default$onNotificationPosted(PlayerNotificationManager.NotificationListener listener,
            int notificationId, Notification notification, boolean ongoing) {}

    @Deprecated
    public static void $default$onNotificationStarted(PlayerNotificationManager.NotificationListener listener,
            int notificationId, Notification notification) {}
}
