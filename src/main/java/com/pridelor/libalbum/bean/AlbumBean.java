/*
 * Holds one album entry. It extends LocalMedia with group counts, selection and choose-mode flags,
 * an item type, a face count and a display date. Entries in one list are typed as either
 * ALBUM_ITEM_DATA, the default, or ALBUM_ITEM_DATE. The nested DiffUtil callback matches items by
 * mediaId and compares their contents through equals.
 */
package com.pridelor.libalbum.bean;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;

import java.io.File;
import java.util.Objects;

import androidx.annotation.NonNull;
import unnamed.PreviewDirections;

public class AlbumBean extends LocalMedia implements Cloneable {
    /**
     * Values for setItemType, and every new instance starts as ALBUM_ITEM_DATA.
     */
    public static final int ALBUM_ITEM_DATA = 901;
    public static final int ALBUM_ITEM_DATE = 900;

    /**
     * 当前组的视频/图片个数
     */
    private int groupChildCount;


    /**
     * 当前组的视频/图片选中的个数
     */
    private int groupChildSelectCount;


    /**
     * 当前组的视频/图片选中的文案
     */
    private String groupSelectText;

    private boolean isSelect;


    private int itemType = ALBUM_ITEM_DATA;

    private int faceCount;
    private String formatDate;
    private boolean isOptimal;
    private boolean isSelectAll;

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    /**
     * Reads the last-modified time from the file system on every call, using the inherited path.
     * File.lastModified returns 0 when the file is missing.
     */
    public long getModifiedTime() {
        return new File(path).lastModified();
    }

    public String getFormatDate() {
        // A set formatDate wins. Otherwise dateModified is treated as seconds and converted to
        // milliseconds, e.g. 1,000 becomes 1,000,000.
        if (!TextUtils.isEmpty(formatDate)) return formatDate;
        return PreviewDirections.formatDate(dateModified * 1000L);
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

    public boolean isOptimal() {
        return isOptimal;
    }

    public void setOptimal(boolean isOptimal) {
        this.isOptimal = isOptimal;
    }

    public int getGroupChildCount() {
        return groupChildCount;
    }

    public void setGroupChildCount(int groupChildCount) {
        this.groupChildCount = groupChildCount;
    }

    public int getGroupChildSelectCount() {
        return groupChildSelectCount;
    }

    public void setGroupChildSelectCount(int groupChildSelectCount) {
        // Negative counts are clamped, so -1 is stored as 0 and the count never drops below zero.
        this.groupChildSelectCount = groupChildSelectCount < 0 ? 0 : groupChildSelectCount;
    }


    public String getGroupSelectText() {
        return groupSelectText;
    }

    public void setGroupSelectText(String groupSelectText) {
        this.groupSelectText = groupSelectText;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private boolean isChooseMode;

    public void setChooseMode(boolean chooseMode) {
        isChooseMode = chooseMode;
    }

    public boolean isChooseMode() {
        return isChooseMode;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    /**
     * Object.clone makes a shallow copy: primitive fields are duplicated, while object fields such
     * as groupSelectText and formatDate point to the same instances.
     */
    @NonNull
    @Override
    public AlbumBean clone() throws CloneNotSupportedException {
        return (AlbumBean) super.clone();
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<AlbumBean> {
        @Override
        public boolean areItemsTheSame(@NonNull AlbumBean oldItem, @NonNull AlbumBean newItem) {
            // Identity is mediaId alone, so a changed selection state is a content change, not a
            // new item.
            return oldItem.mediaId == newItem.mediaId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull AlbumBean oldItem, @NonNull AlbumBean newItem) {
            // Objects.equals is true for the same reference and otherwise calls oldItem.equals, so
            // the comparison follows whatever equals this class hierarchy defines.
            return Objects.equals(oldItem, newItem);
        }
    }
}
