/*
 * Reads and writes a VipInfo parcelable under the key "is_vip" in MMKV's default store. The single
 * instance comes from InstanceHolder, because the constructor is private.
 */
package unnamed;

import com.galvonor.screenrecorder.bean.VipInfo;
import com.tencent.mmkv.MMKV;

public class VipManager {
    public static class InstanceHolder {
        public static final VipManager INSTANCE = new VipManager();
    }

    private VipManager() {
    }

    public boolean isVip() {
        VipInfo vipInfo = MMKV.defaultMMKV().decodeParcelable("is_vip", VipInfo.class);
        // A missing entry counts as not VIP.
        return vipInfo != null && vipInfo.isVip;
    }

    public void saveVipInfo(VipInfo vipInfo) {
        MMKV.defaultMMKV().encode("is_vip", vipInfo);
    }
}
