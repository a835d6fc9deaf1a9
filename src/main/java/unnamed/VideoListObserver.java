/*
 * Refreshes the video list screen when the observed list changes. It turns the loading flag off
 * and replaces the adapter's rows with the new list. A non-empty list then hides the empty tip. A
 * null or empty list shows the empty tip and message, and may put the native ad view in as the
 * list header.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class VideoListObserver implements Observer {
    public final VideoFragment fragment;

    public VideoListObserver(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VideoFragment fragment = this.fragment;
        List list = (List) obj;
        // Loading is switched off first, whatever the list holds, including null.
        fragment.viewModel.loadVideos.setValue(false);
        // A null list skips the row refresh, leaving the current rows and header untouched.
        if (list != null) {
            fragment.adapter.removeHeaderView(fragment.nativeAdView);
            VideoListAdapter adapter = fragment.adapter;
            List<VideoInfo> data = adapter.getData();
            // When the new list is the adapter's own backing list, clearing data would also empty
            // the source, so that case goes to the copying branch instead.
            if (list != data) {
                data.clear();
                if (!list.isEmpty()) {
                    adapter.getData().addAll(list);
                }
            } else if (!list.isEmpty()) {
                // Example: list and data are the same three-item list; the copy keeps all three
                // items while the backing list is cleared and refilled.
                ArrayList copy = new ArrayList<>(list);
                adapter.getData().clear();
                adapter.getData().addAll(copy);
            } else {
                adapter.getData().clear();
            }
            adapter.notifyDataSetChanged();
        }
        // Null and empty lists share the empty-state path below.
        if (list != null && !list.isEmpty()) {
            fragment.viewModel.showEmptyTip.setValue(Boolean.FALSE);
        } else {
            fragment.viewModel.showEmptyTip.setValue(Boolean.TRUE);
            MutableLiveData<Boolean> showLoading = fragment.viewModel.loadVideos;
            Boolean hidden = Boolean.FALSE;
            showLoading.postValue(hidden);
            fragment.viewModel.permissionTipText.postValue(fragment.getString(R.string.galvonor_text_empty_video));
            // The ad header is added only when the adapter has no header yet, the stored
            // is_show_native_ad flag is true (default true), and the VIP status is known and
            // false; an unknown VIP status adds nothing.
            BaseQuickAdapter baseAdapter = fragment.adapter;
            // with an empty list the native ad is shown as the list header
            if (baseAdapter != null && !baseAdapter.hasHeaderLayout() && MMKV.defaultMMKV().decodeBool("is_show_native_ad", true)) {
                Boolean isVip = fragment.mainViewModel.vipStatus.getValue();
                if (isVip != null && !isVip) {
                    BuglyLog.d(VideoFragment.TAG, "addHeaderView nativeAdView");
                    fragment.adapter.removeHeaderView(fragment.nativeAdView);
                    fragment.adapter.addHeaderView(fragment.nativeAdView);
                    // Once the ad is shown as the header, the empty tip is hidden again.
                    fragment.viewModel.showEmptyTip.setValue(hidden);
                }
            }
        }
    }
}
