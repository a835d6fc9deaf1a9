/*
 * Fixes one layout for all view types of BaseDataBindingAdapter, given at construction with the
 * DiffUtil callback; subclasses still implement onBindItem. getLayoutId ignores the view type and
 * returns the stored layout.
 */
package com.galvonor.libbase.recyclerview;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

/**
 * 简单通用基类适配器
 */
public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding>
        extends BaseDataBindingAdapter<M, B> {
	
	public final int layout;
	
	public SimpleDataBindingAdapter(Context context, @LayoutRes int layout, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
		super(context, diffCallback);
		this.layout = layout;
	}
	
	@Override
	@LayoutRes
	public int getLayoutId(int itemViewType) {
		return layout;
	}
}
