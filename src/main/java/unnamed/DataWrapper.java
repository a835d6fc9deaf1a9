/*
 * Wraps a single Object fixed at construction; getData returns it untyped, so readers cast it to
 * the type they expect.
 */
package unnamed;

/**
 * One value posted through a LiveData, e.g. the info of a video that an info dialog shows.
 */
public class DataWrapper {
    private final Object data;

    public DataWrapper(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
