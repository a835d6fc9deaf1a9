/*
 * Supplies RecyclerView items for a thumbnail strip, but getItemCount returns 0, so an attached
 * RecyclerView asks for no holders. For a view type other than 1 or 2, onCreateViewHolder inflates
 * the thumbnail item layout and wraps it in a ThumbViewHolder, which looks up its ImageView once.
 */
package com.galvonor.screenrecorder.view.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;

public class ThumbLineViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            Context context = parent.getContext();
            View view = new View(context);
            throw new NullPointerException();
        }
        // The parent is passed with attachToRoot false, so the parent's layout params apply and
        // the RecyclerView still does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_galvonor_item_thumbnail_view, parent, false);
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        if (position > 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            throw new NullPointerException();
        }
        return 1;
    }

    /**
     * Keeps the thumbnail ImageView found in the inflated item, so binding need not search the
     * view tree again.
     */
    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.thumbnail_view);
        }
    }
}
