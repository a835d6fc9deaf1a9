/*
 * Base binding for the image-list screen. It keeps final references to the layout's views and two
 * bindable variables; the concrete subclass fills them from its mapped view array and refreshes
 * them.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.image.ImageViewModel;

abstract public class LayoutGalvonorImageFragmentBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ConstraintLayout checkTitleBar;
	@NonNull
	public final TextView checkCountText;

	/**
	 * Bindable variables are assigned by the subclass's setVariable and read when bindings run;
	 * both may be null.
	 */
	@Bindable
	public ImageViewModel viewModel;
	@Bindable
	public ImageFragment.BindingHandler handler;

	@NonNull
	public final ImageButton closeButton;
	@NonNull
	public final ImageButton deleteButton;
	@NonNull
	public final ImageButton shareButton;
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final LayoutGalvonorIncludeToolbarBinding includedToolbar;

	/**
	 * Each view argument goes into the final field of matching role, with include stored as
	 * includedToolbar. _localFieldCount goes to ViewDataBinding to size its table of observed
	 * objects.
	 */
	public LayoutGalvonorImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConstraintLayout checkTitleBar, ImageButton closeButton, ImageButton deleteButton,
	                                          ImageButton shareButton, RecyclerView recyclerView, SpinKitView SpinKit, RelativeLayout contentLayout,
	                                          LayoutGalvonorIncludeToolbarBinding include,
	                                          TextView checkCountText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkTitleBar = checkTitleBar;
		this.closeButton = closeButton;
		this.deleteButton = deleteButton;
		this.shareButton = shareButton;
		this.recyclerView = recyclerView;
		this.contentLayout = contentLayout;
		this.includedToolbar = include;
		this.checkCountText = checkCountText;
	}
}
