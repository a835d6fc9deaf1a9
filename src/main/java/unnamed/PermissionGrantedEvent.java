/*
 * An immutable holder: type is final and set once by the constructor.
 */
package unnamed;

/**
 * Posted once every permission asked for by NewRequestPermissionActivity was granted; type is the
 * request type its caller passed.
 */
public final class PermissionGrantedEvent {
    public final int type;

    public PermissionGrantedEvent(int type) {
        this.type = type;
    }
}
