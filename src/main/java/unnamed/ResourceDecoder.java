package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * T is the source type and Z is the decoded resource type. Callers check canDecode before calling
 * decode. A null result from decode means this decoder produced nothing.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns true if this decoder can decode the given source.
     *
     * @param source The data to decode the resource from.
     * @param options Options to apply to the decode.
     */
    boolean canDecode(
            @NonNull T source, @NonNull LoadOptions options)
            throws IOException;

    /**
     * Returns a decoded resource or {@code null} if no resource could be decoded.
     *
     * @param source The data to decode the resource from.
     * @param options Options to apply to the decode.
     */
    @Nullable
    Resource<Z> decode(
            @NonNull T source,
            int width,
            int height,
            @NonNull LoadOptions options)
            throws IOException;
}
