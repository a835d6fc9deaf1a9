/*
 * Immutable result for one runtime permission: its name, whether it was granted, and whether a
 * rationale should be shown. Equality and hashing use all three fields.
 */
package unnamed;

public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an instance of a subclass never equals a Permission.
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        // A null name makes equals and hashCode throw NullPointerException.
        return granted == that.granted &&
               shouldShowRationale == that.shouldShowRationale &&
               name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Example: with name hash h, granted true and rationale false, the result is (31h + 1) *
        // 31 = 961h + 31.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderUtil.start("Permission{name='");
        StringBuilderUtil.appendField(sb, name, '\'', ", granted=");
        sb.append(granted);
        sb.append(", shouldShowRequestPermissionRationale=").append(shouldShowRationale);
        sb.append('}');
        return sb.toString();
    }

}
