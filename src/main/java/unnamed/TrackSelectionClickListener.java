/*
 * Handles a tap on a track entry in the player's settings list by making that track the selection.
 * It rebuilds the track selector parameters from the current ones, overriding the tapped renderer
 * and disabling the other renderers in the adapter's list. It then applies the parameters, passes
 * the track name to the adapter and closes the settings window.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Assertions;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.TrackSelectionAdapter adapter;
    public final StyledPlayerControlView.TrackInfo trackInfo;

    public TrackSelectionClickListener(StyledPlayerControlView.TrackSelectionAdapter adapter, StyledPlayerControlView.TrackInfo trackInfo) {
        this.adapter = adapter;
        this.trackInfo = trackInfo;
    }

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.TrackSelectionAdapter track = this.adapter;
        StyledPlayerControlView.TrackInfo trackInfo = this.trackInfo;
        // Without mapped track info or a track selector there is nothing to change, so the tap is
        // ignored and the window stays open.
        if (track.mappedTrackInfo == null || track.this$0.trackSelector == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder buildUpon = track.this$0.trackSelector.getParameters().buildUpon();
        // Each renderer index held by the adapter is visited once; renderers outside that list
        // keep their existing settings.
        for (int i = 0; i < track.rendererIndices.size(); i++) {
            int intValue = track.rendererIndices.get(i).intValue();
            if (intValue == trackInfo.rendererIndex) {
                // The tapped renderer gets an override pinning the chosen group and track index
                // within its track groups, and is enabled.
                buildUpon = buildUpon.setSelectionOverride(intValue, Assertions.checkNotNull(track.mappedTrackInfo).getTrackGroups(intValue), new DefaultTrackSelector.SelectionOverride(trackInfo.groupIndex, trackInfo.trackIndex))
                        .setRendererDisabled(intValue, false);
            } else {
                // Other listed renderers lose their overrides and are disabled; for example, with
                // renderers [1, 2] and a tap on renderer 2, renderer 1 is switched off.
                buildUpon = buildUpon.clearSelectionOverrides(intValue).setRendererDisabled(intValue, true);
            }
        }
        // Parameters are applied once after the loop, so all renderer changes take effect
        // together.
        Assertions.checkNotNull(track.this$0.trackSelector).setParameters(buildUpon);
        track.onTrackSelection(trackInfo.trackName);
        StyledPlayerControlView styledPlayerControlView = track.this$0;
        styledPlayerControlView.settingsWindow.dismiss();
    }
}
