/*
 * Declares the abstract binding for the image edit fragment layout: it keeps the crop view, a
 * frame container and the nested paint-layout binding as final fields, plus five @Bindable
 * variables (paint, save and crop handlers, a RecyclerView adapter and the ImageEditViewModel)
 * that a concrete subclass fills in.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class LayoutGalvonorImageEditFragmentBinding extends ViewDataBinding {

	@NonNull
	public final CropImageView cropImageView;
	@NonNull
	public final FrameLayout container;
	@NonNull
	public final LayoutGalvonorImageEditPaintBinding paintLayout;
	@Bindable
	public ImageEditFragment.PaintToolHandler paintHandler;
	@Bindable
	public RecyclerView.Adapter adapter;
	@Bindable
	public ImageEditViewModel viewModel;
	@Bindable
	public ImageEditFragment.SaveToolHandler optionsHandler;
	@Bindable
	public ImageEditFragment.CropToolHandler clickHandler;

	public LayoutGalvonorImageEditFragmentBinding(Object component, View root,
		int localFieldCount, CropImageView aspectRatioLabel,
		FrameLayout loadingView, LayoutGalvonorImageEditPaintBinding cropLayout,
		SpinKitView pageTitle) {
		// Stores the three views by type: the CropImageView in cropImageView, the FrameLayout in
		// container and the paint binding in paintLayout; localFieldCount goes to ViewDataBinding.
		super(component, root, localFieldCount);
		this.cropImageView = aspectRatioLabel;
		this.container = loadingView;
		this.paintLayout = cropLayout;
	}

}
