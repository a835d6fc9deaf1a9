/*
 * Action that ignores its one argument, closes the given ActionResult and then the login dialog,
 * and returns null.
 */
package unnamed;

import com.pridelor.libbase.login.LoginDialog;

/**
 * "Cancel" in the bind-VIP prompt: the prompt and the login dialog behind it both close.
 */
public final class BindVipCancelListener implements Action2 {
    public final LoginDialog loginDialog;
    public final ActionResult dialog;

    public BindVipCancelListener(LoginDialog loginDialog, ActionResult dialog) {
        this.loginDialog = loginDialog;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object t) {
        dialog.dismiss();
        // The state-loss variant avoids IllegalStateException when this runs after the host has
        // saved its state.
        loginDialog.dismissAllowingStateLoss();
        return null;
    }
}
