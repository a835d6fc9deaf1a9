/*
 * RecorderBinding for the single-choice dialog. bind puts the adapter variable on the
 * RecyclerView, submits the view model's choices to it through observed slot 0, and makes a tap on
 * the root call the click handler's onClose.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.recyclerview.BaseDataBindingAdapter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SingleChoiceBean;
import com.galvonor.screenrecorder.service.SingleChoiceService;

/**
 * Binding of layout_tool_single_choice: the options of the view model in the adapter's list; a
 * tap beside the dialog closes it through the click handler.
 */
public class LayoutToolSingleChoiceBinding extends RecorderBinding {
    public final LinearLayout dialogContainer;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final RecyclerView recyclerView;

    public LayoutToolSingleChoiceBinding(DataBindingComponent component, View root) {
        // One slot, matching the index 0 used for the choices in bind.
        super(component, root, 1);
        dialogContainer = root.findViewById(R.id.dialog_container);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubTitle = root.findViewById(R.id.tv_sub_title);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind() {
        BaseDataBindingAdapter<SingleChoiceBean, ?> adapter = get(BR.adapter);
        // Comparing first keeps the list from being reset on every bind when the adapter has not
        // changed; a null adapter is still set, which empties the view.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        SingleChoiceViewModel viewModel = get(BR.viewModel);
        // Both are needed; if either is missing, nothing is submitted and the list keeps its last
        // contents.
        if (adapter != null && viewModel != null) adapter.submitList(observe(0, viewModel.choices));
        SingleChoiceService.DismissClickHandler handler = get(BR.clickHandler);
        // Only taps that reach the root itself call onClose; a null handler removes the listener.
        getRoot().setOnClickListener(handler == null ? null : v -> handler.onClose());
    }
}
