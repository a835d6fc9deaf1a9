/*
 * Click listener bound to one adapter and view holder; each click only checks that the adapter is
 * non-null, throwing NullPointerException otherwise.
 */
package unnamed;

import android.view.View;

import com.galvonor.libbase.recyclerview.BaseDataBindingAdapter;

import java.util.Objects;

public final class ViewHolderClickListener implements View.OnClickListener {
	public final BaseDataBindingAdapter adapter;
	public final BaseDataBindingAdapter.BaseBindingViewHolder holder;
	@Override
	public final void onClick(View view) {
		Objects.requireNonNull(this.adapter);
	}

	public ViewHolderClickListener(BaseDataBindingAdapter adapter, BaseDataBindingAdapter.BaseBindingViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
}
