/*
 * Registry that answers which target classes a resource class can be transcoded to. If the
 * resource class already is the target type, that type is returned alone. Otherwise the target
 * class is added once for each matching entry.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> resourceClass,
                                                                  @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        // Two matching entries put the same class in the list twice, and no match gives an empty
        // list.
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(resourceClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> resourceClass;
        public final Class<R> transcodedClass;

        public final ResourceTranscoder2<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> resourceClass, @NonNull Class<R> transcodedClass,
                               @NonNull ResourceTranscoder2<Z, R> transcoder) {
            this.resourceClass = resourceClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> resourceClass, @NonNull Class<?> transcodedClass) {
            // The entry's resource class must accept the given one, and the entry's output must
            // fit the wanted class. For example, an Object to String entry matches a Bitmap to
            // CharSequence query.
            return this.resourceClass.isAssignableFrom(resourceClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
