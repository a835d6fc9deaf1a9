/*
 * Holds one media folder for a selection UI: its bucket id, name, cover path, counts, checked,
 * visible and selected flags, the selected item's position, a sort order and the LocalMedia items
 * it contains. Every field is public and also has a plain getter and setter. It implements
 * Parcelable so whole folders, media list included, can be passed between Android components.
 * writeToParcel and the Parcel constructor must stay in step field by field.
 */
package com.pridelor.libbase.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder implements Parcelable {
    /**
     * Starts at -1 rather than 0 until setBucketId or the Parcel constructor replaces it.
     */
    public long bucketId = -1;
    public String folderName;
    public String coverPath;//封面
    public int imageCount;
    public int checkedCount;//选中的总数
    public boolean isChecked;
    /**
     * Also starts at -1, which is not a valid list position, until it is set.
     */
    public int selectedIndex = -1;
    public boolean isVisible;
    /**
     * Starts as an empty list, so getMediaList is non-null on a new instance; setMediaList or the
     * Parcel constructor may replace it, the latter with null if a null list was written.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public boolean isSelected;
    public int sortOrder;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public LocalMediaFolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads values back in exactly this sequence, so adding or reordering a
     * write without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bucketId);
        dest.writeString(this.folderName);
        dest.writeString(this.coverPath);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.checkedCount);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedIndex);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        // Each LocalMedia is written through its own Parcelable code; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.mediaList);
        // sortOrder comes before isSelected both here and in the reader, and the two must keep
        // that order.
        dest.writeInt(this.sortOrder);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public LocalMediaFolder(Parcel in) {
        this.bucketId = in.readLong();
        this.folderName = in.readString();
        this.coverPath = in.readString();
        this.imageCount = in.readInt();
        this.checkedCount = in.readInt();
        this.isChecked = in.readByte() != 0;
        this.selectedIndex = in.readInt();
        this.isVisible = in.readByte() != 0;
        // LocalMedia.CREATOR rebuilds the items written by writeTypedList; the result is a new
        // ArrayList, not the list the sender held.
        this.mediaList = in.createTypedArrayList(LocalMedia.CREATOR);
        this.sortOrder = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract to rebuild folders from a Parcel and to size arrays of
     * them.
     */
    public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
        @Override
        public LocalMediaFolder createFromParcel(Parcel source) {
            return new LocalMediaFolder(source);
        }

        @Override
        public LocalMediaFolder[] newArray(int size) {
            return new LocalMediaFolder[size];
        }
    };
}
