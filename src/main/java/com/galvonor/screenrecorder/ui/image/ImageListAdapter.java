/*
 * Binds one ImageBean per row of a simple binding adapter. It loads the bean's image file as a
 * reduced thumbnail into thumbImage and attaches a preview click that gets the adapter, the holder
 * and the bound item.
 */
package com.galvonor.screenrecorder.ui.image;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.adapter.SimpleBaseBindingAdapter;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemImageBinding;
import com.galvonor.screenrecorder.media.bean.ImageBean;

import unnamed.ImageLoader;
import unnamed.ImagePreviewClickListener;
import unnamed.ImageRequestBuilder;

public class ImageListAdapter extends SimpleBaseBindingAdapter {
    protected ImageListAdapter() {
        super(null, 0);
    }

    @Override
    public void onBindItem(ViewDataBinding viewDataBinding, Object o, RecyclerView.ViewHolder viewHolder) {
        LayoutGalvonorItemImageBinding binding = (LayoutGalvonorItemImageBinding) viewDataBinding;
        // Every item is assumed to be an ImageBean, and any other type throws ClassCastException
        // at this cast.
        ImageBean item = (ImageBean) o;
        final String imagePath = item.imagePath;

        ImageRequestBuilder request = ImageLoader.with(viewHolder.itemView).load(imagePath);
        // The thumbnail factor is set on the builder before build, so the built request carries it
        // into thumbImage.
        request.thumbnail(0.33f);
        ((ImageRequestBuilder) request.build()).into(binding.thumbImage);
        //预览
        binding.thumbImage.setOnClickListener(new ImagePreviewClickListener(this, viewHolder, item));
    }
}
