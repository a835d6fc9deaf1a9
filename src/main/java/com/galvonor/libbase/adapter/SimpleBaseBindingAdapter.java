/*
 * Narrows BaseBindingAdapter to one layout for all view types, fixed at construction, and renames
 * the bind hook. The base adapter calls bindItem, which only forwards to the abstract onBindItem,
 * so subclasses implement onBindItem alone.
 */
package com.galvonor.libbase.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单通用基类适配器
 */
public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding>
        extends BaseBindingAdapter<M, B> {
	public final int layoutId;
	
	public SimpleBaseBindingAdapter(Context context, @LayoutRes int layoutId) {
		super(context);
		this.layoutId = layoutId;
	}
	
	@Override
	@LayoutRes
	public int getLayoutId(int itemViewType) {
		// The view type is ignored, so every row inflates the same layout.
		return layoutId;
	}
	
	/*------------------------------------------核心api-----------------------------------------*/
	
	public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder viewHolder);
	
	@Override
	public void bindItem(B binding, M item, @NonNull RecyclerView.ViewHolder viewHolder) {
		onBindItem(binding, item, viewHolder);
	}
}
