/*
 * Action callback that queues a MarkDoneRunnable, built from the stored helper, context and path,
 * on the application's serial executor, and then dismisses the stored dialog.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.App;

import java.util.Objects;

public final class ClearCacheAction implements Action2 {
    public final ShareHelper shareHelper;
    public final Context context;
    public final String path;
    public final ActionResult dialog;

    @Override
    public final Object invoke(Object obj) {
        ShareHelper shareHelper = this.shareHelper;
        Context context = this.context;
        String str = this.path;
        ActionResult actionResult = this.dialog;
        // The argument is cast but not used further; a non-null argument that is not an
        // ActionResult still throws ClassCastException here.
        ActionResult actionResult2 = (ActionResult) obj;
        Objects.requireNonNull(shareHelper);
        ((App) context.getApplicationContext()).helper.serialExecutor.execute(new MarkDoneRunnable(shareHelper, context, str));
        // The dismiss follows the queuing step directly, so the dialog closes whether or not the
        // queued runnable has run yet.
        actionResult.dismiss();
        return null;
    }

    public ClearCacheAction(ShareHelper shareHelper, Context context, String str, ActionResult actionResult) {
        this.shareHelper = shareHelper;
        this.context = context;
        this.path = str;
        this.dialog = actionResult;
    }
}
