/*
 * Shared MetadataOutput singleton whose onMetadata reads DownloadHelper's context-free default
 * track-selector parameters. Reading that static field initializes the DownloadHelper class if
 * this has not happened yet.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class TrackMetadataListener implements MetadataOutput {
	public static final TrackMetadataListener INSTANCE = new TrackMetadataListener();
	
	@Override
	public final void onMetadata(Metadata metadata) {
		DefaultTrackSelector.Parameters trackSelectorParameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
	}
}
