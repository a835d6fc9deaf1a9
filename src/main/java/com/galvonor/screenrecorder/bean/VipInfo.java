/*
 * Carries the VIP flag across Parcel boundaries, such as Intent extras, as a single byte.
 */
package com.galvonor.screenrecorder.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP state stored in MMKV under "is_vip".
 */
public class VipInfo implements Parcelable {
    public boolean isVip;

    public VipInfo() {
    }

    protected VipInfo(Parcel in) {
        // Mirrors writeToParcel, which writes one byte, 1 for true; any nonzero byte reads as
        // true.
        isVip = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isVip ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };
}
