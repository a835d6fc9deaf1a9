package com.galvonor.libbase.recyclerview;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

/**
 * 简单通用基类适配器
 */
public abstract class SimpleDataBindingAdapter<M, B extends ViewDataBinding>
        extends BaseDataBindingAdapter<M, B> {
	
	@Override
	@LayoutRes
	public int getLayoutId(int itemViewType) {
		return 0;
	}
}
