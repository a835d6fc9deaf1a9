/*
 * Scores a MediaCodecInfo for one fixed Format so that MediaCodecUtil can rank decoders: 1 if the
 * codec supports the format, 0 if not.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class CodecSupportScorer implements MediaCodecUtil.ScoreProvider {
    public final Format format;

    @Override
    public final int getScore(Object obj) {
        Format format = this.format;
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        int ignored = MediaCodecUtil.do__3;
        // -1 when the decoder query fails
        int i = -1;
        try {
            // For example, a codec that rejects the format scores 0, while a DecoderQueryException
            // leaves the initial -1 in place because the catch block is empty.
            i = mediaCodecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        return i;
    }

    public CodecSupportScorer(Format f) {
        this.format = f;
    }
}
