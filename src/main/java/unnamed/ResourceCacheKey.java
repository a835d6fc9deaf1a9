/*
 * Cache key combining a source key, a signature, the target size, an optional transformation, the
 * decoded resource class and options. equals and hashCode compare all of these fields.
 * updateDiskCacheKey feeds them into a digest in a fixed order. A field added or removed must
 * change in all three places for memory and disk lookups to agree. The class-name byte cache is
 * static and shared by every key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A cache key that uniquely identifies a single resource size and set of transformations applied to
 * a single resource with a single set of Glide specific options.
 */
public final class ResourceCacheKey implements Key {
    /**
     * Caches the encoded class-name bytes per class, bounded by 50 in SizeBoundedCache's units, so
     * repeated keys skip re-encoding the name.
     */
    public static final SizeBoundedCache<Class<?>, byte[]> RESOURCE_CLASS_BYTES =
            new SizeBoundedCache<>(50L);

    public final ArrayPool2 arrayPool;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Class<?> decodedResourceClass;
    public final ResourceTransformation<?> transformation;
    public final Options options;

    public ResourceCacheKey(
            ArrayPool2 arrayPool,
            Key sourceKey,
            Key signature,
            int width,
            int height,
            ResourceTransformation<?> appliedTransformation,
            Class<?> decodedResourceClass,
            Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // An 8-byte buffer borrowed from the pool holds width and height, and it goes back to the
        // pool at the end of this method.
        byte[] data = arrayPool.get(8, byte[].class);
        // Width then height are written as big-endian ints; for example, 200x100 gives bytes 00 00
        // 00 C8 00 00 00 64.
        ByteBuffer.wrap(data).putInt(width).putInt(height).array();
        // The digest order is signature, source key, size bytes, transformation, options, then
        // class name; reordering these changes every disk key.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(data);
        // A null transformation contributes nothing, just as hashCode skips it.
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        byte[] resourceClassBytes = RESOURCE_CLASS_BYTES.get(decodedResourceClass);
        // On a miss, the class name is encoded with CHARSET and stored for later keys.
        if (resourceClassBytes == null) {
            resourceClassBytes = decodedResourceClass.getName().getBytes(CHARSET);
            RESOURCE_CLASS_BYTES.put(decodedResourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);
        // The buffer is returned only after the digest has consumed it.
        arrayPool.put(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Constants.areEqual is used for the nullable transformation; the other fields are
            // compared directly.
            return height == other.height
                    && width == other.width
                    && Constants.areEqual(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields that equals compares, with the transformation
        // added only when present.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + ", width="
                + width
                + ", height="
                + height
                + ", decodedResourceClass="
                + decodedResourceClass
                + ", transformation='"
                + transformation
                + '\''
                + ", options="
                + options
                + '}';
    }
}
