/*
 * Maps range slider drags onto the audio dialog's trim start and end, then re-prepares the player
 * once the drag is released.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;
import com.galvonor.screenrecorder.view.RangeSlider;

public class AudioRangeListener implements RangeSlider.RangeChangeListener {
    
    public final EditAudioDialog dialog;
    
    public AudioRangeListener(EditAudioDialog dialog) {
        this.dialog = dialog;
    }
    
    // 处理拖动范围时的逻辑
    @Override
    public void onRangeChanged(int index, int leftValue, int rightValue) {
        long duration = dialog.duration;
        // Slider values are percents of the duration. For example, 90000 × 25 / 100 gives 22500.
        // Multiplying before dividing keeps precision that long division would lose.
        dialog.startPosition = duration * leftValue / 100L;
        dialog.endPosition = duration * rightValue / 100L;
        dialog.updateTimeLabels(dialog.startPosition, dialog.endPosition);
    }
    
    @Override
    public void onRangeTouchStart(int index) {
    
    }
    
    @Override
    public void onRangeReleased(int index, int leftValue, int rightValue) {
        dialog.preparePlayer();
    }
}
