/*
 * Once the drawing view has been laid out, sets the crop view's crop rectangle to the full size of
 * the drawing view's bitmap, so the preview starts with nothing cut off.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

/**
 * 布局完成后设置一个与预览图片大小相同的裁剪区域，默认不剪切预览图片.
 */
public class CropRectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageEditFragment.SaveToolHandler editor;

    public CropRectLayoutListener(ImageEditFragment.SaveToolHandler editorViewHolder) {
        this.editor = editorViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the rectangle get set only on the first layout pass; left
        // registered, every later layout would reset a crop the user has changed.
        editor.fragment.drawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Bitmap bitmap = editor.fragment.drawView.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        editor.fragment.binding.cropImageView.setCropRect(new Rect(0, 0, width, height));
    }
}
