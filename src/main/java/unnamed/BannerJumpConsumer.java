package unnamed;

import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;
import com.tencent.bugly.crashreport.BuglyLog;

public final class BannerJumpConsumer implements Consumer2 {
    public final BannerImageAdapter adapter;

    @Override
    public final void accept(Object t) {
        BannerInfo bannerInfo = adapter.bannerInfo;
        // The jump counts as successful only when banner info exists, is not yet consumed, and the
        // guard is not blocking. Every other case sets the failure string.
        if (bannerInfo != null && !bannerInfo.consumed) {
            if (!AdManager.INSTANCE.jumpGuard.isBlocked()) {
                adapter.jumpResult = "\u8df3\u8f6c\u6210\u529f";
            } else {
                adapter.jumpResult = "\u8df3\u8f6c\u5931\u8d25";
            }
        } else {
            adapter.jumpResult = "\u8df3\u8f6c\u5931\u8d25";
        }
        // Disposes any pending timer and clears the field, so later calls skip it.
        DisposableHandle timerDisposable = adapter.timerDisposable;
        if (timerDisposable != null) {
            timerDisposable.dispose();
            adapter.timerDisposable = null;
        }
        BuglyLog.d("BannerImageAdapter", adapter.jumpResult);
    }

    public BannerJumpConsumer(BannerImageAdapter adapter) {
        this.adapter = adapter;
    }
}
