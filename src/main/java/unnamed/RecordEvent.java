/*
 * Immutable event object: the type code and path are fixed in the constructor and only read
 * through the getters.
 */
package unnamed;

/**
 * A recording state change posted on EventBus: its type (1 reset, 2 paused, 3 started, 4
 * stopped, 5 finished, 6 path changed, 7 file path ready) and the path it carries.
 */
public class RecordEvent {
    public final int type;
    public final String path;

    public RecordEvent(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
