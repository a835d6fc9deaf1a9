/*
 * Handles a click in the login dialog. For logins started by payment or a membership check, it
 * shows a bind-membership prompt that cannot be cancelled. For any other login, it closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.pridelor.libbase.login.LoginDialog;

public final class BindVipClickListener implements View.OnClickListener {
    public final LoginDialog dialog;

    public BindVipClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 支付或校验会员时登录弹出绑定会员提示，否则关闭登录对话框
     *
     * @param v 被点击的控件
     */
    @Override
    public final void onClick(View v) {
        LoginDialog dialog = this.dialog;
        // Any other source, including null, goes to the dismiss path. The null case does not throw
        // because equals is called on the string literal.
        if (!"payLogin".equals(dialog.loginSource) && !"checkVipLogin".equals(dialog.loginSource)) {
            dialog.dismissAllowingStateLoss();
        } else {
            Context context = dialog.getContext();
            // Without a context, no prompt appears and the login dialog stays open.
            if (context != null) {
                BindVipResult behavior = BindVipResult.DEFAULT;
                ActionResult confirmDialog = new ActionResult(context, behavior);
                // Both cancel routes are turned off, so the prompt closes only through one of its
                // two buttons.
                confirmDialog.setCancelable(false);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setTitle(0, context.getResources().getString(R.string.galvonor_dialog_bind_vip_title));
                confirmDialog.setMessage(0, context.getResources().getString(R.string.galvonor_dialog_bind_vip_hint), null);
                confirmDialog.setPositiveButton(0, context.getResources().getString(R.string.galvonor_dialog_bind_vip_sure), new DismissDialogAction(confirmDialog));
                // Confirm only dismisses the prompt. Cancel is given both the login dialog and the
                // prompt.
                confirmDialog.setNegativeButton(0, context.getResources().getString(R.string.galvonor_dialog_bind_vip_cancel), new BindVipCancelListener(dialog, confirmDialog));
                confirmDialog.show();
            }
        }
    }
}
