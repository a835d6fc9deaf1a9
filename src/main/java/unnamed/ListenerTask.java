/*
 * Runs a listener's connection handler on one incoming stream; the constructor's format string and
 * arguments go to the FormattedException superclass. If the handler throws IOException, the
 * failure is logged at level 4 with the peer name, and the stream is closed with PROTOCOL_ERROR.
 * Any error from that close is ignored.
 */
package unnamed;

import java.io.IOException;

public class ListenerTask extends FormattedException {
    public final StreamConnection.TaskListener listener;
    public final Stream2 stream;

    public ListenerTask(StreamConnection.TaskListener listener, String s, Object[] objArr, Stream2 stream) {
        super(s, objArr);
        this.listener = listener;
        this.stream = stream;
    }

    @Override
    public void execute() {
        try {
            this.listener.connection.handler.onStream(this.stream);
        } catch (IOException e) {
            Platform.PLATFORM.log(4, "Http2Connection.Listener failure for " + this.listener.connection.peerName, e);
            try {
                this.stream.close(ErrorCode.PROTOCOL_ERROR);
            } catch (IOException unused) {
            }
        }
    }
}
