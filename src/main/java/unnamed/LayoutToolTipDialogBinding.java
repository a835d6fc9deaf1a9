/*
 * RecorderBinding for the tip dialog with three observed slots, one for each text of the view
 * model: 0 the title, 1 the confirm text, 2 the cancel text. Confirm calls the handler's onConfirm
 * and cancel calls its onClose.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.TipService;

/**
 * Binding of layout_tool_tip_dialog: the view model's tip title and button texts; the buttons
 * confirm or close through the click handler.
 */
public class LayoutToolTipDialogBinding extends RecorderBinding {
    public final TextView tvTitle;
    public final TextView tvConfirm;
    public final TextView tvCancel;

    public LayoutToolTipDialogBinding(DataBindingComponent component, View root) {
        // 3 must match the slot indices 0 to 2 used in bind.
        super(component, root, 3);
        tvTitle = root.findViewById(R.id.tv_title);
        tvConfirm = root.findViewById(R.id.tv_confirm);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }

    @Override
    protected void bind() {
        TimingViewModel viewModel = get(BR.viewModel);
        // Without a view model the three texts keep their previous values.
        if (viewModel != null) {
            tvTitle.setText(observe(0, viewModel.tipTitle));
            tvConfirm.setText(observe(1, viewModel.tipConfirm));
            tvCancel.setText(observe(2, viewModel.tipCancel));
        }
        // A null handler clears both listeners, so neither button reacts until one is bound.
        TipService.TipActionHandler handler = get(BR.clickHandler);
        tvConfirm.setOnClickListener(handler == null ? null : v -> handler.onConfirm());
        tvCancel.setOnClickListener(handler == null ? null : v -> handler.onClose());
    }
}
