/*
 * Binds the audio-setting overlay's layout from three variables set through setVariable: adapter,
 * viewModel and listener. One LiveData slot is reserved, and it is used for the view model's audio
 * items.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.recyclerview.BaseDataBindingAdapter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;
import com.galvonor.screenrecorder.service.RecordAudioSettingService;

/**
 * Binding of layout_tool_record_audio_setting: the view model's audio sources in the adapter's
 * list; a tap beside the list closes the overlay through the listener.
 */
public class RecordAudioSettingBinding extends RecorderBinding {
    public final RecyclerView recyclerView;
    public final TextView tipView;

    public RecordAudioSettingBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        recyclerView = root.findViewById(R.id.recycler_view);
        tipView = root.findViewById(R.id.tip_view);
    }

    @Override
    protected void bind() {
        BaseDataBindingAdapter<RecordAudioSettingBean, ?> adapter = get(BR.adapter);
        // The adapter is set only when it differs, which keeps RecyclerView from dropping and
        // rebuilding its item views on every binding pass.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        AudioConfigViewModel viewModel = get(BR.viewModel);
        // Observing slot 0 makes a change to audioItems rebind, which submits the new list; when
        // either variable is null, the list is left as it was.
        if (adapter != null && viewModel != null) adapter.submitList(observe(0, viewModel.audioItems));
        RecordAudioSettingService.CloseListener listener = get(BR.listener);
        // A null listener clears the root's click handler.
        getRoot().setOnClickListener(listener == null ? null : v -> listener.onCloseClick());
    }
}
