/*
 * Builds a StickerView from the path, registers it in the watermark layer's list and adds it to
 * the toolbar layout, consuming the path along the way.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * Receives the picture chosen on the image select screen and adds it to the watermark layer as
 * an image sticker.
 */
public final class TimeObserver implements Observer<String> {
    public final VideoEditFragment fragment;

    public TimeObserver(VideoEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(String path) {
        // When the layer is null, the path stays in timeLiveData, because the clear below is
        // skipped.
        if (TextUtils.isEmpty(path) || fragment.watermarkLayer == null) {
            return;
        }
        // Cleared so a re-attached observer does not add the same picture again.
        fragment.shareViewModel.timeLiveData.postValue("");
        StickerView stickerView = new StickerView(fragment.hostActivity, 2, null, path);
        stickerView.setOnStickerOperateListener(new ImageDeleteListener(fragment.watermarkLayer));
        fragment.watermarkLayer.textStickerViews.add(stickerView);
        fragment.binding.toolbarLayout.addView(stickerView);
    }
}
