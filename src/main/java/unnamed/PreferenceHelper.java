/*
 * An eager singleton whose one method writes record_audio_enabled into the default MMKV instance;
 * nothing here reads the value back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The audio setting's switch, kept in MMKV.
 */
public class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        MMKV.defaultMMKV().encode("record_audio_enabled", enabled);
    }
}
