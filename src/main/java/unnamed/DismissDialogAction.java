/*
 * Action that casts its argument to ActionResult but otherwise ignores it, dismisses the dialog it
 * was built with and returns null.
 */
package unnamed;

public final class DismissDialogAction implements Action2 {

    public final ActionResult dialog;

    public DismissDialogAction(ActionResult dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object t) {
        ActionResult dialog = this.dialog;

        ActionResult it = (ActionResult) t;

        dialog.dismiss();
        return null;
    }

}
