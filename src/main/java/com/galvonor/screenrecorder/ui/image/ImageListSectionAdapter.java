/*
 * Adapts dated image sections: header rows show the section time, and item rows show a thumbnail,
 * a checkbox and a clickable card. isEditMode and selectedPaths are the selection state that the
 * fragment toggles through setEditMode. Each bind rebuilds a row's checkbox from selectedPaths, so
 * checks survive view recycling and full rebinds.
 */
package com.galvonor.screenrecorder.ui.image;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ImageSectionClickListener;

public class ImageListSectionAdapter extends BaseSectionQuickAdapter {
    public final ImageFragment fragment;
    /**
     * Holds selected image paths, and the contains check before each add keeps every path in it at
     * most once.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public boolean isEditMode;

    public ImageListSectionAdapter(int headLayoutResId, int layoutResId, List<ImageSectionEntity> data, ImageFragment fragment) {
        super(headLayoutResId, layoutResId, data);
        setNormalLayout(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        // Header rows are assumed to be ImageSectionEntity and show only its time text.
        helper.setText(R.id.tv_time, ((ImageSectionEntity) item).getTime());
    }

    public void setEditMode(boolean isEditMode) {
        // Leaving edit mode clears the selection. Every row is rebound so checkboxes show or hide.
        // Entering edit mode keeps selectedPaths as they are.
        if (!isEditMode && selectedPaths != null) {
            selectedPaths.clear();
        }
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ImageSectionEntity item = (ImageSectionEntity) o;
        CheckBox checkBox = helper.findView(R.id._cb_check);
        ImageView imageView = helper.findView(R.id.iv_thumb_image);
        CardView cardView = helper.findView(R.id.cv_item);
        String imagePath = item.getImageBean().getImagePath();
        ImageRequestBuilder request = ImageLoader.with(helper.itemView).load(imagePath);
        request.thumbnail(0.33f);
        ((ImageRequestBuilder) request.build()).into(imageView);
        if (isEditMode) {
            // The listener is replaced before setChecked restores the state below. If a recycled
            // holder kept its old listener, that call would add or remove the previous item's path
            // instead.
            checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    if (!selectedPaths.contains(imagePath)) {
                        selectedPaths.add(imagePath);
                    }
                } else {
                    // Removes the path if present. Unchecking a path that was never selected
                    // leaves the list unchanged.
                    selectedPaths.remove(imagePath);
                }
            });
            //重新设置选中的
            if (selectedPaths != null) {
                if (selectedPaths.contains(item.getImageBean().getImagePath())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        }

        //查看图片
        cardView.setOnClickListener(new ImageSectionClickListener(this, checkBox, helper, item));

        //设置选择模式
        checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }
}
