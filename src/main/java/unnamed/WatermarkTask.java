/*
 * Renders the watermark layer view into an ARGB_8888 bitmap of the output width and height and
 * writes it as a PNG into the watermark sticker directory. Only after the file is written does it
 * store the path on the view model, set needSaveSticker and call updateChanged. Any exception is
 * logged and reported to Bugly instead of being thrown. A failure before the path is stored leaves
 * the view model as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Draws the watermark layer onto a bitmap of the output size and saves it as the sticker the
 * sticker command overlays.
 */
public final class WatermarkTask implements Runnable {
    public final VideoEditViewModel viewModel;
    public final int width;
    public final int height;
    public final View layer;

    public WatermarkTask(VideoEditViewModel viewModel, int width, int height, View layer) {
        this.viewModel = viewModel;
        this.width = width;
        this.height = height;
        this.layer = layer;
    }

    @Override
    public final void run() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The layer is scaled uniformly to fit inside the bitmap. For example, a 540x960 layer
            // into 1080x1920 gives min(2, 2) = 2. Into 1080x1080 it gives min(2, 1.125) = 1.125,
            // so it is drawn from the top-left corner 607.5 wide, with empty space on the right.
            float scale = Math.min((float) width / layer.getMeasuredWidth(), (float) height / layer.getMeasuredHeight());
            canvas.scale(scale, scale);
            layer.draw(canvas);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
            // The millisecond timestamp gives each render its own file name, and the leading dot
            // makes it a hidden file.
            File file = new File(StoragePaths.getWatermarkStickerDir(layer.getContext()), "." + dateFormat.format(new Date()) + ".png");
            StickerUtils.saveBitmap(bitmap, file.getAbsolutePath());
            viewModel.stickerPath = file.getAbsolutePath();
            viewModel.needSaveSticker = true;
            viewModel.updateChanged();
        } catch (Exception e) {
            // The log keeps the cause's message, while the crash report carries only a fixed
            // message of its own.
            BuglyLog.d(WatermarkEditView.TAG, "saveWatermarkImage : " + e.getMessage());
            CrashReport.postCatchedException(new Exception("生成水印图片异常"));
        }
    }
}
