/*
 * RecorderBinding for the GIF-saving overlay: it finds the animation view by id and, on each bind,
 * makes a click on that view call the current click handler's onClose.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.SavingGifService;

/**
 * Binding of layout_save_gif: the saving animation, which closes through the click handler.
 */
public class LayoutSaveGifBinding extends RecorderBinding {
    public final LottieAnimationView savingView;

    public LayoutSaveGifBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        savingView = root.findViewById(R.id.saving_view);
    }

    @Override
    protected void bind() {
        SavingGifService.CloseClickHandler handler = get(BR.clickHandler);
        // With no handler bound the listener is removed, so a handler that was replaced by null is
        // not kept.
        savingView.setOnClickListener(handler == null ? null : v -> handler.onClose());
    }
}
