/*
 * Parcelable holder for a tag and a UUID string, so the pair can be passed between Android
 * components through a Parcel.
 */
package com.pridelor.libbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UUIDBean implements Parcelable{
    public String tag;
    public String uuid;

    public UUIDBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UUIDBean{" +
                "tag='" + tag + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    /**
     * Fields are written tag then uuid; the Parcel constructor must read them in the same order,
     * or the two values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.uuid);
    }

    public UUIDBean(Parcel in) {
        this.tag = in.readString();
        this.uuid = in.readString();
    }

    public static final Creator<UUIDBean> CREATOR = new Creator<UUIDBean>() {
        @Override
        public UUIDBean createFromParcel(Parcel source) {
            return new UUIDBean(source);
        }

        @Override
        public UUIDBean[] newArray(int size) {
            return new UUIDBean[size];
        }
    };
}
