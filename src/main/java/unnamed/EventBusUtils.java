/*
 * Wraps EventBus registration in membership checks, so repeated register or unregister calls for
 * the same subscriber are harmless.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber with the default EventBus once, and unregisters it if registered.
 */
public class EventBusUtils {
    public static void register(Object subscriber) {
        // EventBus throws when one subscriber is registered twice, which this check avoids.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
