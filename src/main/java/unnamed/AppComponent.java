/*
 * Reads and writes the recording audio source in the default MMKV instance under one key.
 * saveAudioConfig stores the AudioConfig's type as an int, and ConfigDao.getAudioConfig builds a
 * new AudioConfig from it.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The application's stored configuration (MMKV): the recordings' audio source, the microphone by
 * default.
 */
public class AppComponent {
    public static final String KEY_AUDIO_TYPE = "record_audio_type";
    public final ConfigDao configDao = new ConfigDao();

    public ConfigDao getConfigDao() {
        return configDao;
    }

    public void saveAudioConfig(AudioConfig config) {
        // Only the audio type is stored, so any other state of the AudioConfig is lost.
        MMKV.defaultMMKV().encode(KEY_AUDIO_TYPE, config.getAudioType());
    }

    public static class ConfigDao {
        public AudioConfig getAudioConfig() {
            // 1 is the default when the key is missing, so a fresh install gets the microphone
            // source.
            return new AudioConfig(MMKV.defaultMMKV().decodeInt(KEY_AUDIO_TYPE, 1));
        }
    }
}
