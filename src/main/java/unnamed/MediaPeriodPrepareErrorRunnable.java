/*
 * Reports an ad media period's prepare failure to the ads loader of the listener's enclosing
 * AdsMediaSource, with the ad group index, the ad index within that group and the IOException.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

import java.io.IOException;

public final class MediaPeriodPrepareErrorRunnable implements Runnable {

    public final AdsMediaSource.AdPrepareListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final IOException exception;

    public MediaPeriodPrepareErrorRunnable(AdsMediaSource.AdPrepareListener adPrepareListener, MediaSource.MediaPeriodId mediaPeriodId, IOException exception) {
        this.listener = adPrepareListener;
        this.mediaPeriodId = mediaPeriodId;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The ads loader comes from the listener's outer AdsMediaSource, and both indices come
        // from the media period id captured at construction.
        this.listener.this$0.adsLoader.handlePrepareError(this.mediaPeriodId.adGroupIndex, this.mediaPeriodId.adIndexInAdGroup, this.exception);
    }
}
