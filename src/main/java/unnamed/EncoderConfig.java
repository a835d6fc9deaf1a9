/*
 * An immutable set of encoder values fixed for one recording; every field is final and set only by
 * the constructor.
 */
package unnamed;

import android.media.MediaCodecInfo;

/**
 * Video encoder settings of one recording. recording turns the frame when its orientation differs
 * from the screen's, withAudio draws the watermark overlay (see EncodeDecodeSurface).
 */
public class EncoderConfig {
    /**
     * Frame size of the encoded video in pixels; width and height are kept as given.
     */
    public final int width;
    public final int height;
    public final int bitRate;
    public final int frameRate;
    public final int iframeInterval;
    /**
     * A specific codec to use, paired with mimeType, which names the format the encoder produces.
     */
    public final String codecName;
    public final String mimeType;
    /**
     * The profile and level wanted from the encoder.
     */
    public final MediaCodecInfo.CodecProfileLevel codecProfileLevel;
    public final boolean recording;
    public final boolean withAudio;

    public EncoderConfig(int width, int height, int bitRate, int frameRate, int iframeInterval, String codecName,
                         String mimeType, MediaCodecInfo.CodecProfileLevel codecProfileLevel, boolean recording,
                         boolean withAudio) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.iframeInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.codecProfileLevel = codecProfileLevel;
        this.recording = recording;
        this.withAudio = withAudio;
    }
}
