/*
 * A media entry in the selector holds the record for one image, video or audio item: its location,
 * size, timing and selection flags. It is passed between components as a Parcelable, so the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. DiffCallback lets a
 * list adapter match entries by mediaId across list updates.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class LocalMedia implements Parcelable {
    //媒体编号
    public long mediaId;
    //资源表 uri
    public String uri;
    //文件路径
    public String path;
    //文件缩略图路径
    public String thumbnailPath;
    //压缩后路径
    public String compressPath;
    //裁剪后路径
    public String cutPath;
    //资源路径
    public String androidQPath;
    //音频、视频时长
    public long duration;
    //文件选中状态
    public boolean checked;
    //是否压缩
    public boolean compressed;
    //是否裁剪过
    public boolean cut;
    //是否使用了原图功能
    public boolean original;
    //文件类型
    public int mediaType;
    //选择位置
    public int position;
    //显示名
    public String displayName;
    //媒体父文件夹名
    public String bucketName;
    //排序值
    public int sortOrder = -1;
    //角度
    public int rotation = -1;
    //是否是视频资源
    public boolean videoMedia;
    /**
     * Starts at -1, as sortOrder and rotation do; the long constructor overwrites it with the
     * value passed in.
     */
    public long dateAdded = -1;
    public long dateModified;
    //资源类型
    public String mimeType;
    //资源宽度
    public int width;
    //资源高度
    public int height;
    //文件大小
    public int size;
    public boolean selected;

    /**
     * Only primitives and strings are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public LocalMedia() {
    }

    /**
     * The argument order is width, mimeType, height, so callers must not assume width and height
     * sit side by side. Fields not listed keep their defaults, such as sortOrder and rotation at
     * -1.
     */
    public LocalMedia(long mediaId, String uri, String path, String displayName, String bucketName, long duration, int width, String mimeType, int height, int size, long dateModified, long dateAdded) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.path = path;
        this.displayName = displayName;
        this.bucketName = bucketName;
        this.duration = duration;
        this.width = width;
        this.mimeType = mimeType;
        this.height = height;
        this.size = size;
        this.dateModified = dateModified;
        this.dateAdded = dateAdded;
    }

    /**
     * Reads back the layout written by writeToParcel, field for field. Inserting, removing or
     * reordering a read without the matching write shifts every later value. Booleans come back
     * true for any non-zero byte.
     */
    public LocalMedia(Parcel in) {
        this.mediaId = in.readLong();
        this.uri = in.readString();
        this.path = in.readString();
        this.thumbnailPath = in.readString();
        this.compressPath = in.readString();
        this.cutPath = in.readString();
        this.androidQPath = in.readString();
        this.duration = in.readLong();
        this.checked = in.readByte() != 0;
        this.compressed = in.readByte() != 0;
        this.mediaType = in.readInt();
        this.position = in.readInt();
        this.mimeType = in.readString();
        this.width = in.readInt();
        this.cut = in.readByte() != 0;
        this.height = in.readInt();
        this.size = in.readInt();
        this.dateModified = in.readLong();
        this.original = in.readByte() != 0;
        this.displayName = in.readString();
        this.bucketName = in.readString();
        this.sortOrder = in.readInt();
        this.rotation = in.readInt();
        this.videoMedia = in.readByte() != 0;
        this.dateAdded = in.readLong();
        this.selected = in.readByte() != 0;
    }

    /**
     * Each boolean is stored as one byte, 1 or 0. Strings may be null and come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mediaId);
        dest.writeString(this.uri);
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.compressPath);
        dest.writeString(this.cutPath);
        dest.writeString(this.androidQPath);
        dest.writeLong(this.duration);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.position);
        dest.writeString(this.mimeType);
        dest.writeInt(this.width);
        dest.writeByte(this.cut ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeInt(this.size);
        dest.writeLong(this.dateModified);
        dest.writeByte(this.original ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayName);
        dest.writeString(this.bucketName);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.rotation);
        dest.writeByte(this.videoMedia ? (byte) 1 : (byte) 0);
        dest.writeLong(this.dateAdded);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by Parcel readers, including LocalMediaFolder when it rebuilds its images list, to
     * create single instances and typed arrays.
     */
    public static final Parcelable.Creator<LocalMedia> CREATOR = new Parcelable.Creator<LocalMedia>() {
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    /**
     * Lets ListAdapter compute minimal updates. Entries with the same mediaId count as the same
     * row, so a changed item keeps its place and is rebound instead of being removed and
     * reinserted.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<LocalMedia> {
        @Override
        public boolean areItemsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return oldItem.mediaId == newItem.mediaId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            // LocalMedia declares no equals, so Objects.equals here is reference identity. A new
            // instance with identical fields counts as changed content, and its row is rebound.
            return Objects.equals(oldItem, newItem);
        }
    }
}
