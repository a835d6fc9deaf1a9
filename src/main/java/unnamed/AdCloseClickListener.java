/*
 * Handles a click on a native ad's close control by asking the user to confirm before anything is
 * dismissed. The click reads the listener stored on the shared holder, casts it to the list
 * adapter's event handler and takes that adapter's context. The confirm button hands the adapter
 * and the dialog to NativeAdDismissAction, while the cancel button is wired to
 * DismissDialogAction.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter;
import com.galvonor.screenrecorder.ui.video.VideoListAdapter.AdEventHandler;
import com.tencent.bugly.crashreport.BuglyLog;

public final class AdCloseClickListener implements View.OnClickListener
{
    public final AdHolder holder;

    public AdCloseClickListener(AdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // With no listener attached the click does nothing; a listener of any type other than
        // AdEventHandler throws ClassCastException on the cast below.
        if (holder.listener != null)
        {
            AdEventHandler handler = (AdEventHandler) holder.listener;
            BuglyLog.d("VideoListAdapter", "adEventListener.close()");
            VideoListAdapter adapter = handler.adapter;
            Context context = adapter.context;
            // A null adapter context means no dialog can be built, so the click is dropped
            // silently.
            if (context != null)
            {
                // 关闭广告前弹出确认对话框
                ActionResult dialog = new ActionResult(context, BindVipResult.DEFAULT);
                // Both flags keep the dialog up until one of its two buttons is pressed, so a back
                // press or an outside touch cannot skip the choice.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle(0, adapter.context.getResources().getString(R.string.galvonor_dialog_native_ad_close_title));
                dialog.setMessage(0, adapter.context.getResources().getString(R.string.galvonor_dialog_native_ad_close_hint), null);
                dialog.setPositiveButton(0, adapter.context.getResources().getString(R.string.galvonor_dialog_native_ad_close_sure),
                        new NativeAdDismissAction(adapter, dialog));
                dialog.setNegativeButton(0, adapter.context.getResources().getString(R.string.galvonor_dialog_native_ad_close_cancel),
                        new DismissDialogAction(dialog));
                dialog.show();
            }
        }
    }
}
