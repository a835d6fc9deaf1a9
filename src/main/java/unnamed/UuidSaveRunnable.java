/*
 * Keeps a device UUID in the default MMKV store under key_uuid, tagged with
 * DeviceIdentifier.idSource. With nothing stored, it writes a new bean. If the stored UUID
 * differs, it overwrites it and reports a caught exception through CrashReport that shows the old
 * and new beans. If the UUID matches, storage is left untouched.
 */
package unnamed;

import com.galvonor.libbase.bean.UUIDBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

public final class UuidSaveRunnable implements Runnable {
    public final String originUuid;

    public UuidSaveRunnable(String str) {
        this.originUuid = str;
    }

    @Override
    public final void run() {
        String uuid = this.originUuid;
        UUIDBean savedBean = MMKV.defaultMMKV().decodeParcelable("key_uuid", UUIDBean.class);
        if (savedBean != null) {
            // The stored value's equals is called, so a stored bean with a null uuid throws
            // NullPointerException; a null given uuid simply counts as different.
            if (!savedBean.uuid.equals(uuid)) {
                String tag = DeviceIdentifier.idSource;
                // This bean holds the same tag and uuid as the one saved below and is used only in
                // the report message.
                UUIDBean currentBean = new UUIDBean();
                currentBean.tag = tag;
                currentBean.uuid = uuid;
                UUIDBean updatedBean = new UUIDBean();
                updatedBean.tag = tag;
                updatedBean.uuid = uuid;
                // The new value is saved before the report is sent, so the stored UUID is already
                // updated whatever the report does.
                MMKV.defaultMMKV().encode("key_uuid", updatedBean);
                // The message reads roughly "same device, different uuid", then gives the previous
                // bean and the current one.
                CrashReport.postCatchedException(new Exception(LogUtils.newBuilder("同一个设备uuid不一样，上一个uuid:").append(savedBean.toString()).append("现在这个个uuid").append(currentBean.toString()).toString()));
            }
            return;
        }
        String tag = DeviceIdentifier.idSource;
        UUIDBean newBean = new UUIDBean();
        newBean.tag = tag;
        newBean.uuid = uuid;
        MMKV.defaultMMKV().encode("key_uuid", newBean);
    }
}
