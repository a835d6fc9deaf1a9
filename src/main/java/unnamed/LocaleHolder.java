package unnamed;

import java.util.Locale;

/**
 * Holds a shared locale.
 */
public class LocaleHolder {

    public static Locale locale = null;
}
