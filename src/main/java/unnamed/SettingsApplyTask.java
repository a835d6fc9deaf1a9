/*
 * Merges a received settings frame into the connection's settings, sends the merged settings
 * through the frame writer, and spreads any change in the reported window size across all open
 * streams. Locks are taken frame writer first, then connection. Stream windows are adjusted only
 * after both locks are released. When done, it schedules a follow-up task on the shared session
 * executor.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class SettingsApplyTask extends FormattedException {
    public final Http2Session.TaskListener reader;
    public final boolean clearCache;
    public final Http2Settings peerSettings;

    public SettingsApplyTask(Http2Session.TaskListener reader, String format, Object[] args, boolean clearCache, Http2Settings peerSettings) {
        super(format, args);
        this.reader = reader;
        this.clearCache = clearCache;
        this.peerSettings = peerSettings;
    }

    @Override
    public void applySettings() {
        Http2Session.TaskListener reader = this.reader;
        boolean clearCache = this.clearCache;
        Http2Settings peerSettings = this.peerSettings;
        StreamState[] streamsToNotify = null;
        long delta = 0;
        synchronized (reader.connection.frameWriter) {
            synchronized (reader.connection) {
                int priorWriterSize = reader.connection.localSettings.getSize();
                int priorWriterSize2 = priorWriterSize;
                // With clearCache set, every flag and value is wiped first, so only the peer's
                // values remain after the merge.
                if (clearCache) {
                    Http2Settings localSettings = reader.connection.localSettings;
                    localSettings.presentFlags = 0;
                    Arrays.fill(localSettings.values, 0);
                }
                Http2Settings mergedSettings = reader.connection.localSettings;
                // Copy every value whose flag bit is set in the peer settings
                for (int i = 0; i < 10; i++) {
                    // Bit i of presentFlags marks setting i as present; e.g. flags 0b101 copy
                    // settings 0 and 2 only.
                    if (((1 << i) & peerSettings.presentFlags) != 0) {
                        mergedSettings.set(i, peerSettings.values[i]);
                    }
                }
                int windowSize = reader.connection.localSettings.getSize();
                // A result of -1, or an unchanged size, leaves delta at 0 and no streams are
                // notified; e.g. a size rising from 100 to 300 gives delta 200 for every stream.
                if (windowSize != -1 && windowSize != priorWriterSize2) {
                    // The window size changed.
                    delta = windowSize - priorWriterSize2;
                    if (reader.connection.streams.isEmpty()) {
                        streamsToNotify = null;
                    } else {
                        // Snapshot taken under the connection lock so the loop below can run
                        // without it.
                        streamsToNotify = reader.connection.streams.values().toArray(
                                new StreamState[reader.connection.streams.size()]);
                    }
                }
            }

            try {
                reader.connection.frameWriter.applySettings(reader.connection.localSettings);
            } catch (IOException e) {
                // A write failure fails the whole connection instead of propagating.
                Http2Session.failConnection(reader.connection);
            }
        }
        if (streamsToNotify != null) {
            for (StreamState stream : streamsToNotify) {
                synchronized (stream) {
                    stream.windowSize += delta;
                    // Only a larger window wakes threads waiting on the stream; a shrink just
                    // lowers the count.
                    if (delta > 0) {
                        stream.notifyAll();
                    }
                }
            }
        }

        Http2Session.executor.execute(new UnhandledErrorException(reader, "OkHttp %s settings", reader.connection.hostname));
    }
}
