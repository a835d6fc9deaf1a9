/*
 * Implements a track-selection invalidation callback as a single shared instance whose callback
 * takes no action beyond reading the default selector parameters constant.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * @see TrackSelector.InvalidationListener
 * @see TrackSelector.InvalidationListener#onTrackSelectionsInvalidated()
 */
public final class TrackSelectionInvalidationListener implements TrackSelector.InvalidationListener {
    public static final TrackSelectionInvalidationListener INSTANCE = new TrackSelectionInvalidationListener();

    @Override
    public void onTrackSelectionsInvalidated() {
        // No selection is redone here, so an invalidation signal leaves the existing track choices
        // in place.
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }
}
