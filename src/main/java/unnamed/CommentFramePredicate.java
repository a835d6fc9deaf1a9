/*
 * Id3Decoder frame predicate, shared as a singleton, that lets the decoder keep only the frames it
 * accepts.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class CommentFramePredicate implements Id3Decoder.FramePredicate {
    public static final CommentFramePredicate INSTANCE = new CommentFramePredicate();

    // Accepts COMM and MLLT frames
    @Override
    public final boolean evaluate(int majorVersion, int frameId0, int frameId1, int frameId2, int frameId3) {
        ExtractorsFactory factory = Mp3Extractor.FACTORY;
        // The arguments are the four frame-id values; the first three must match, and the fourth
        // must match too unless majorVersion is 2, in which case it is not checked.
        if (frameId0 == 67 && frameId1 == 79 && frameId2 == 77 && (frameId3 == 77 || majorVersion == 2)) {
            return true;
        }
        // Anything that failed the first test must match the second triple exactly, or it is
        // rejected.
        if (frameId0 != 77 || frameId1 != 76 || frameId2 != 76) {
            return false;
        }
        if (frameId3 == 84 || majorVersion == 2) {
            return true;
        }
        return false;
    }
}
