/*
 * Holds only the marker interface Listener, which gives implementers nothing to implement.
 */
package unnamed;

/**
 * The connection a GateCallback is made for; its listener declares no methods.
 */
public class Connection {
    public interface Listener {
    }
}
