/*
 * A RecyclerView adapter over a plain list that builds each row through data binding and leaves
 * the layout and the filling of rows to a subclass. onCreateViewHolder asks getLayoutId for the
 * view type's layout, inflates it with DataBindingUtil and wraps the root view in a holder.
 * onBindViewHolder recovers that binding from the row view, hands it with the item and holder to
 * bindItem, then flushes pending bindings. Callers change the public items list directly.
 */
package com.galvonor.libbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Context context;
	/**
	 * Public and replaceable; getItemCount reports 0 while it is null.
	 */
	public List<M> items;
	
	public BaseBindingAdapter(Context context) {
		items = new ArrayList<>();
		this.context = context;
	}
	
	public abstract void bindItem(B binding, M item, @NonNull RecyclerView.ViewHolder viewHolder);
	
	@LayoutRes
	public abstract int getLayoutId(int itemViewType);
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Gets back the binding that onCreateViewHolder inflated onto this row view, so no binding
		// has to be stored in the holder.
		ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
		M item = items.get(position);
		// The cast is unchecked: the subclass must make getLayoutId return layouts whose generated
		// binding class is B.
		@SuppressWarnings("unchecked")
		B viewDataBinding = (B) binding;
		bindItem(viewDataBinding, item, holder);
		if (binding != null) {
			// Applies the values just set right away, so the row shows this item's data on this
			// pass rather than on the next frame.
			binding.executePendingBindings();
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToParent is false because RecyclerView adds the row to the parent itself.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(viewType), parent, false);
		return new BaseBindingViewHolder(binding.getRoot());
	}
	
	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
		public BaseBindingViewHolder(View view) {
			super(view);
		}
	}
}
