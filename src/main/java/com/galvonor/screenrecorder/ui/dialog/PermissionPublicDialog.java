/*
 * A permission-explanation dialog whose icon, title and hint depend on a type passed in its
 * arguments: NOTIFICATION, BACK or OVER. newInstance2 stores the type, and setupView reads it
 * back, fills the views and routes tv_sure to PermissionDialogClickListener. Callers set
 * actionListener and dismissListener as public fields after creating the dialog. onDismiss calls
 * dismissListener only while confirmed is false.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;

import unnamed.PermissionDialogClickListener;

public class PermissionPublicDialog extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Default value that setupView replaces with the one from the arguments.
     */
    public String type = "NOTIFICATION";
    public ActionCallback actionListener;
    /**
     * Gates dismissListener in onDismiss; while it is false, every dismissal calls that listener.
     */
    public boolean confirmed = false;
    public DismissListener dismissListener;

    /**
     * Puts "type" into the bundle from getArgumentsBundle and sets it as the arguments. Fragment
     * arguments are kept when the fragment is recreated, so setupView finds the type there.
     */
    public static PermissionPublicDialog newInstance2(String type) {
        PermissionPublicDialog dialog = new PermissionPublicDialog();
        Bundle argments = dialog.getArgumentsBundle();
        argments.putString("type", type);
        dialog.setArguments(argments);
        return dialog;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        type = getArgumentsBundle().getString("type");
        // A null type requests dismiss(), but setupView carries on; no branch matches, so only the
        // tv_sure listener is set.
        if (type == null) {
            dismiss();
        }
        TextView textView = view.findViewById(R.id.tv_hint);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        if ("NOTIFICATION".equals(type)) {
            // 通知权限
            iv_icon.setImageResource(R.mipmap.ic_galvonor_dialog_permission_notification);
            textView.setText(getResources().getString(R.string.galvonor_permission_notification_hint));
            tv_title.setText(getResources().getString(R.string.galvonor_dialog_permission_title_notification));
        } else if ("BACK".equals(type)) {
            // 后台弹出权限
            iv_icon.setImageResource(R.mipmap.ic_galvonor_dialog_permission_back);
            tv_title.setText(getResources().getString(R.string.galvonor_dialog_permission_title_back));
            textView.setText(getResources().getString(R.string.galvonor_permission_back_hint));
        } else if ("OVER".equals(type)) {
            iv_icon.setImageResource(R.mipmap.ic_galvonor_dialog_permission_over);
            tv_title.setText(getResources().getString(R.string.galvonor_dialog_permission_title_over));
            textView.setText(getResources().getString(R.string.galvonor_dialog_permission_over_hint));
        }
        // Any other type leaves the layout's own icon and texts; the confirm listener is set for
        // every type.
        view.findViewById(R.id.tv_sure).setOnClickListener(new PermissionDialogClickListener(this));
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Returning false keeps taps outside the dialog from closing it.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_galvonor_dialog_public_permisson;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!confirmed && dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Called from onDismiss only while confirmed is false.
     */
    public interface DismissListener {
        void onDismiss();
    }


    /**
     * Assigned through actionListener; NotifyPermissionActivity passes a
     * NotificationPermissionCallback.
     */
    public interface ActionCallback {

        void onConfirm();
    }
}
