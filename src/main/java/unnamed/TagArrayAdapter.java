package unnamed;

/** An interface for an adapter of arrays of type {@code T}. */
public interface TagArrayAdapter<T> {
    /**
     * Returns a tag for this adapter.
     */
    String getTag();

    /**
     * Returns an array with the given length.
     */
    T newArray(int length);

    /**
     * Returns the length in units of this type of array.
     */
    int getSize(T array);

    /**
     * Returns the size of a single element.
     */
    int getElementSize();
}
