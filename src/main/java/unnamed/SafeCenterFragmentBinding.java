/*
 * Abstract data binding for the safe-center screen. It holds the logout-account TextView and two
 * bindable variables, while SafeCenterFragmentBindingImpl supplies the setters and
 * executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.ui.safe.SafeCenterFragment;

/**
 * Binding of safe_center_fragment: the account-deletion row and its click handler.
 */
public abstract class SafeCenterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView logoutAccountView;
    @Bindable
    public SafeCenterViewModel mViewModel;
    @Bindable
    public SafeCenterFragment.SafeCenterClickHandler mClick;

    /**
     * The subclass passes the TextView in from the views it mapped out of the layout;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    public SafeCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView logoutAccountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutAccountView = logoutAccountView;
    }

    public abstract void setViewModel(@Nullable SafeCenterViewModel viewModel);

    public abstract void setClick(@Nullable SafeCenterFragment.SafeCenterClickHandler click);
}
