/*
 * Holds one row of a single-choice list: a title, a selected flag and a VIP-tag flag. The nested
 * DiffUtil callback lets a list adapter diff these rows.
 */
package com.galvonor.screenrecorder.bean;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import androidx.annotation.NonNull;

public class SingleChoiceBean {
    private String title;
    private boolean selected;
    private boolean showVipTag;

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowVipTag() {
        return showVipTag;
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

    public static class DiffCallback extends DiffUtil.ItemCallback<SingleChoiceBean> {
        @Override
        public boolean areContentsTheSame(@NonNull SingleChoiceBean oldItem, @NonNull SingleChoiceBean newItem) {
            // No equals override exists, so this is a reference check: only the same instance
            // counts as unchanged.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull SingleChoiceBean oldItem, @NonNull SingleChoiceBean newItem) {
            // Identity depends on the title alone, and a null title on the old item throws
            // NullPointerException.
            return oldItem.getTitle().equals(newItem.getTitle());
        }
    }
}
