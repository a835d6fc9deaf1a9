/*
 * Holds a VIP flag, title and slogan, and makes them Parcelable so they can be stored and restored
 * as one value, as VipInfoCache does through MMKV. writeToParcel and the Parcel constructor must
 * keep the same field order. CREATOR is what Parcelable readers use to rebuild instances.
 */
package com.pridelor.libbase.libvipinfo.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfoEntity implements Parcelable {
    public boolean isVip;
    public String title;
    public String slogan;

    public VipInfoEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VipInfoEntity{" +
                "isVip=" + isVip +
                ", title='" + title + '\'' +
                ", slogan='" + slogan + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 or 0, because it is read back with readByte
        // and any non-zero byte counts as true.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.slogan);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing only one side would
     * shift title into slogan's slot or corrupt the flag.
     */
    public VipInfoEntity(Parcel in) {
        this.isVip = in.readByte() != 0;
        this.title = in.readString();
        this.slogan = in.readString();
    }

    public static final Parcelable.Creator<VipInfoEntity> CREATOR = new Parcelable.Creator<VipInfoEntity>() {
            @Override
            public VipInfoEntity createFromParcel(Parcel source) {
                return new VipInfoEntity(source);
            }

            @Override
            public VipInfoEntity[] newArray(int size) {
                return new VipInfoEntity[size];
            }
        };
}
