/*
 * Named task whose dispatchFailure takes the connection held by the given TaskListener and reports
 * it to that connection's own listener through onFailure.
 */
package unnamed;

public class UnhandledErrorException extends NamedRunnable {

    public final Http2Connection.TaskListener listener;

    public UnhandledErrorException(Http2Connection.TaskListener listener, String format, Object... args) {
        super(format, args);
        this.listener = listener;
    }

    @Override
    public void dispatchFailure() {
        Http2Connection connection = listener.connection;
        connection.listener.onFailure(connection);
    }

}
