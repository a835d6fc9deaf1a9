/*
 * Task that shows a toast on the reverse dialog's context saying, in Chinese, that reversing the
 * video failed.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;

public final class ShowFailToastTask implements Runnable {

    public final VideoEditReverseDialog dialog;

    public ShowFailToastTask(VideoEditReverseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        VideoEditReverseDialog dialog = this.dialog;
        ToastUtil.show(dialog.getContext(), "视频倒放失败");
    }

}
