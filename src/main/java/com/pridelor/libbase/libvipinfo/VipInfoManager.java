/*
 * A single shared instance. getVipInfo reads VipInfoCache on every call, while the LiveData is
 * seeded from that cache only while it holds no value. Later changes reach observers only through
 * setValue or postValue on the returned LiveData.
 */
package com.pridelor.libbase.libvipinfo;

import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;

/**
 * Hands out the cached VIP info (VipInfoCache) and a LiveData that carries it to observers.
 */
public class VipInfoManager {
    private static final VipInfoManager INSTANCE = new VipInfoManager();
    private final MutableLiveData<VipInfoEntity> vipInfoLiveData = new MutableLiveData<>();

    public static VipInfoManager getInstance() {
        return INSTANCE;
    }

    public VipInfoEntity getVipInfo() {
        return VipInfoCache.getVipInfo();
    }

    public MutableLiveData<VipInfoEntity> getVipInfoLiveData() {
        // LiveData.setValue must run on the main thread, so the first call here has to come from
        // it. A null cache leaves the value empty, and the next call tries again.
        if (vipInfoLiveData.getValue() == null) {
            vipInfoLiveData.setValue(getVipInfo());
        }
        return vipInfoLiveData;
    }
}
