/*
 * An immutable event that carries one int type code, fixed when it is built.
 */
package unnamed;

/**
 * Posted when the tip overlay is confirmed; type 3 is the confirm.
 */
public final class TipEvent {
    public final int type;

    public TipEvent(int type) {
        this.type = type;
    }
}
