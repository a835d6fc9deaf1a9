/*
 * Immutable value holder for audio encoder settings (codec name, MIME type, bit rate, sample rate,
 * channel count and profile), all set once by the constructor; toString renders every field for
 * logging.
 */
package unnamed;

public class AudioEncodeConfig {
	public final String  codecName;
	public final String  mimeType;
	public final int     bitRate;
	public final int     sampleRate;
	public final int     channelCount;
	public final int     profile;
	
	public AudioEncodeConfig(
	  final String codecName, final String mimeType, final int bitRate, final int sampleRate, final int channelCount,
	  final int profile)
	{
		this.codecName   = codecName;
		this.mimeType    = mimeType;
		this.bitRate     = bitRate;
		this.sampleRate  = sampleRate;
		this.channelCount = channelCount;
		this.profile     = profile;
	}
	
	/**
	 * Strings are single-quoted, so a null codecName prints as 'null'.
	 */
	@Override
	public String toString() {
		return "AudioEncodeConfig{" +
			"codecName='" + codecName + '\'' +
			", mimeType='" + mimeType + '\'' +
			", bitRate=" + bitRate +
			", sampleRate=" + sampleRate +
			", channelCount=" + channelCount +
			", profile=" + profile +
			'}';
	}
}
