package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * An {@link Resource} wrapping a byte array.
 */
public class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * Constructs a new BytesResource wrapping the given byte array.
     *
     * @param bytes The byte array to wrap.
     */
    public BytesResource(byte[] bytes) {
        // Rejects null at construction so get and getSize can rely on the array.
        Objects.requireNonNull(bytes, "Argument must not be null");
        // The caller's array is kept without copying, so later changes to it show through get().
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // The size is the array length in bytes.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
