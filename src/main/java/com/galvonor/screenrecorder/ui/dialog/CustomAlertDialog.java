/*
 * Supplies a confirmation dialog for deleting a file, with a title, a warning that a deleted file
 * cannot be recovered, and delete and cancel buttons, all with Chinese text.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.libbase.BaseDialogFragment;

import unnamed.ActionResult;
import unnamed.BindVipResult;

public class CustomAlertDialog extends BaseDialogFragment {
    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built with requireContext(), so the fragment must be attached; the ActionResult itself
        // is returned as this fragment's Dialog.
        ActionResult dialog = new ActionResult(requireContext(), BindVipResult.defaultResult);
        dialog.setTitle(0, "确定要删除该文件？");
        dialog.setMessage(0, "文件删除后，无法恢复哦", null);
        dialog.setPositiveButton(0, "删除", null);
        dialog.setNegativeButton(0, "取消", null);
        return dialog;
    }
}
