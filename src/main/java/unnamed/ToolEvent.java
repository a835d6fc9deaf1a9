/*
 * An immutable event holding one int type code that is set once in the constructor.
 */
package unnamed;

/**
 * Asks for the floating tool window again once an overlay closes: 1 when it was dismissed, 3
 * when its recording goes on.
 */
public final class ToolEvent {
    public final int type;

    public ToolEvent(int type) {
        this.type = type;
    }
}
