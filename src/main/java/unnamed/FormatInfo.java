/*
 * Holds a min/max size range with inclusive flags and gives it value semantics: equals, hashCode
 * and toString all read the same four fields.
 */
package unnamed;

public class FormatInfo {
    public boolean maxInclusive = true;
    /**
     * The defaults put maxSize at the smallest int and minSize at the largest, so a fresh instance
     * has min above max until both are set.
     */
    public int maxSize = Integer.MIN_VALUE;
    public boolean minInclusive = true;
    public int minSize = Integer.MAX_VALUE;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormatInfo)) {
            return false;
        }
        FormatInfo formatInfo = (FormatInfo) obj;
        return this.maxSize == formatInfo.maxSize && this.minSize == formatInfo.minSize && this.minInclusive == formatInfo.minInclusive && this.maxInclusive == formatInfo.maxInclusive;
    }

    @Override
    public int hashCode() {
        // Uses the 31 multiplier; int overflow simply wraps, and equal fields still give equal
        // hashes.
        return (((((this.maxSize * 31) + this.minSize) * 31) + (this.minInclusive ? 1 : 0)) * 31) + (this.maxInclusive ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints maxSize before minSize, e.g. max 10 and min 1 with both flags true gives
        // "FormatInfo(10, 1, true, true)".
        StringBuilder builder = LogUtils.builder("FormatInfo(");
        builder.append(this.maxSize);
        builder.append(", ");
        builder.append(this.minSize);
        builder.append(", ");
        builder.append(this.minInclusive);
        builder.append(", ");
        builder.append(this.maxInclusive);
        builder.append(")");
        return builder.toString();
    }
}
