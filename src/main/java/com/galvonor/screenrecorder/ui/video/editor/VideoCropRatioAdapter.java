/*
 * Supplies a RecyclerView list of crop-ratio choices. Each row shows the label and the icon found
 * at the same position in two parallel arrays, and the row at selectedIndex is drawn selected.
 * onCreateViewHolder hands off to createHolder to inflate a row, and onBindViewHolder fills the
 * holder and attaches a CropRatioClickListener that carries the adapter, the position and the
 * holder.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.CropRatioClickListener;

public class VideoCropRatioAdapter extends RecyclerView.Adapter {
    public String[] ratioTexts;
    public int[] ratioIcons;
    public RatioSelectListener listener;
    /**
     * Starts at 0, so the first row is drawn selected until something assigns another index.
     */
    public int selectedIndex;

    /**
     * The context is not stored. ratioIcons must be at least as long as ratioTexts, because
     * getItemCount counts only the texts while binding reads the icon at the same position.
     */
    public VideoCropRatioAdapter(Context context, String[] ratioTexts, int[] ratios) {
        this.ratioTexts = ratioTexts;
        this.ratioIcons = ratios;
    }

    @Override
    public int getItemCount() {
        return ratioTexts.length;
    }

    @NonNull
    public RatioViewHolder createHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_galvonor_item_crop_ratio, parent, false);
        return new RatioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RatioViewHolder ratioHolder = (RatioViewHolder) holder;
        ratioHolder.textView.setText(ratioTexts[position]);
        ratioHolder.iconView.setImageResource(ratioIcons[position]);
        BuglyLog.d("VideoCropRatioAdapter", "ratioIcs : " + ratioIcons[position]);
        // Every bind resets the selected flag on both views, so a recycled row never keeps the
        // state of the row it showed before.
        ratioHolder.textView.setSelected(position == selectedIndex);
        ratioHolder.iconView.setSelected(position == selectedIndex);
        // A new listener replaces the old one on each bind, so a click on a recycled row reports
        // the position it shows now.
        ratioHolder.rootView.setOnClickListener(new CropRatioClickListener(this, position, ratioHolder));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView;
        public ImageView iconView;

        public RatioViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.iv_ratio_ic);
            textView = itemView.findViewById(R.id.tv_ratio);
        }
    }

    public interface RatioSelectListener {
    }
}
