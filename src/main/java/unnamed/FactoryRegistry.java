/*
 * Keeps a class-keyed map of Rewinder factories, empty when constructed, plus a shared fallback
 * factory whose rewinders hand back the given data unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FactoryRegistry {
    public static final Rewinder.Factory<?> EMPTY_FACTORY = new Rewinder.Factory<Object>() {
        @Override
        @NonNull
        public Class<Object> getDataClass() {
            // The fallback serves no particular class, so asking for its data class throws.
            throw new UnsupportedOperationException("Not implemented");
        }

        @NonNull
        @Override
        public Rewinder<Object> build(@NonNull Object data) {
            return new ValueHolder(data);
        }
    };
    public final Map<Class<?>, Rewinder.Factory<?>> factories = new HashMap<>();

    public static final class ValueHolder implements Rewinder<Object> {
        public final Object value;

        public ValueHolder(@NonNull Object value) {
            this.value = value;
        }

        @NonNull
        @Override
        public Object get() {
            return value;
        }

        /**
         * Only a reference is held, so cleanup has no work.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }
    }
}
