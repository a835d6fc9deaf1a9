/*
 * Observes the VIP state and writes each new value into the Mine fragment's view model, so the
 * page's ad-free state follows it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Copies the VIP state of the main view model into the Mine page's adFree flag; a null state
 * counts as not VIP.
 */
public final class VipStatusObserver implements Observer {
    public final MineFragment fragment;

    public VipStatusObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Boolean.TRUE.equals maps null, false and any non-Boolean value to false, so adFree is
        // only ever set to true or false, never null.
        fragment.viewModel.adFree.setValue(Boolean.TRUE.equals(t));
    }
}
