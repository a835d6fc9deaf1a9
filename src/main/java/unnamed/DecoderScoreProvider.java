/*
 * Ranks codec entries: names starting with "OMX.google" or "c2.android" score 1, one raw MTK audio
 * decoder scores -1 below API 26, and everything else scores 0.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;

public final class DecoderScoreProvider implements MediaCodecUtil.ScoreProvider {

    public static final DecoderScoreProvider INSTANCE = new DecoderScoreProvider();

    @Override
    public final int getScore(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        int i = MediaCodecUtil.do__3;
        String str = mediaCodecInfo.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // Example: "OMX.MTK.AUDIO.DECODER.RAW" scores -1 on SDK 25 but 0 on SDK 26.
        if (Util.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }
}
