/*
 * Click listener tied to one LoginDialog. A click only checks that the dialog reference is
 * non-null, throwing NullPointerException if it is.
 */
package unnamed;

import android.view.View;

import com.pridelor.libbase.login.LoginDialog;

import java.util.Objects;

public final class LoginDialogClickListener implements View.OnClickListener {

    public final LoginDialog dialog;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(dialog);
    }

    public LoginDialogClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }
}
