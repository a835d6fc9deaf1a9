/*
 * Callback that a StickerView reports to; each method receives the sticker view concerned.
 */
package unnamed;

/**
 * Taps on a sticker's edit and delete icons, and on the sticker itself.
 */
public interface StickerOperateListener {
    void onEditClicked(StickerView stickerView);

    void onDeleteClicked(StickerView stickerView);

    void onStickerSelected(StickerView stickerView);
}
