/*
 * Base binding for the image preview screen. It holds final references to the back button, image
 * view, four text views and the paging view, plus the bindable view model and handler that a
 * subclass assigns and reads when binding.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewViewModel;
import com.galvonor.screenrecorder.view.HackyViewPager;

abstract public class LayoutGalvonorImagePreviewFragmentBinding extends ViewDataBinding {
	// variables
	@Bindable
	public ImagePreviewViewModel viewModel;

	@Bindable
	public ImagePreviewFragment.ModuleFactory handler;
	// views
	@NonNull
	public final ImageButton backButton;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView countText;
	@NonNull
	public final TextView dateText;
	@NonNull
	public final TextView infoText;
	@NonNull
	public final HackyViewPager pager;

	/**
	 * Stores each view argument in the matching final field; _localFieldCount goes to
	 * ViewDataBinding to size its table of observed objects.
	 */
	public LayoutGalvonorImagePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageButton backButton, ImageView imageView, TextView titleText, TextView countText,
	                                                 TextView dateText, TextView infoText, HackyViewPager pager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.imageView = imageView;
		this.titleText = titleText;
		this.countText = countText;
		this.dateText = dateText;
		this.infoText = infoText;
		this.pager = pager;
	}
}
