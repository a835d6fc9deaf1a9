/*
 * A single shared instance whose two answers come from different sources: isVip asks VipManager on
 * every call, while getVipInfo reads the cached entity.
 */
package com.pridelor.libbase.libvipinfo;

import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;

import unnamed.VipManager;

/**
 * The live VIP check of the pridelor layer: the app's own VIP flag (VipManager, MMKV "is_vip"),
 * which no payment service in this build sets.
 */
public class VipStatusChecker {
    private static final VipStatusChecker INSTANCE = new VipStatusChecker();

    public static VipStatusChecker getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        // Read on every call, so a flag change shows at once.
        return VipManager.InstanceHolder.INSTANCE.isVip();
    }

    public VipInfoEntity getVipInfo() {
        return VipInfoCache.getVipInfo();
    }
}
