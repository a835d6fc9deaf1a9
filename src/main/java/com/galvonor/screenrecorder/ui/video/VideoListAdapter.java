/*
 * Binds each VideoInfo row of the video list. The first row carries a native-ad slot gated by VIP
 * status and MMKV flags, and a date header. Each later row shows a header only when its date
 * differs from the row above, read from the view model's list. Every row also gets a trimmed name,
 * size, new-video badge, thumbnail, duration and fresh click listeners.
 */
package com.galvonor.screenrecorder.ui.video;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bean.VipInfo;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorItemVideoBinding;
import com.galvonor.screenrecorder.en.R;
import com.tencent.mmkv.MMKV;

import java.util.List;

import unnamed.AdHolder;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.NewVideoListData;
import unnamed.PreviewDirections;
import unnamed.ShareHelper;
import unnamed.VideoItemClickListener;
import unnamed.VideoItemMenuClickListener;
import unnamed.VideoRootClickListener;

public class VideoListAdapter extends BaseQuickAdapter<VideoInfo, BaseDataBindingHolder<LayoutGalvonorItemVideoBinding>> {

    public final VideoViewModel viewModel;

    public VideoListAdapter(Context context, VideoViewModel viewModel) {
        // Starts with no data; BaseQuickAdapter inflates the item layout for each holder.
        super(R.layout.layout_galvonor_item_video, null);
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Starts true, which keeps the first-row ad slot empty until it is set to false.
     */
    public boolean hideNativeAd = true;
    /**
     * Rounds to nearest for positive values: 15 dp at density 2.75 is 41.25 + 0.5 = 41.75, cast to
     * 41.
     */
    public final int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void convert(BaseDataBindingHolder<LayoutGalvonorItemVideoBinding> holder, VideoInfo item) {
        LayoutGalvonorItemVideoBinding binding = holder.getDataBinding();
        binding.setVideoInfo(item);
        // Binds now, so the trimmed name set below is not overwritten by the pending rebind.
        binding.executePendingBindings();
        // Only the first row carries the ad slot; every other row hides both ad views, which
        // matters because holders are reused.
        if (holder.getBindingAdapterPosition() == 0) {
            // A missing VIP record counts as not VIP; VIP hides only the inner container, while
            // the outer slot follows the flags below.
            VipInfo vipInfo = MMKV.defaultMMKV().decodeParcelable("is_vip", VipInfo.class);
            boolean isVip = vipInfo != null && vipInfo.isVip;
            if (isVip) {
                // vip
                binding.nativeAdBinding.nativeAdContainer.setVisibility(View.GONE);
            }
            binding.flNativeAd.setVisibility(View.VISIBLE);
            boolean isShowNativeAd = MMKV.defaultMMKV().decodeBool("is_show_native_ad", true);
            // Old ad views are removed before a new AdHolder is added, so a rebound holder never
            // stacks ads.
            if (isShowNativeAd && !hideNativeAd) {
                binding.flNativeAd.setVisibility(View.VISIBLE);
                binding.flNativeAd.removeAllViews();
                binding.flNativeAd.addView(new AdHolder(context, adListener));
            } else {
                binding.flNativeAd.removeAllViews();
                binding.flNativeAd.setVisibility(View.GONE);
            }
        } else {
            binding.nativeAdBinding.nativeAdContainer.setVisibility(View.GONE);
            binding.flNativeAd.setVisibility(View.GONE);
        }
        if (holder.getBindingAdapterPosition() == 0) {
            ((ConstraintLayout.LayoutParams) binding.tvTime.getLayoutParams()).topMargin = (dpToPx(0));
        } else {
            ((ConstraintLayout.LayoutParams) binding.tvTime.getLayoutParams()).topMargin = (dpToPx(15));
        }
        String timeTitle = PreviewDirections.formatDate(item.getLastModified());
        // The header compares this row with the one above in the view model's list, so it is
        // skipped when that list is missing or not longer than this position.
        if (timeTitle != null && viewModel != null && viewModel.videoList != null && viewModel.videoList.getValue() != null && viewModel.videoList.getValue().size() > holder.getBindingAdapterPosition()) {
            if (holder.getBindingAdapterPosition() == 0) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(timeTitle);
            } else {
                String timeAgo = PreviewDirections.formatDate(viewModel.videoList.getValue().get(holder.getBindingAdapterPosition() - 1).getLastModified());
                String timeNow = PreviewDirections.formatDate(viewModel.videoList.getValue().get(holder.getBindingAdapterPosition()).getLastModified());
                // Rows whose formatted date matches the row above hide the header, so each date
                // shows once at the top of its run.
                if (timeAgo.equals(timeNow)) {
                    binding.tvTime.setVisibility(View.GONE);
                } else {
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(timeTitle);
                }
            }

        }
        String name = item.getVideoName();
        // A name starting with eight digits and an underscore loses its first four characters:
        // 12345678_clip.mp4 becomes 5678_clip.mp4, then 5678_clip once the extension is cut.
        if (name.matches("(\\d{8}_.*)")) {
            name = name.substring(4);
        }
        // Strip the file extension
        if (name != null && name.length() > 0) {
            int dot = name.lastIndexOf('.');
            if (dot > -1 && dot < name.length()) {
                name = name.substring(0, dot);
            }
        }
        // The trimmed name is only displayed; the item keeps its full name for later binds.
        String videoSize = PreviewDirections.formatSize(item.getVideoSize());
        binding.tvVideoSize.setText(videoSize);
        binding.tvVideoName.setText(name);
        List<NewVideoListData> newVideoListData = ((App) App.appContext).appConfigViewModel.newVideoList.getValue();
        // The badge shows when the app-wide new-video list contains a record built from this
        // item's path; a null list hides it.
        binding.tvIsNewVideo.setVisibility((newVideoListData != null && newVideoListData.contains(new NewVideoListData(item.getPath()))) ? View.VISIBLE : View.GONE);
        String thumbUrl = item.getThumbUrl();
        ImageRequestBuilder requestBuilder = ImageLoader.with(holder.itemView).load(thumbUrl);
        // A version at a third of full size is requested as the thumbnail while the full image
        // loads.
        requestBuilder.thumbnail(0.33f);
        requestBuilder.applyOptions().into(binding.ivThumbImage);

        // Duration is in milliseconds; 125000 becomes 125 seconds, shown as 02:05.
        String formattedTime = DateUtils.formatElapsedTime(item.getVideoDuration() / 1000);
        binding.tvVideoDuration.setText(formattedTime);
        // 跳转
        binding.getRoot().setOnClickListener(new VideoRootClickListener(holder, item));
        // Each bind replaces the listeners, so they refer to the item now bound.
        binding.ibMore.setOnClickListener(new VideoItemMenuClickListener(this, holder, item));
        binding.ibShare.setOnClickListener(new VideoItemClickListener(this, item));
    }

    public Context context;


    /**
     * Shared by each row's AdHolder and by the fragment's nativeAdView.
     */
    public AdHolder.AdEventListener adListener = new AdEventHandler();

    /** Ad events of the list's native ad; its close control reaches the adapter through it. */
    public class AdEventHandler implements AdHolder.AdEventListener {
        public final VideoListAdapter adapter = VideoListAdapter.this;
    }
    public final ShareHelper stateHolder = ShareHelper.INSTANCE;
}
