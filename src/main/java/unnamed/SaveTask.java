/*
 * A Runnable that takes drawView's current bitmap only when it runs, and passes it with the
 * fragment to ImageEditFragment.saveBitmap.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

/**
 * Writes the edited image, with its strokes, off the main thread.
 */
public final class SaveTask implements Runnable {
    public final ImageEditFragment.SaveToolHandler handler;

    public SaveTask(ImageEditFragment.SaveToolHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageEditFragment.saveBitmap(handler.fragment, handler.fragment.drawView.getBitmap());
    }
}
