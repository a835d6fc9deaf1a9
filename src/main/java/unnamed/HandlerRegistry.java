/*
 * Registry that groups Subscriptions under string keys and lists the result classes that can serve
 * a model class. handlersFor returns the live list for a key, creating it on first request, and
 * callers add subscriptions to that list. findHandlers walks the keys in first-request order and
 * collects each distinct result class whose subscription accepts the model class and yields a type
 * usable as the requested resource class. Both methods lock on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
    /**
     * Keys in the order they were first requested; this order sets the order of findHandlers
     * results, which the HashMap alone would not keep.
     */
    public final List<String>                   keys        = new ArrayList<>();
    public final Map<String, List<Subscription<?, ?>>> handlersByKey = new HashMap<>();

    @NonNull
    public final synchronized List<Subscription<?, ?>> handlersFor(@NonNull String modelClassName) {
        // contains is a linear scan, but it keeps each key in the list only once however often it
        // is requested.
        if (!keys.contains(modelClassName)) {
            keys.add(modelClassName);
        }

        List<Subscription<?, ?>> handlers = handlersByKey.get(modelClassName);
        if (handlers == null) {
            handlers = new ArrayList<>();
            handlersByKey.put(modelClassName, handlers);
        }
        // Returns the stored list itself, so subscriptions a caller adds to it are later seen by
        // findHandlers.
        return handlers;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findHandlers(@NonNull Class<T> modelClass,
                                                           @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Subscription<?, ?>> registered = handlersByKey.get(key);
            if (registered == null) {
                continue;
            }
            for (Subscription<?, ?> entry : registered) {
                // A result class already collected is skipped, so two subscriptions producing the
                // same class add one entry.
                if (entry.matches(modelClass, resourceClass) && !result.contains(
                        entry.resultType)) {
                    result.add((Class<R>) entry.resultType);
                }
            }
        }

        return result;
    }

    public static class Subscription<T, R> {
        public final Class<T>                eventType;
        public final Class<R>                resultType;
        public final ResourceDecoder<T, R> handler;

        public Subscription(@NonNull Class<T> dataClass, @NonNull Class<R> resultType,
                     ResourceDecoder<T, R> handler) {
            this.eventType = dataClass;
            this.resultType = resultType;
            this.handler = handler;
        }

        /**
         * Whether this entry accepts {@code fetchEventType} and its result type can be used
         * as {@code resultEventType}.
         */
        public boolean matches(@NonNull Class<?> fetchEventType, @NonNull Class<?> resultEventType) {
            // For example, an eventType of Object accepts a String model, and a resultType of
            // String satisfies a requested CharSequence.
            return eventType.isAssignableFrom(fetchEventType)
                   && resultEventType.isAssignableFrom(resultType);
        }
    }
}
