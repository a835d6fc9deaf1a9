/*
 * Themed dialog that stores its context and a listener. PickerListener declares no methods, and
 * onCreate only defers to the superclass, so no behavior is added beyond holding these references.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class PickerDialog extends Dialog {
    public PickerListener listener;
    public Context context;

    public PickerDialog(Context context, PickerListener listener, int theme) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface PickerListener {
    }
}
