/*
 * Binds the bind-phone page's views from its root by their binding positions and holds the two
 * variables setVariable accepts, the view model and the click handler. The constructor clears the
 * binding tags and sets the root tag. It then wires five click listeners that forward to whatever
 * handler is bound at the moment of the click.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;

/**
 * Binding of bind_phone_fragment (the login module's mapper makes it): the page's views, and its
 * click handler on the clear, request-code, agreement-link and submit views.
 */
public class BindPhoneFragmentBinding extends LayoutRootBinding {
    public final TitleBar titleBar;
    public final TextView tvTitle;
    public final View layoutExtra;
    public final EditText etPhone;
    public final View ivClearPhone;
    public final EditText etCode;
    public final TextView tvCountdown;
    public final AppCompatImageButton ivAgreement;
    public final TextView tvSubmit;
    public BindPhoneViewModel mViewModel;
    /**
     * Null until setVariable is called with BR.click; it is read again on every click.
     */
    public BindPhoneFragment.BindPhoneClickHandler mClick;

    /** The included title bar. */
    public static class TitleBar {
        public final View barContainer;

        public TitleBar(View barContainer) {
            this.barContainer = barContainer;
        }
    }

    public BindPhoneFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects up to 12 tagged views into an array indexed by binding position; any slot
        // without a view stays null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null);
        // Slots 1 to 8 and 11 become fields. Slots 9 and 10 are used only for the agreement and
        // privacy click listeners, and slot 0 is not read here.
        titleBar = new TitleBar((View) bindings[1]);
        tvTitle = (TextView) bindings[2];
        layoutExtra = (View) bindings[3];
        etPhone = (EditText) bindings[4];
        ivClearPhone = (View) bindings[5];
        etCode = (EditText) bindings[6];
        tvCountdown = (TextView) bindings[7];
        ivAgreement = (AppCompatImageButton) bindings[8];
        tvSubmit = (TextView) bindings[11];
        // Tags used to find the views are cleared so they do not stay on them; null slots are
        // skipped.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // The handler is read at click time, so clicks before it is bound do nothing.
        ivClearPhone.setOnClickListener(v -> { if (mClick != null) mClick.clearPhone(); });
        tvCountdown.setOnClickListener(v -> { if (mClick != null) mClick.onCountdownClick(); });
        ((View) bindings[9]).setOnClickListener(v -> { if (mClick != null) mClick.onUserAgreementClick(); });
        ((View) bindings[10]).setOnClickListener(v -> { if (mClick != null) mClick.onPrivacyPolicyClick(); });
        tvSubmit.setOnClickListener(v -> { if (mClick != null) mClick.onBindPhoneClick(); });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller learns that this binding did not take the
        // variable.
        if (BR.viewModel == variableId) {
            // A value of any other type throws ClassCastException.
            mViewModel = (BindPhoneViewModel) variable;
        } else if (BR.click == variableId) {
            mClick = (BindPhoneFragment.BindPhoneClickHandler) variable;
        } else {
            return false;
        }
        return true;
    }
}
