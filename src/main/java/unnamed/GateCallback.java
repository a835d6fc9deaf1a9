/*
 * A connection listener that keeps its owning connection and overrides no listener methods.
 */
package unnamed;

public final class GateCallback
		implements Connection.Listener {

	public final Connection owner;

	public GateCallback(Connection connection) {
		owner = connection;
	}

}
