/*
 * Builds an AlertDialog from text or resource ids. The title and message go straight to the
 * platform setters. Both buttons go through putButton, which wraps the Action2 in a platform click
 * listener that hands over this dialog rather than the DialogInterface.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A modal dialog with a title, a message and a positive and a negative button. Each text is given
 * directly or, when null, as a string resource. A button runs its action with this dialog, then the
 * dialog closes.
 */
public class ActionResult extends AlertDialog {
    /**
     * Both names hold the same value, BindVipResult.DEFAULT.
     */
    public static final BindVipResult DEFAULT_BUTTON_TYPE = BindVipResult.DEFAULT, defaultType = DEFAULT_BUTTON_TYPE;

    public ActionResult(Context context, BindVipResult style) {
        super(context);
    }

    /**
     * The text wins. res is read only when text is null, and it must then be non-null, because
     * unboxing a null Integer throws.
     */
    public void setTitle(Integer res, CharSequence text) {
        setTitle(text != null ? text : getContext().getText(res));
    }

    public void setMessage(Integer res, CharSequence text, Action2 applySettings) {
        setMessage(text != null ? text : getContext().getText(res));
    }

    public void setPositiveButton(Integer res, CharSequence text, Action2 click) {
        putButton(BUTTON_POSITIVE, res, text, click);
    }

    public void setNegativeButton(Integer res, CharSequence text, Action2 click) {
        putButton(BUTTON_NEGATIVE, res, text, click);
    }

    private void putButton(int which, Integer res, CharSequence text, Action2 click) {
        // The same text-over-resource rule as setTitle; the button slot is chosen by which, so a
        // second call for the same slot replaces the first.
        setButton(which, text != null ? text : getContext().getText(res), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                // A null action is allowed: the button then does nothing beyond the platform's own
                // close.
                if (click != null) {
                    click.invoke(ActionResult.this);
                }
            }
        });
    }
}
