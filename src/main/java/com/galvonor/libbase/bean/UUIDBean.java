/*
 * A parcelable holder for two strings, tag and uuid, so the pair can travel in a Bundle or Intent.
 * writeToParcel writes tag then uuid, and the Parcel constructor reads them back in that same
 * order; the two must stay in step or the fields swap. Android rebuilds instances and arrays
 * through CREATOR.
 */
package com.galvonor.libbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UUID实体类
 */
public class UUIDBean implements Parcelable {
	public String tag;
	public String uuid;
	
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
	
	public UUIDBean() {
	}
	
	@Override
	public String toString() {
		return "UUIDBean{" +
				"tag='" + tag + '\'' +
				", uuid='" + uuid + '\'' +
				'}';
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.tag);
		dest.writeString(this.uuid);
	}
	
	public UUIDBean(Parcel in) {
		this.tag = in.readString();
		this.uuid = in.readString();
	}
}
