/*
 * Converts a value of type F into type T. Factory subclasses override the method for the body
 * direction and types they handle; the base versions return null for every type.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface Converter<F, T> {
    /**
     * May itself return null as the converted result.
     */
    @Nullable
    T convert(F value) throws IOException;

    public static abstract class Factory {
        @Nullable
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Nullable
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return null;
        }
    }
}
