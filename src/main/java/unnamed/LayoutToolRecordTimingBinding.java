/*
 * RecorderBinding for the timed-recording panel: views are found by id in the constructor, and
 * bind reads the viewModel and actions variables. The countdown text comes from the view model
 * through observed slot 0, and the two buttons pass their clicks to the actions.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.RecordTimingService;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * Binding of layout_tool_record_timing: the time wheel, total and recorded time, the progress and
 * the two buttons, which act through the actions.
 */
public class LayoutToolRecordTimingBinding extends RecorderBinding {
    public final TextView totalTimeText;
    public final TimeWheelLayout timeWheel;
    public final CircularProgressView progressView;
    public final TextView countdownText;
    public final TextView timingButton;
    public final TextView stopButton;

    public LayoutToolRecordTimingBinding(DataBindingComponent component, View root) {
        // The count of 1 matches the single slot index, 0, passed to observe in bind; a new
        // observed field needs both raised together.
        super(component, root, 1);
        totalTimeText = root.findViewById(R.id.total_time_text);
        timeWheel = root.findViewById(R.id.time_wheel);
        progressView = root.findViewById(R.id.progress_view);
        countdownText = root.findViewById(R.id.countdown_text);
        timingButton = root.findViewById(R.id.timing_button);
        stopButton = root.findViewById(R.id.stop_button);
    }

    @Override
    protected void bind() {
        TimingViewModel viewModel = get(BR.viewModel);
        // Without a view model the countdown text keeps its last value.
        if (viewModel != null) countdownText.setText(observe(0, viewModel.countdownText));
        RecordTimingService.TimingActions actions = get(BR.actions);
        // A null actions clears both listeners, so taps do nothing until actions are bound again.
        timingButton.setOnClickListener(actions == null ? null : v -> actions.onTimingClick());
        stopButton.setOnClickListener(actions == null ? null : v -> actions.onStopClick());
    }
}
