/*
 * A media picker screen shows device media in a grid, a folder drop-down and a strip of chosen
 * items. Setup happens in onActivityCreated: it reads the selector type from the navigation
 * arguments, builds the folder popup and the grid adapter, wires LiveData from
 * MediaSelectorViewModel into them, then starts loading. Selection state lives in the shared
 * selectedMedia list; the grid reads it for badges and order numbers, and updateSelectionUi
 * refreshes the counters after it changes. navigateObserver opens the preview for the first
 * selected item once mainViewModel.exportDone turns true.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.bean.MediaBean;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMediaSelectorFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.MainViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingConfig;
import unnamed.FolderListAdapter;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.MediaFolderClickListener;
import unnamed.MediaItemClickListener;
import unnamed.MediaListObserver;
import unnamed.MediaSelectionObserver;
import unnamed.PreviewDirections;
import unnamed.RemoveItemClickListener;

public class MediaSelectorFragment extends SecondBaseFragment {
    /**
     * Index into selectedMedia used by navigateObserver, so the preview always opens the item at
     * this position.
     */
    public static final int initialPosition = 0;
    public MediaSelectorViewModel viewModel;
    public MainViewModel mainViewModel;
    public String mediaSelectorType;
    public ListPopupWindow folderPopup;
    public FolderListAdapter folderPopupAdapter;
    public List<LocalMediaFolder> folders = new ArrayList<>();
    public MediaAdapter mediaAdapter;
    public PreviewAdapter previewAdapter;
    public LayoutGalvonorMediaSelectorFragmentBinding binding;
    // 准备使用的有序列表
    public ArrayList<MediaBean> selectedMedia = new ArrayList<>();

    @Override
    public void initViewModel() {
        viewModel = getFragmentViewModel(MediaSelectorViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // viewModel is passed in here, so initViewModel must have assigned it before this runs.
        BindingConfig bindingConfig = new BindingConfig(R.layout.layout_galvonor_media_selector_fragment, 12, viewModel);
        bindingConfig.addExtraBinding(2, new ExtraBinding());
        return bindingConfig;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fromBundle throws IllegalArgumentException if the argument is absent or null.
        mediaSelectorType = MediaSelectorFragmentArgs.fromBundle(requireArguments()).getMediaSelectorType();
        binding = ((LayoutGalvonorMediaSelectorFragmentBinding) dataBinding);
        // 设置下拉布局
        folderPopup = new ListPopupWindow(activity);
        folderPopupAdapter = new FolderListAdapter(activity, folders);
        folderPopup.setAdapter(folderPopupAdapter);
        // Converts 217dp to pixels for the current display.
        folderPopup.setWidth(PreviewDirections.dp2px(activity, 217.0F));
        folderPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        folderPopup.setAnchorView(binding.divider);
        folderPopup.setModal(true);
        //  点击 ListPopupWindow 条
        folderPopup.setOnItemClickListener(new MediaFolderClickListener(this));
        // 设置主界面List
        mediaAdapter = new MediaAdapter(new LocalMedia.DiffCallback());
        binding.mediaRecycler.setAdapter(mediaAdapter);
        // 根据需求加载 mediaType 合并类型
        if ("TYPE_MERGE".equals(mediaSelectorType)) {
            // postValue delivers later on the main thread. The MediaSelectionObserver registered
            // below still receives it, because LiveData hands the latest value to an observer when
            // it becomes active.
            viewModel.mergeRequested.postValue(true);
        }
        // 填充 folders 数据
        viewModel.folderList.observe(getViewLifecycleOwner(), new MediaListObserver(this));
        // 填充 mediaAdapter 数据
        viewModel.mediaList.observe(getViewLifecycleOwner(), mediaAdapter::submitList);
        // 加载媒体数据
        viewModel.loadMedia();
        viewModel.mergeRequested.observe(getViewLifecycleOwner(), new MediaSelectionObserver(this));
    }

    /**
     * 选择图片后更新 UI
     */
    public final void updateSelectionUi() {
        if (previewAdapter != null) {
            previewAdapter.notifyDataSetChanged();
        }
        if (selectedMedia != null) {
            if (selectedMedia.size() > 1) {
                binding.tvEmpty.setSelected(true);
            } else {
                binding.tvEmpty.setSelected(false);
            }
            binding.tvTitle.setVisibility(selectedMedia.size() > 0 ? View.VISIBLE : View.GONE);

            int numberOfMediaSelected = selectedMedia.size();
            String media_merge_selected_count = getResources().getString( R.string.galvonor_media_merge_selected_count, numberOfMediaSelected);
            SpannableString selected_count = new SpannableString(media_merge_selected_count);
            int length = media_merge_selected_count.indexOf(String.valueOf(numberOfMediaSelected));
            if (length != -1) {
                selected_count.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_e42628)), length, length + String.valueOf(selectedMedia.size()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvCount.setText(selected_count);
            } else {
                binding.tvCount.setText(media_merge_selected_count);
            }
        }
    }

    /**
     * 观察者
     */
    public Observer<Boolean> navigateObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            if ((boolean) value) {
                // 跳转预览
                NavHostFragment.findNavController(MediaSelectorFragment.this)
                        .navigate(PreviewDirections.actionPreview(selectedMedia.get(initialPosition).getPath()));
                mainViewModel.exportDone.postValue(false);
                mainViewModel.exportDone.removeObserver(this);
            }
        }
    };

    /**
     * Handed to the layout as an extra binding variable so layout expressions can reach the
     * fragment.
     */
    public class ExtraBinding {
        public final MediaSelectorFragment fragment = MediaSelectorFragment.this;
    }
    

    /**
     * Selection badges come from the outer fragment's selectedMedia, not from LocalMedia.checked.
     */
    public class MediaAdapter extends ListAdapter<LocalMedia, RecyclerView.ViewHolder> {
        public final MediaSelectorFragment fragment = MediaSelectorFragment.this;

        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_galvonor_item_media_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaViewHolder viewHolder = (MediaViewHolder) holder;
            LocalMedia item = getItem(position);
            viewHolder.rootView.setTag(item);
            ImageRequestBuilder requestBuilder = ImageLoader.with(viewHolder.itemView).load(item.uri);
            requestBuilder.thumbnail(0.33f);
            ((ImageRequestBuilder) requestBuilder.applyOptions()).into(viewHolder.thumbImage);
            viewHolder.durationText.setText(PreviewDirections.formatTime(item.duration, "mm:ss"));
            viewHolder.fileNameText.setText(item.displayName);
            // Selection is tracked as MediaBean values built from path and duration. A fresh bean
            // is found by contains and indexOf only as far as MediaBean's equality allows.
            MediaBean bean = new MediaBean(item.path, item.duration);
            viewHolder.selectedCountText.setVisibility(selectedMedia.contains(bean) ? View.VISIBLE : View.GONE);
            viewHolder.selectedOverlay.setSelected(selectedMedia.contains(bean));
            if (selectedMedia.contains(bean)) {
                int indexOf = selectedMedia.indexOf(bean);
                // The badge shows the 1-based order, so the third entry in selectedMedia shows 3.
                viewHolder.selectedCountText.setText(String.valueOf(indexOf + 1));
            }

            // The position passed is the one at bind time.
            viewHolder.rootView.setOnClickListener(new MediaItemClickListener(this, item, bean, position));
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView fileNameText;
        public final TextView durationText;
        public final ImageView thumbImage;
        public final TextView selectedCountText;
        public final View selectedOverlay;

        /**
         * These view ids come from layout_galvonor_item_media_selector, which onCreateViewHolder
         * inflates.
         */
        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.selectedOverlay = itemView.findViewById(R.id.view_selected_over);
            this.selectedCountText = itemView.findViewById(R.id.tv_selected_count);
            this.thumbImage = itemView.findViewById(R.id.iv_thumb_image);
            this.durationText = itemView.findViewById(R.id.tv_video_duration);
            this.fileNameText = itemView.findViewById(R.id.tv_file_name);
        }
    }

    /**
     * 已选媒体预览列表
     */
    public class PreviewAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> implements DraggableModule {
        public final MediaSelectorFragment fragment = MediaSelectorFragment.this;
        public PreviewAdapter(int layoutResId, @Nullable List<MediaBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MediaBean item) {
            ImageView imageView = helper.itemView.findViewById(R.id.iv_media_icon);
            ImageRequestBuilder builder = ImageLoader.with(helper.itemView).load(item.getPath());
            builder.thumbnail(0.33f);
            ((ImageRequestBuilder) builder.applyOptions()).into(imageView);
            // The remove listener gets the view holder rather than a fixed position.
            helper.itemView.findViewById(R.id.iv_remove).setOnClickListener(new RemoveItemClickListener(this, helper));
        }
    }
}
