/*
 * Abstract data-binding class for the logout layout. It holds the button view and the two bindable
 * variables that the generated subclass sets and rebinds.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment;

/**
 * Binding of logout_account_fragment: the delete button and its click handler.
 */
public abstract class LogoutAccountFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView logoutButton;
    /**
     * Set through setViewModel so the subclass can flag it dirty.
     */
    @Bindable
    public LogoutAccountViewModel mViewModel;
    @Bindable
    public LogoutAccountFragment.LogoutClickHandler mClick;

    /**
     * The binding component and local field count are passed straight to ViewDataBinding; the
     * button is looked up by the subclass.
     */
    public LogoutAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView logoutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
    }

    public abstract void setViewModel(@Nullable LogoutAccountViewModel viewModel);

    public abstract void setClick(@Nullable LogoutAccountFragment.LogoutClickHandler click);
}
