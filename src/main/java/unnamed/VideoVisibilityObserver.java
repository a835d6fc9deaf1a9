/*
 * Reacts to a boolean that hides or shows the native ad in the video list. If the adapter is null,
 * nothing happens. Otherwise the flag is stored on the adapter, the list is redrawn, local videos
 * are reloaded, and an existing ad view is made visible.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

public final class VideoVisibilityObserver implements Observer {
    public final VideoFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        VideoFragment videoFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        if (videoFragment.adapter == null) {
            return;
        }
        BuglyLog.d(VideoFragment.TAG6, "mytutorial Observe");
        VideoListAdapter adapter = videoFragment.adapter;
        adapter.hideNativeAd = bool;
        adapter.notifyDataSetChanged();
        // A file was deleted or saved: the folder is listed again.
        videoFragment.loadLocalVideos();
        // The ad header is put back only when all of these hold: ads are enabled in MMKV (true by
        // default), the video list is null or empty, an ad view exists, and the flag is false. The
        // empty tip is then hidden, so the ad takes its place.
        if (MMKV.defaultMMKV().decodeBool("is_show_native_ad", true) && (videoFragment.viewModel.videoList.getValue() == null || videoFragment.viewModel.videoList.getValue().isEmpty()) && videoFragment.nativeAdView != null && !bool.booleanValue()) {
            // Removing the header before adding it keeps it from appearing twice when this runs
            // again.
            videoFragment.adapter.removeHeaderView(videoFragment.nativeAdView);
            videoFragment.adapter.addHeaderView(videoFragment.nativeAdView);
            videoFragment.viewModel.showEmptyTip.setValue(Boolean.FALSE);
        }
        if (videoFragment.nativeAdView != null) {
            videoFragment.nativeAdView.setVisibility(View.VISIBLE);
        }
    }

    public VideoVisibilityObserver(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
