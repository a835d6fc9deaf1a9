/*
 * A media folder for the selector's folder picker groups LocalMedia entries with counts and
 * display flags. It is Parcelable and nests its images through the LocalMedia creator, so the
 * write and read sequences here must stay in the same order.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Parcelable {
    //文件夹存放媒体 ID
    public long folderId = -1;
    //文件夹名
    public String folderName;
    //第一张图片路径
    public String firstImagePath;
    //文件夹内图片数
    public int imageCount = -1;
    public int fileCount;
    //是否选中
    public boolean checkedFolder;
    //存放的图片集合
    public List<LocalMedia> images = new ArrayList<>();
    //选中数量
    public int checkedCount;
    //排序权重
    public int sortWeight;
    /**
     * 列表是否可见
     */
    public boolean visible;
    //文件夹是否为 Camera
    public boolean fromCamera;

    public int describeContents() {
        return 0;
    }

    public LocalMediaFolder() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.folderId);
        dest.writeString(this.firstImagePath);
        dest.writeString(this.folderName);
        dest.writeInt(this.fileCount);
        dest.writeInt(this.checkedCount);
        dest.writeByte(this.checkedFolder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageCount);
        dest.writeByte(this.fromCamera ? (byte) 1 : (byte) 0);
        // Each element is written through LocalMedia.writeToParcel. The matching read is
        // createTypedArrayList with LocalMedia.CREATOR.
        dest.writeTypedList(this.images);
        dest.writeInt(this.sortWeight);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors the writeToParcel order exactly: folderId, firstImagePath, folderName, then counts
     * and flags, the images list, sortWeight and visible.
     */
    public LocalMediaFolder(Parcel in) {
        this.folderId = in.readLong();
        this.firstImagePath = in.readString();
        this.folderName = in.readString();
        this.fileCount = in.readInt();
        this.checkedCount = in.readInt();
        this.checkedFolder = in.readByte() != 0;
        this.imageCount = in.readInt();
        this.fromCamera = in.readByte() != 0;
        this.images = in.createTypedArrayList(LocalMedia.CREATOR);
        this.sortWeight = in.readInt();
        this.visible = in.readByte() != 0;
    }

    public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
        public LocalMediaFolder createFromParcel(Parcel source) {
            return new LocalMediaFolder(source);
        }

        public LocalMediaFolder[] newArray(int size) {
            return new LocalMediaFolder[size];
        }
    };
}
