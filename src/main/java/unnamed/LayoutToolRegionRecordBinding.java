/*
 * RecorderBinding for the region-recording panel that only finds its four views by id; bind is
 * empty and nothing is observed, so the binding's owner sets texts and listeners on these views
 * itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;

/**
 * Binding of layout_tool_region_record: the region chooser, the GIF hint and the cancel and
 * confirm texts. It has no variables.
 */
public class LayoutToolRegionRecordBinding extends RecorderBinding {
    public final RegionSelectView regionView;
    public final TextView gifTipText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    public LayoutToolRegionRecordBinding(DataBindingComponent component, View root) {
        // Zero observed slots, because no variable is bound.
        super(component, root, 0);
        regionView = root.findViewById(R.id.region_view);
        gifTipText = root.findViewById(R.id.gif_tip_text);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    @Override
    protected void bind() {
    }
}
