/*
 * Builds an audio MediaFormat from an AudioEncodeConfig. The config's codec name goes to
 * EncoderCallback, and its MIME type, sample rate, channel count, AAC profile and bit rate go into
 * the format.
 */
package unnamed;

import android.media.MediaFormat;

public class AudioFormatAdapter extends EncoderCallback {

  public final AudioEncodeConfig config;

  public AudioFormatAdapter(AudioEncodeConfig config) {
    super(config.codecName);
    this.config = config;
  }

  @Override
  public MediaFormat createFormat() {
    MediaFormat format = MediaFormat.createAudioFormat(
        config.mimeType, config.sampleRate, config.channelCount);
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, config.profile);
    format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate);
    return format;
  }
}
