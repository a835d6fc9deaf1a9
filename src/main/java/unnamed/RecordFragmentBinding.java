/*
 * Binds the record screen's time text to the viewModel variable, reserving one LiveData slot for
 * its duration.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.record.RecordViewModel;

/**
 * Binding of record_fragment, the module layer's record screen: the record time shows the view
 * model's duration.
 */
public class RecordFragmentBinding extends RecorderBinding {
    public final TextView recordTime;

    public RecordFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        recordTime = root.findViewById(R.id.tv_record_time);
    }

    @Override
    protected void bind() {
        RecordViewModel viewModel = get(BR.viewModel);
        if (viewModel != null) {
            // Observing slot 0 registers duration, so each new value rebinds and rewrites the
            // text; with no view model set, the text is left untouched.
            recordTime.setText(observe(0, viewModel.duration));
        }
    }
}
