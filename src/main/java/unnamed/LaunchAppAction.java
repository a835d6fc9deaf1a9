/*
 * Action that opens a deep link through the SchemeInterceptClient. It first records a pending
 * status message and starts a 3-second timer handled by SchemeJumpTimeoutListener. It then
 * dismisses any open dialog and starts an activity from the parsed intent.
 */
package unnamed;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class LaunchAppAction implements Action2 {
    public final SchemeInterceptClient state;

    public final String uri;

    @Override
    public final Object invoke(Object obj) {
        final SchemeInterceptClient client = this.state;
        String uriString = this.uri;
        client.pendingMessage = "跳转中";
        client.timerDisposable = RxTimer.timer(3L, TimeUnit.SECONDS).subscribe(new SchemeJumpTimeoutListener(client));
        ActionResult dialog = client.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            Intent parseUri = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME);
            parseUri.setFlags(805306368);
            parseUri.addCategory("android.intent.category.BROWSABLE");
            // Clearing the component and selector after adding BROWSABLE makes the system resolve
            // the intent only by its action, data and categories, ignoring any explicit target
            // written into the Uri.
            parseUri.setComponent(null);
            parseUri.setSelector(null);
            client.context.startActivity(parseUri);
        } catch (Exception e) {
            client.pendingMessage = "没安装淘宝";
            e.printStackTrace();
            ToastUtil.show(client.context, "尚未安装此应用！");
        }
        return null;
    }

    public LaunchAppAction(SchemeInterceptClient client, String uriString) {
        this.state = client;
        this.uri = uriString;
    }
}
