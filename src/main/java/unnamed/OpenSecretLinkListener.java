/*
 * On click, opens a fixed URL through the login dialog and then dismisses that dialog.
 */
package unnamed;

import android.view.View;

import com.pridelor.libbase.login.LoginDialog;

public final class OpenSecretLinkListener implements View.OnClickListener {


    public OpenSecretLinkListener(LoginDialog loginDialog) {
        this.dialog = loginDialog;
    }

    public final LoginDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.requireActivity();
        // The address is hard-coded, so pointing elsewhere means editing this literal.
        this.dialog.openUrl("http://www.appserver.example:27016/secret");
        this.dialog.dismiss();
    }
}
