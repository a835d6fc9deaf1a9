/*
 * Stores the VIP info entity as a Parcelable under one key in the default MMKV instance, and reads
 * it back with the live status from VipStatusChecker laid over it.
 */
package com.pridelor.libbase.libvipinfo;

import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.tencent.mmkv.MMKV;

class VipInfoCache {

    public static final String VIP_INFO_KEY = "VipInfo";

    public VipInfoCache() {}

    /**
     * Never returns null, because a missing entry yields a blank entity. The checker can only
     * raise isVip to true and never clears it, and the raised value is not written back to
     * storage.
     */
    public static VipInfoEntity getVipInfo() {
        VipInfoEntity vipInfo = MMKV.defaultMMKV().decodeParcelable(VIP_INFO_KEY, VipInfoEntity.class);
        if (null == vipInfo) {
            vipInfo = new VipInfoEntity();
        }
        if (VipStatusChecker.getInstance().isVip()) {
            vipInfo.isVip = true;
        }
        return vipInfo;
    }

    public static void saveVipInfo(VipInfoEntity vipInfo) {
        MMKV.defaultMMKV().encode(VIP_INFO_KEY, vipInfo);
    }
}
