/*
 * Ranks codecs for MediaCodecUtil through one shared instance, scoring 1 for names starting with
 * OMX.google and 0 for all others.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class SoftwareCodecScorer implements MediaCodecUtil.ScoreProvider {

    public static final SoftwareCodecScorer INSTANCE = new SoftwareCodecScorer();

    @Override
    public final int getScore(Object o) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        int ignored = MediaCodecUtil.do__3;
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
}
