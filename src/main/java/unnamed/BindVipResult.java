/*
 * Single-value enum whose two static aliases both refer to DEFAULT.
 */
package unnamed;

/**
 * How an ActionResult dialog is presented; every caller uses the one modal style.
 */
public enum BindVipResult {
    DEFAULT;

    public static final BindVipResult defaultResult = DEFAULT, none = DEFAULT;
}
