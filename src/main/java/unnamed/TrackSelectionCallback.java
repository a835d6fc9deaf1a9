/*
 * Applies the choice made in an ExoPlayer track selection dialog to one renderer. The constructor
 * captures the selector, the parameters to start from and that renderer's track groups.
 * onTracksSelected merges the dialog result into those parameters and sets the merged result on
 * the selector.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.List;

public final class TrackSelectionCallback implements TrackSelectionDialogBuilder.DialogCallback {

    public final DefaultTrackSelector trackSelector;
    /**
     * Base for every update: each dialog result is merged into this snapshot, not into the
     * selector's current parameters.
     */
    public final DefaultTrackSelector.Parameters parameters;
    public final int rendererIndex;
    public final TrackGroupArray trackGroups;

    public TrackSelectionCallback(DefaultTrackSelector trackSelector, DefaultTrackSelector.Parameters parameters, int rendererIndex, TrackGroupArray trackGroups) {
        this.trackSelector = trackSelector;
        this.parameters = parameters;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackGroups;
    }

    @Override
    public final void onTracksSelected(boolean doDisableRendererOverride, List<DefaultTrackSelector.SelectionOverride> overrides) {
        // Only the first override is used, and an empty list means no override for this renderer.
        @Nullable DefaultTrackSelector.SelectionOverride override = overrides.isEmpty() ? null : overrides.get(0);
        // doDisableRendererOverride is passed through, so a true value disables the renderer in
        // the new parameters.
        final DefaultTrackSelector.Parameters namedParameters = TrackSelectionUtil
                .updateParametersWithOverride(
                        parameters, rendererIndex, trackGroups, doDisableRendererOverride, override);
        trackSelector.setParameters(namedParameters);
    }
}
