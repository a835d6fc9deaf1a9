package unnamed;

import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;
import com.tencent.bugly.crashreport.BuglyLog;

public final class BannerJumpConsumer implements Consumer2 {
    public final BannerImageAdapter adapter;

    @Override
    public final void accept(Object t) {
        HomeKeyReceiver receiver = adapter.receiver;
        // The jump counts as successful only when the home-key receiver exists, saw no home key,
        // and the app has left the foreground. Every other case sets the failure string.
        if (receiver != null && !receiver.homePressed) {
            if (!AppUtils.isAppForeground(adapter.context)) {
                adapter.skipMessage = "\u8df3\u8f6c\u6210\u529f";
            } else {
                adapter.skipMessage = "\u8df3\u8f6c\u5931\u8d25";
            }
        } else {
            adapter.skipMessage = "\u8df3\u8f6c\u5931\u8d25";
        }
        // Disposes any pending timer and clears the field, so later calls skip it.
        Disposable disposable = adapter.disposable;
        if (disposable != null) {
            disposable.dispose();
            adapter.disposable = null;
        }
        BuglyLog.d("BannerImageAdapter", adapter.skipMessage);
    }

    public BannerJumpConsumer(BannerImageAdapter adapter) {
        this.adapter = adapter;
    }
}
