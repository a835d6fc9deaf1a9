/*
 * Describes one audio file from the media store and tells a list adapter how to compare two lists
 * of them.
 */
package com.galvonor.screenrecorder.ui.audio;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

@SuppressWarnings("UnnecessaryLocalVariable")
public class AudioInfo {
    public int id;
    public String title;
    public String path;
    public long duration;
    public boolean selected;

    public static class DiffCallback extends DiffUtil.ItemCallback<AudioInfo> {

        @Override
        public boolean areItemsTheSame(@NonNull AudioInfo oldItem, @NonNull AudioInfo newItem) {
            // Rows count as the same item when their media store ids match, so a changed title
            // still updates the existing row.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull AudioInfo oldItem, @NonNull AudioInfo newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
