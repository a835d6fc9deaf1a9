/*
 * Describes int arrays to a tagged array pool: each element counts as four bytes, and indexOf
 * reports an array's length.
 */
package unnamed;

/** int数组适配器，可以获取数组的长度，创建新的数组 */
public final class IntArrayPoolAdapter implements TagArrayAdapter<int[]> {
    @Override public final int getSize() { return 4; }

    @Override public final int indexOf(Object array) { return ((int[]) array).length; }

    @Override public final Object newArray(int length) { return new int[length]; }

    @Override public final String getTag() { return "IntegerArrayPool"; }
}
