/*
 * A ListAdapter base whose rows are built through data binding and whose list changes are diffed
 * with the given DiffUtil callback. onCreateViewHolder inflates the layout from getLayoutId, wraps
 * its root in a holder and gives each holder a click and a long-click listener built from this
 * adapter and that holder. onBindViewHolder finds the row's binding, picks the item, calls the
 * abstract onBindItem and flushes pending bindings. submitList submits the caller's list, then
 * submits a copy once that commit is done.
 */
package com.galvonor.libbase.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemLongClickListener;
import unnamed.ViewHolderClickListener;

/**
 * 基本的dataBinding 框架适配器
 */
public abstract class BaseDataBindingAdapter
        <M, B extends ViewDataBinding>
        extends ListAdapter<M, RecyclerView.ViewHolder> {
	
	/**
	 * Used only to get the LayoutInflater for new rows.
	 */
	public final Context context;
	
	protected BaseDataBindingAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
		super(diffCallback);
		this.context = context;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
		M item;
		List<M> currentList = getCurrentList();
		// Only a position strictly past the size is clamped: with 3 items, position 5 binds
		// getItem(2).
		if (!currentList.isEmpty() && position > currentList.size()) {
			// 如果列表数据不为空而且位置 > 数据的大小,  直接拿最后一个位置
			item = getItem(currentList.size() - 1);
		} else {
			item = getItem(position);
		}
		@SuppressWarnings("unchecked")
		B o = (B) binding;
		onBindItem(o, item, holder);
		if (binding != null) {
			// Applies the values set in onBindItem immediately, before the row is laid out.
			binding.executePendingBindings();
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
		BaseBindingViewHolder viewHolder = new BaseBindingViewHolder(binding.getRoot());
		// The listeners are built once per holder, not per bind, and get both the adapter and the
		// holder.
		viewHolder.itemView.setOnClickListener(new ViewHolderClickListener(this, viewHolder));
		viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
		return viewHolder;
	}
	
	@Override
	public void submitList(@Nullable List<M> list) {
		// The first submission diffs against the current list; after it commits, the callback
		// submits a new ArrayList copy (empty for null), a different instance, so ListAdapter does
		// not skip it as the same list.
		super.submitList(list, () -> {
			// 通知ListAdapter提交一个新列表
			super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
		});
	}
	
	/*---------------------------------------抽象方法---------------------------------------*/
	
	@LayoutRes
	public abstract int getLayoutId(int itemViewType);
	
	/**
	 * 设置数据的方法
	 */
	public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder viewHolder);
	
	/*---------------------------------------通用类---------------------------------------*/
	
	public static class BaseBindingViewHolder extends RecyclerView.ViewHolder {
		public BaseBindingViewHolder(View view) {
			super(view);
		}
	}
}
