/*
 * Base for property references that forward lateinit and const queries to the object from
 * getReflected, casting the superclass result to ReflectiveProperty. equals matches another
 * PropertyReference by owner, name, signature and bound receiver. For any other ReflectiveProperty
 * it lets that object compare itself with compute().
 */
package unnamed;

public abstract class PropertyReference extends ReferenceSentinel implements ReflectiveProperty {
    @Override
    public ReflectiveProperty getReflected() {
        return (ReflectiveProperty) super.getReflected();
    }

    public PropertyReference() {
        super();
    }

    public PropertyReference(Object receiver) {
        super(receiver);
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags becomes the boolean passed upward. For example, flags 3 passes true and
        // flags 2 passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public abstract ReflectiveProperty.Getter getGetter();

    @Override
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof PropertyReference) {
            PropertyReference other = (PropertyReference) obj;
            return getOwner().equals(other.getOwner()) &&
                    getName().equals(other.getName()) &&
                    getSignature().equals(other.getSignature()) &&
                    CoroutineDebug.areEqual(getBoundReceiver(), other.getBoundReceiver());

        } else if (obj instanceof ReflectiveProperty) {
            // A reference can therefore equal the reflected property it resolves to.
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash although equals checks it. That is allowed,
        // since equal objects still get equal hashes.
        return ((getOwner().hashCode() * 31 + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        ResolvedCallable reflected = compute();
        // compute() returning this means nothing was resolved, so a fallback text naming the
        // property is built instead.
        if (reflected != this) {
            return reflected.toString();
        } else {
            return StringBuilderUtil.newBuilder("property ").append(getName()).append(" (Kotlin reflection is not available)").toString();
        }
    }
}
