/*
 * Full-screen dialog with one text field and two buttons, built from the add-text layout.
 * setupView finds the field, hands the confirm and close buttons to listener objects that receive
 * this dialog, and fills the field from initialText. onStart then stretches the window to the
 * screen and gives the field focus. textListener holds a TextCallback, which receives the text as
 * a TextView.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseDialogFragment;

import java.util.Objects;

import unnamed.AddTextConfirmListener;
import unnamed.CloseClickListener;

/**
 * 编辑文字弹窗
 */
public class AddTextDialog extends BaseDialogFragment {

    public EditText editText;
    public String initialText;
    public TextCallback textListener;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_galvonor_dialog_add_text;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        editText = view.findViewById(R.id.et_text);
        ImageButton ibYes = view.findViewById(R.id.ib_dialog_yes);
        ibYes.setOnClickListener(new AddTextConfirmListener(this));
        ImageButton ibClose = view.findViewById(R.id.ib_dialog_close);
        ibClose.setOnClickListener(new CloseClickListener(this));
        // Filled once, when the view is made, so text typed before the app went to the background
        // stays. With prefilled text the cursor goes to the end, so "abc" puts it at 3.
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        } else {
            editText.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            // MATCH_PARENT in both directions makes the dialog window cover the screen;
            // requireNonNull throws here if the dialog has no window.
            Objects.requireNonNull(window).setLayout(

                    WindowManager.LayoutParams.MATCH_PARENT,

                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        // Focus is requested on each start, so the field is ready whenever the dialog comes back
        // to the front.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public int getTheme() {
        return R.style.edit_style_dialog_theme;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Touches outside the dialog do not dismiss it.
        return false;
    }

    /**
     * Receives the entered text as the TextView that holds it.
     */
    public interface TextCallback {

        void onTextInput(TextView textView);
    }
}
