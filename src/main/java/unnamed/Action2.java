/*
 * A one-method callback; ActionResult passes in the dialog itself and discards the return value.
 */
package unnamed;

/**
 * The action of a dialog button; it is given the dialog whose button was pressed.
 */
public interface Action2 {
    Object invoke(Object dialog);
}
