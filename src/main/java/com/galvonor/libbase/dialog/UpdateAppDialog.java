/*
 * A dialog fragment that shows update text and a confirm button. setupView reads the text from the
 * "arguments_update_content" argument and a flag from "arguments_update_focus", gives the button
 * an UpdateDialogClickListener and, when a dialog exists, sets outside-touch cancelling and a
 * DismissKeyListener from that flag.
 */
package com.galvonor.libbase.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pridelor.libbase.R;
import com.galvonor.libbase.BaseDialogFragment;

import unnamed.DismissKeyListener;
import unnamed.UpdateDialogClickListener;

public class UpdateAppDialog extends BaseDialogFragment {
	public static final int DEFAULT_VALUE = 0;
	
	@Override
	public int getLayoutRes() {
		return R.layout.layout_galvonor_dialog_update_app;
	}
	
	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		String content = getStringArgument("arguments_update_content");
		// Stays true only when there are no arguments at all; with arguments, a missing key reads
		// as false.
		boolean isTouchOutSideCancel = true;
		Bundle arguments = getArguments();
		if (arguments != null) {
			isTouchOutSideCancel = arguments.getBoolean("arguments_update_focus");
		}
		TextView tvContent = view.findViewById(R.id.tv_update_content);
		TextView sureBtn = view.findViewById(R.id.tv_update_button);
		sureBtn.setOnClickListener(new UpdateDialogClickListener(view));
		tvContent.setText(content);
		// getDialog is null when the fragment is not shown as a dialog, so the cancel settings are
		// then skipped.
		if (getDialog() != null) {
			// The flag is inverted here: when it is true, touching outside does not cancel the
			// dialog.
			getDialog().setCanceledOnTouchOutside(!isTouchOutSideCancel);
			getDialog().setOnKeyListener(new DismissKeyListener(isTouchOutSideCancel));
		}
	}
}
