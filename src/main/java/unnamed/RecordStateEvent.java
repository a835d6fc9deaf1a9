/*
 * Immutable holder of one integer state code, set in the constructor.
 */
package unnamed;

/**
 * The recorder's state as posted on the event bus; 3 is stopped.
 */
public final class RecordStateEvent {
    public final int state;

    public RecordStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
