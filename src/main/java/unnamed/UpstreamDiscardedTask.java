/*
 * Delivers one upstream-discarded event to a single MediaSourceEventListener when run. The
 * dispatcher, listener, period id and load data are captured at construction. The window index is
 * read from the dispatcher only when run executes, so the listener gets the index current at that
 * moment.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class UpstreamDiscardedTask implements Runnable {

    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final MediaLoadData loadData;

    public UpstreamDiscardedTask(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData loadData) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.mediaPeriodId = mediaPeriodId;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        int windowIndex = dispatcher.windowIndex;
        MediaSourceEventListener listener = this.listener;
        MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
        MediaLoadData loadData = this.loadData;
        listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, loadData);
    }
}
