/*
 * Marks the editor's image as loaded and applies its stroke style once the doodle view is ready.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

/**
 * Once the editor's doodle view shows the image, the image counts as loaded and the view takes the
 * chosen stroke colour and width.
 */
public final class DrawViewListener implements DoodleView.Listener {
    public final ImageEditFragment fragment;

    public DrawViewListener(ImageEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady(DoodleView doodleView) {
        // The flag is set before updateDrawStyle runs, so that call already sees the image as
        // loaded.
        fragment.imageLoading = true;
        fragment.updateDrawStyle();
    }
}
