/*
 * On confirm, hands the dialog's edit text to its registered callback and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.AddTextDialog;

public final class AddTextConfirmListener implements View.OnClickListener {


    public AddTextConfirmListener(AddTextDialog addTextDialog) {
        this.dialog = addTextDialog;
    }

    public final AddTextDialog dialog;

    @Override
    public final void onClick(View view) {
        AddTextDialog addTextDialog = this.dialog;
        AddTextDialog.TextCallback textCallback = addTextDialog.textListener;
        // With no callback registered the input is dropped, but the dialog still closes.
        if (textCallback != null) {
            textCallback.onTextInput(addTextDialog.editText);
        }
        addTextDialog.dismiss();
    }
}
