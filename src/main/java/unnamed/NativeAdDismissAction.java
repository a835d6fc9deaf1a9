/*
 * Dismisses the native ad in the video list. It stores is_show_native_ad as false in the default
 * MMKV store, removes the adapter's header views, refreshes the whole list, dismisses the held
 * dialog and returns null.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.VideoListAdapter;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

public final class NativeAdDismissAction implements Action2 {
    public final VideoListAdapter adapter;
    public final ActionResult dialog;

    public NativeAdDismissAction(VideoListAdapter videoListAdapter, ActionResult actionResult) {
        this.adapter = videoListAdapter;
        this.dialog = actionResult;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoListAdapter videoListAdapter = this.adapter;
        ActionResult actionResult = this.dialog;
        // The argument is only cast and then not read further; an argument of another type throws
        // ClassCastException.
        ActionResult argument = (ActionResult) obj;
        Objects.requireNonNull(videoListAdapter);
        MMKV.defaultMMKV().encode("is_show_native_ad", false);
        // A header, if there is one, is cleared and its removal reported at its position before
        // the full refresh.
        videoListAdapter.removeAllHeaderView();
        videoListAdapter.notifyDataSetChanged();
        actionResult.dismiss();
        return null;
    }
}
