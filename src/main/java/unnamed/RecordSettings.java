/*
 * Singleton that reads and writes recording settings in the default MMKV instance, one fixed key
 * per value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The saved settings of the timed and region recordings (MMKV).
 */
public class RecordSettings {
    public static final RecordSettings INSTANCE = new RecordSettings();

    public static RecordSettings getInstance() {
        return INSTANCE;
    }

    public long getTimingDuration() {
        // Returns 0 when no duration has been saved.
        return MMKV.defaultMMKV().decodeLong("timing_duration", 0L);
    }

    public void setTimingDuration(long duration) {
        MMKV.defaultMMKV().encode("timing_duration", duration);
    }

    /**
     * The four region edges go to separate keys and are written one call at a time; this class
     * only writes them and never reads them back.
     */
    public void setRegionLeft(float left) {
        MMKV.defaultMMKV().encode("region_left", left);
    }

    public void setRegionTop(float top) {
        MMKV.defaultMMKV().encode("region_top", top);
    }

    public void setRegionRight(float right) {
        MMKV.defaultMMKV().encode("region_right", right);
    }

    public void setRegionBottom(float bottom) {
        MMKV.defaultMMKV().encode("region_bottom", bottom);
    }
}
