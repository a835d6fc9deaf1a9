/*
 * A singleton over two kinds of storage. The last ad time lives only in memory and resets with the
 * process. The VIP page's time and count go to the default MMKV instance and survive restarts.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Ad and VIP-page timing of the pridelor layer: the last ad show (kept for the process), the
 * interval between ads, and the VIP page's daily count and time (MMKV "vip_page_count",
 * "vip_page_time", the time kept as text as the MMKV stand-in stores no longs).
 */
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    /**
     * Nothing in this class reads this field back.
     */
    private long lastAdShowTime;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public void setLastAdShowTime(long time) {
        lastAdShowTime = time;
    }

    public long getAdInterval() {
        // The value is a constant 0, so any gap since the last ad is at least as long as the
        // interval.
        return 0L;
    }

    public long getVipPageTime() {
        String time = MMKV.defaultMMKV().decodeString("vip_page_time");
        // A missing key gives 0. Text that is not a decimal long makes parseLong throw
        // NumberFormatException.
        return time == null ? 0L : Long.parseLong(time);
    }

    public void setVipPageTime(long time) {
        // The value is stored as decimal text, so 12345 becomes "12345", which getVipPageTime
        // parses back.
        MMKV.defaultMMKV().encode("vip_page_time", String.valueOf(time));
    }

    public int getVipPageCount() {
        // The count is 0 until something is stored.
        return MMKV.defaultMMKV().decodeInt("vip_page_count", 0);
    }

    public void setVipPageCount(int count) {
        MMKV.defaultMMKV().encode("vip_page_count", count);
    }
}
