/*
 * A single shared instance that writes true under the key timing_tip_shown in the default MMKV
 * store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Whether the timed-recording tip was confirmed once.
 */
public final class TipGuide {
    public static final TipGuide INSTANCE = new TipGuide();

    public void markShown() {
        MMKV.defaultMMKV().encode("timing_tip_shown", true);
    }
}
