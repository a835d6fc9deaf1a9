/*
 * Holds one row of the recording-audio options list: an icon resource, a title, a selected flag, a
 * VIP-tag flag and an audio type code. The nested DiffUtil callback lets a list adapter diff these
 * rows.
 */
package com.galvonor.screenrecorder.bean;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import androidx.annotation.NonNull;

public class RecordAudioSettingBean {
    /**
     * A value of 0 means no icon; the adapter hides the icon view in that case.
     */
    private int icon;
    private String title;
    private boolean selected;
    private boolean showVipTag;
    /**
     * When the row is chosen, this code is passed to applyType and stored in the saved audio
     * config.
     */
    private int recordAudioType;

    public int getIcon() {
        return icon;
    }

    public int getRecordAudioType() {
        return recordAudioType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowVipTag() {
        return showVipTag;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setRecordAudioType(int recordAudioType) {
        this.recordAudioType = recordAudioType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowVipTag(boolean showVipTag) {
        this.showVipTag = showVipTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<RecordAudioSettingBean> {
        @Override
        public boolean areContentsTheSame(@NonNull RecordAudioSettingBean oldItem, @NonNull RecordAudioSettingBean newItem) {
            // equals is not overridden, so Objects.equals compares references; contents count as
            // the same only when both are the same instance.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull RecordAudioSettingBean oldItem, @NonNull RecordAudioSettingBean newItem) {
            // Row identity is keyed on the title, so two rows with equal titles count as one item,
            // and a null old title throws NullPointerException.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
