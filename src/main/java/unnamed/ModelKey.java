/*
 * Glide cache key wrapping any non-null model object: equality and hash code come straight from
 * the object, and the digest is fed the bytes of the object's toString in the key's charset.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

public final class ModelKey implements Key {
    public final Object object;

    public ModelKey(@NonNull Object object) {
        Objects.requireNonNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest depends only on toString, so unequal objects that print the same feed
        // identical bytes.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ModelKey) {
            ModelKey other = (ModelKey) o;
            return this.object.equals(other.object);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.newBuilder("ObjectKey{object=").append(this.object).append('}').toString();
    }
}
