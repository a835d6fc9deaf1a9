/*
 * A data-binding base for the personalised-ads page. It holds the switch view and the bindable
 * view model field, and leaves setViewModel and the binding work to AdSettingBindingImpl.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of individuality_setting_fragment: the personalised-ads switch and its view model.
 */
public abstract class AdSettingBinding extends ViewDataBinding {
    /**
     * Non-null because the layout always contains the switch; the Impl passes it from bindings
     * slot 1.
     */
    @NonNull
    public final CompoundButton adSwitch;
    @Bindable
    public AdSettingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the Impl passes
     * 1 for adEnabled.
     */
    public AdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CompoundButton adSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adSwitch = adSwitch;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, as AdSettingBindingImpl
     * does.
     */
    public abstract void setViewModel(@Nullable AdSettingViewModel viewModel);
}
