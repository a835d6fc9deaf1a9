package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.mine.MineFragment;

import java.util.Objects;

public final /* synthetic */ class MineFragmentObserver implements Observer {
    public final /* synthetic */ MineFragment fragment;

    public /* synthetic */ MineFragmentObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MineFragment mineFragment = this.fragment;
        // A null value would throw here on unboxing.
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(mineFragment);
        // Status is true only when logged in and adFree (VIP) holds true. A null adFree counts as
        // not VIP.
        if (bool.booleanValue()) {
            Boolean value = mineFragment.viewModel.adFree.getValue();
            if (value == null || !value.booleanValue()) {
                mineFragment.viewModel.loginStatus.postValue(false);
                return;
            }
            mineFragment.viewModel.loginStatus.postValue(true);
            return;
        }
        mineFragment.viewModel.loginStatus.postValue(false);
    }
}
