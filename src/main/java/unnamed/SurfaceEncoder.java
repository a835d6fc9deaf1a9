/*
 * Video encoder that is fed through an input Surface. createFormat turns the EncoderConfig into a
 * MediaFormat, and onCodecCreated obtains the Surface from the codec once it exists. The codec
 * name from the config goes to the base class.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.tencent.bugly.crashreport.BuglyLog;

public class SurfaceEncoder extends EncoderCallback {
    public static final String TAG = "jx";
    public final EncoderConfig config;
    /**
     * Null until onCodecCreated runs; after that it holds the Surface the codec reads frames from.
     */
    public Surface inputSurface;

    public SurfaceEncoder(EncoderConfig encoderConfig) {
        super(encoderConfig.codecName);
        this.config = encoderConfig;
    }

    @Override
    public MediaFormat createFormat() {
        EncoderConfig encoderConfig = this.config;
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(encoderConfig.mimeType, encoderConfig.width, encoderConfig.height);
        createVideoFormat.setInteger("color-format", 2130708361);
        createVideoFormat.setInteger("bitrate", encoderConfig.bitRate);
        createVideoFormat.setInteger("frame-rate", encoderConfig.frameRate);
        // The i-frame-interval value is in seconds, so a key frame is requested about once per
        // second.
        createVideoFormat.setInteger("i-frame-interval", 1);
        MediaCodecInfo.CodecProfileLevel codecProfileLevel = encoderConfig.codecProfileLevel;
        // Profile and level are set only as a pair and only when both are non-zero. For example,
        // profile 8 with level 0 sets neither, which leaves the codec's defaults.
        if (!(codecProfileLevel == null || codecProfileLevel.profile == 0 || encoderConfig.codecProfileLevel.level == 0)) {
            createVideoFormat.setInteger("profile", encoderConfig.codecProfileLevel.profile);
            createVideoFormat.setInteger("level", encoderConfig.codecProfileLevel.level);
        }
        return createVideoFormat;
    }

    @Override
    public void onCodecCreated(MediaCodec mediaCodec) {
        // MediaCodec allows createInputSurface only after configure and before start; this
        // callback must be reached in that window.
        this.inputSurface = mediaCodec.createInputSurface();
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoEncoder create input surface: %s");
        stringBuilder.append(this.inputSurface);
        BuglyLog.i(str, stringBuilder.toString());
    }
}
