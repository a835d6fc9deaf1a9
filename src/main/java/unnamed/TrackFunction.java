/*
 * Guava Function that casts its argument to an MP4 Track and returns it unchanged; reading
 * Mp4Extractor.FACTORY does not affect the result.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;

public final class TrackFunction implements Function {
    public static final TrackFunction INSTANCE = new TrackFunction();

    @Override
    public final Object apply(Object obj) {
        // A non-Track argument throws ClassCastException; a null passes through and null is
        // returned.
        Track track = (Track) obj;
        ExtractorsFactory extractorsFactory = Mp4Extractor.FACTORY;
        return track;
    }
}
