/*
 * Speed picker panel inflated into this FrameLayout, with a seek bar, a speed label, and close and
 * confirm buttons that are each wired to their own listener object. The current speed lives in the
 * public speed field, which starts at 1.0. updateSpeedFromProgress and setSpeed each set it to at
 * least 0.5 and refresh the label, and the confirm listener reads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public class SpeedControlView extends FrameLayout {
    public SeekBar speedSeekBar;
    public TextView speedText;
    public float speed = 1.0f;
    public OnSpeedChangeListener listener;

    public SpeedControlView(@NonNull Context context) {
        super(context);

        // attachToRoot is true, so the returned view is this panel and the lookups below search
        // its children.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_galvonor_edit_speed, this, true);
        speedText = layout.findViewById(R.id.tv_speed);
        speedSeekBar = layout.findViewById(R.id.speed_seek_bar);
        speedSeekBar.setOnSeekBarChangeListener(new ProgressSliderListener(SpeedControlView.this));

        layout.findViewById(R.id.ib_editor_close).setOnClickListener(new SpeedCloseClickListener(SpeedControlView.this));
        layout.findViewById(R.id.ib_editor_yes).setOnClickListener(new SpeedConfirmClickListener(SpeedControlView.this));
    }

    public static void updateSpeedFromProgress(SpeedControlView SpeedControlView, int progress) {
        // Ten progress steps per 1x: progress 15 gives 1.5, and progress 3 gives 0.3, which is
        // raised to 0.5.
        SpeedControlView.speed = progress / 10.0f;
        if (SpeedControlView.speed < 0.5f) {
            SpeedControlView.speed = 0.5f;
        }
        SpeedControlView.setSpeedText(SpeedControlView.speed);
        if (SpeedControlView.listener != null) {
            VideoEditFragment.SpeedListener fragmentListener = (VideoEditFragment.SpeedListener) SpeedControlView.listener;
        }
    }


    private void setSpeedText(float speed) {
        speedText.setText(String.format("%sx", speed));
    }

    public void setListener(OnSpeedChangeListener listener) {
        this.listener = listener;
    }

    public void setSpeed(float speed) {
        if (speed < 0.5) speed = 0.5f;
        this.speed = speed;
        setSpeedText(speed);
        // Maps the speed back to a seek bar position as speed*10-5: 2.0 gives 15 and 0.5 gives 0.
        speedSeekBar.setProgress((int) (speed * 10 - 5));
    }

    public interface OnSpeedChangeListener {
    }
}
