/*
 * An immutable named event whose toString returns only its name, and returns null when the name is
 * null.
 */
package unnamed;

/**
 * A named analytics event.
 */
public class TrackEvent {
    public final String name;

    public TrackEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
