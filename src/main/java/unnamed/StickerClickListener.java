/*
 * Click handler that opens the audio view's edit dialog for that view's audio path.
 */
package unnamed;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final AudioEditView watermarkView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // audioPath is read when the click happens, not when the listener is built, so later
        // changes to it are used.
        AudioEditView watermarkView = this.watermarkView;
        watermarkView.showEditDialog(watermarkView.audioPath);
    }

    public StickerClickListener(AudioEditView watermarkView) {
        this.watermarkView = watermarkView;
    }
}
