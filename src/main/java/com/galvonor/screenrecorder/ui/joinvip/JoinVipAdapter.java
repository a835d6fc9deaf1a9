/*
 * Backs a RecyclerView list of strings in which at most one row shows its radio button checked.
 * Each row is inflated from the resolution-selection item layout, takes its text from items, and
 * is checked only when its position equals selectedPosition. selectedPosition starts at -1, so no
 * row is checked until a caller sets it and refreshes the list. Each row's click goes to a
 * PositionSelectListener built with this adapter and that row's position.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;

import java.util.Arrays;
import java.util.List;

import unnamed.PositionSelectListener;

public class JoinVipAdapter extends RecyclerView.Adapter {

    public int selectedPosition = -1;
    public final Context context;
    public final List<String> items;

    public JoinVipAdapter(String[] items, Context context) {
        this.context = context;
        // Arrays.asList returns a fixed-size list backed by the array, so rows cannot be added or
        // removed through items.
        this.items = Arrays.asList(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_galvonor_item_select_resolutions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.contentText.setText(items.get(position));
        viewHolder.selectRadio.setChecked(position == selectedPosition);
        viewHolder.itemView.setOnClickListener(new PositionSelectListener(this, position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public RadioButton selectRadio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            selectRadio = itemView.findViewById(R.id.rb_select);
        }
    }
}
