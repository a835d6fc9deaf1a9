/*
 * Click handler that turns off every text renderer listed by a player control view's text track
 * adapter, then closes the settings window.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Assertions;

public final class ClearTextTracksClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.TextTrackSelectionAdapter adapter;

    public ClearTextTracksClickListener(StyledPlayerControlView.TextTrackSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.TextTrackSelectionAdapter adapter2 = adapter;
        // Without a track selector nothing changes and the settings window stays open.
        if (adapter2.this$0.trackSelector != null) {
            DefaultTrackSelector.ParametersBuilder buildUpon = adapter2.this$0.trackSelector.getParameters().buildUpon();
            for (int i = 0; i < adapter2.rendererIndices.size(); i++) {
                int intValue = adapter2.rendererIndices.get(i).intValue();
                // Each renderer loses any per-track override and is disabled, so no text track
                // plays; one builder collects the changes for all indices.
                buildUpon = buildUpon.clearSelectionOverrides(intValue).setRendererDisabled(intValue, true);
            }
            ((DefaultTrackSelector) Assertions.checkNotNull(adapter2.this$0.trackSelector)).setParameters(buildUpon);
            adapter2.this$0.settingsWindow.dismiss();
        }
    }
}
