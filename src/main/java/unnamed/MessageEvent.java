/*
 * Immutable event identified only by an int type.
 */
package unnamed;

/**
 * Posted when the audio-source overlay closes (type 1).
 */
public final class MessageEvent {
    public final int type;

    public MessageEvent(int type) {
        this.type = type;
    }
}
