/*
 * Data binding for the user info screen. It maps the layout's views once in the constructor and
 * routes four row clicks to whichever click handler setVariable last stored.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.ui.userinfo.UserInfoFragment;

/**
 * Binding of user_info_fragment (the login module's mapper makes it): the avatar, and the click
 * handler on the phone, security-center, VIP and logout rows.
 */
public class UserInfoBinding extends LayoutRootBinding {
    public final ShapeableImageView avatar;
    public UserInfoViewModel mViewModel;
    public UserInfoFragment.UserInfoClickHandler mClick;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped. Slot 1 holds the avatar, and slots 2 to 5 hold the rows wired
        // below in the order phone, security center, VIP, logout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        avatar = (ShapeableImageView) bindings[1];
        // Every slot is cast to View and its tag cleared, so a null slot would throw
        // NullPointerException here.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // The handler is read at click time, so clicks before it is bound do nothing.
        ((View) bindings[2]).setOnClickListener(v -> { if (mClick != null) mClick.onBindPhoneClick(); });
        ((View) bindings[3]).setOnClickListener(v -> { if (mClick != null) mClick.onSafeCenterClick(); });
        ((View) bindings[4]).setOnClickListener(v -> { if (mClick != null) mClick.onVipClick(); });
        ((View) bindings[5]).setOnClickListener(v -> { if (mClick != null) mClick.onLogoutClick(); });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the viewModel and click ids and false for any other id. Neither
        // branch asks for a rebind, and no view in this class reads mViewModel.
        if (BR.viewModel == variableId) {
            mViewModel = (UserInfoViewModel) variable;
        } else if (BR.click == variableId) {
            mClick = (UserInfoFragment.UserInfoClickHandler) variable;
        } else {
            return false;
        }
        return true;
    }
}
