/*
 * Shows a list of local media thumbnails and a folder-choice popup, both fed from
 * ImageSelectViewModel LiveData. onActivityCreated reads the selector type argument and builds the
 * modal popup anchored to popAnchorView over the folders list. It attaches a ListAdapter to the
 * RecyclerView, subscribes to folderList and mediaList for the view's lifetime, and then calls
 * loadImages. Taps on a folder row or an item go to listener objects built with this fragment or
 * adapter.
 */
package com.galvonor.screenrecorder.ui.image.select;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageSelectFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingConfig;
import unnamed.FolderItemClickListener;
import unnamed.FolderListAdapter;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.MediaFolderObserver;
import unnamed.PreviewDirections;
import unnamed.SelectImageClickListener;

public class ImageSelectFragment extends SecondBaseFragment {

    public static final String TAG = ImageSelectFragment.class.getSimpleName();

    public ImageSelectViewModel viewModel;
    /**
     * Read from navigation arguments in onActivityCreated; null before that.
     */
    public String selectorType;

    public LayoutGalvonorImageSelectFragmentBinding binding;
    public ListPopupWindow folderPopup;
    public FolderListAdapter folderAdapter;
    /**
     * This same list instance is handed to FolderListAdapter when the popup is built.
     */
    public List<LocalMediaFolder> folders = new ArrayList<>();

    @Override
    public void initViewModel() {
        viewModel = getViewModel(ImageSelectViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectorType = ImageSelectFragmentArgs.fromBundle(requireArguments()).getImageSelectorType();

        // Must come before the popup setup, which anchors to binding.popAnchorView.
        binding = (LayoutGalvonorImageSelectFragmentBinding) dataBinding;

        // folder select
        folderPopup = new ListPopupWindow(context);
        folderAdapter = new FolderListAdapter(context, folders);
        folderPopup.setAdapter(folderAdapter);
        // Width is 217dp passed through dpToPx; height follows the rows' content.
        folderPopup.setWidth(PreviewDirections.dpToPx(context, 217f));
        folderPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        folderPopup.setAnchorView(binding.popAnchorView);
        // Modal, so the popup takes all touch and key input while it is shown.
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new FolderItemClickListener(this));

        ImageSelectAdapter mImageAdapter = new ImageSelectAdapter(new LocalMedia.DiffCallback());
        binding.recyclerView.setAdapter(mImageAdapter);

        viewModel.folderList.observe(getViewLifecycleOwner(), new MediaFolderObserver(this));
        // Each emitted list goes to submitList, which diffs it against the shown list with
        // LocalMedia.DiffCallback and updates only the changed rows.
        viewModel.mediaList.observe(getViewLifecycleOwner(), mImageAdapter::submitList);
        // Called only after both observers are attached.
        viewModel.loadImages();
    }

    @Override
    public BindingConfig getBindingConfig() {
        // viewModel must already be set by initViewModel, since it is captured here.
        BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_image_select_fragment,
                12,
                viewModel);
        bindingConfig.addExtraBinding(2, new SelectFactory());
        return bindingConfig;
    }

    public class SelectFactory {
        public final ImageSelectFragment fragment = ImageSelectFragment.this;
    }


    /**
     * Non-static so it can reach the fragment's getContext for inflation.
     */
    public class ImageSelectAdapter extends ListAdapter<LocalMedia, RecyclerView.ViewHolder> {
        public final ImageSelectFragment fragment = ImageSelectFragment.this;

        public ImageSelectAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return new ImageItemViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_galvonor_item_image_selector, parent, false));
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
            LocalMedia media = getItem(position);

            // The row view carries the bound item as its tag.
            imageItemViewHolder.rootView.setTag(media);
            ImageRequestBuilder request = ImageLoader.with(imageItemViewHolder.itemView).load(media.uri);
            // The request gets a 0.33 thumbnail, and a copy of it is loaded into the thumbnail
            // view.
            request.thumbnail(0.33f);
            ((ImageRequestBuilder) request.copy()).into(imageItemViewHolder.thumbImage);
            // The listener captures media at bind time rather than the position, so it always
            // refers to this item; each rebind replaces the previous listener.
            imageItemViewHolder.rootView.setOnClickListener(new SelectImageClickListener(this, media));
        }
    }

    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final ImageView thumbImage;

        public ImageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // Looked up once per holder and reused across rebinds.
            thumbImage = itemView.findViewById(R.id.iv_thumb_image);
        }
    }
}
