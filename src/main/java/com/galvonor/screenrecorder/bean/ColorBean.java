/*
 * Swatch value, plus the differ callback that compares swatch lists for the colour panels.
 */
package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One swatch of the paint colour panels: its circle drawable and its colour as a string
 * Color.parseColor reads.
 */
public class ColorBean {
    public int drawableId;
    public String colorDes;

    public static class DiffCallback extends DiffUtil.ItemCallback<ColorBean> {
        @Override
        public boolean areItemsTheSame(@NonNull ColorBean oldItem, @NonNull ColorBean newItem) {
            // Compares identity only: a new instance with the same fields counts as a different
            // item, so the list removes and reinserts it rather than updating it in place.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ColorBean oldItem, @NonNull ColorBean newItem) {
            // Objects.equals keeps a null colour string from throwing.
            return oldItem.drawableId == newItem.drawableId && Objects.equals(oldItem.colorDes, newItem.colorDes);
        }
    }
}
