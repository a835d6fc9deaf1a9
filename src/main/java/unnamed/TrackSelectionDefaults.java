/*
 * Default track selection hooks: a chunk load is never cancelled, and a discontinuity needs no
 * action.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionDefaults {
    /**
     * Every argument is ignored and the answer is always false.
     */
    public static boolean shouldCancelChunkLoad(TrackSelection trackSelection, long j, Chunk chunk, List list) {
        return false;
    }

    public static void onDiscontinuity(TrackSelection trackSelection) {
    }
}
