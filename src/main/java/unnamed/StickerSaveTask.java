/*
 * Renders each sticker view that is not pending edit into a bitmap of the target size and saves it
 * as a PNG in the subtitle sticker folder. Each saved image's path and time range are recorded as
 * a subtitle sticker bean in the given list. Once every sticker is done, the whole list is
 * appended to the fragment's view model.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.galvonor.screenrecorder.bean.SubtitleStickerBean;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StickerSaveTask implements Runnable {
  public final VideoEditFragment fragment;
  public final CopyOnWriteArrayList stickerViews;
  public final int width;
  public final int height;
  public final List beans;

  public StickerSaveTask(VideoEditFragment fragment,
                         CopyOnWriteArrayList stickerViews,
                         int width,
                         int height,
                         List beans) {
    this.fragment = fragment;
    this.stickerViews = stickerViews;
    this.width = width;
    this.height = height;
    this.beans = beans;
  }

  @Override public final void run() {
    VideoEditFragment fragment = this.fragment;
    CopyOnWriteArrayList stickerViews = this.stickerViews;
    int width = this.width;
    int height = this.height;
    List beans = this.beans;
    Objects.requireNonNull(fragment);
    // The list is copy-on-write, so the loop walks a snapshot that is unaffected by views added or
    // removed meanwhile.
    for (StickerView stickerView : (CopyOnWriteArrayList<StickerView>)stickerViews) {
      // Views still being edited are skipped entirely, producing no image and no bean.
      if (stickerView.editPending) continue;
      try {
        // 生成贴图
        BuglyLog.d(StickerView.TAG, "getMeasuredWidth : " + stickerView.getMeasuredWidth());
        BuglyLog.d(StickerView.TAG, "getMeasuredWidth : " + stickerView.getMeasuredHeight());
        BuglyLog.d(StickerView.TAG, "dstWidth : " + width);
        BuglyLog.d(StickerView.TAG, "dstHeight : " + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Uniform scale so the whole view fits the target. For example, a 540 by 960 view drawn
        // into 1080 by 1440 gets min(2.0, 1.5) = 1.5, which leaves spare width on the right.
        float scale = Math.min((float) width / (float) stickerView.getMeasuredWidth(),
            (float) height / (float) stickerView.getMeasuredHeight());
        BuglyLog.d(StickerView.TAG, "saveStickerImage  scale : " + scale);
        canvas.scale(scale, scale);
        stickerView.draw(canvas);
        // 保存贴图
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
        File stickerImageFile =
            new File(StoragePaths.getSubtitleStickerDir(stickerView.context), "." + dateFormat.format(
                new Date()) + ".png");
        stickerView.stickerPath = stickerImageFile.getAbsolutePath();
        StickerUtils.saveBitmap(bitmap, stickerView.stickerPath);
      } catch (Exception e) {
        BuglyLog.d(StickerView.TAG,
            LogUtils.stringBuilder("saveStickerImage : ").append(e.getMessage()).toString());
        CrashReport.postCatchedException(new Exception("生成字幕图片异常"));
      }
      // A bean is made only when the view holds a non-empty sticker path; its start and end times
      // come from the view.
      if (!TextUtils.isEmpty(stickerView.getStickerPath())) {
        SubtitleStickerBean stickerBean = new SubtitleStickerBean();
        stickerBean.setStickerImagePath(stickerView.getStickerPath());
        stickerBean.setStartTime(stickerView.getStartTime());
        stickerBean.setEntTime(stickerView.getEndTime());
        BuglyLog.d(VideoEditFragment.TAG,
            LogUtils.stringBuilder("SubtitleStickerBean : ").append(stickerBean.toString()).toString());
        beans.add(stickerBean);
      }
    }
    // The view model receives the beans only after every sticker has been processed.
    fragment.viewModel.subtitleStickers.addAll(beans);
  }
}
