/*
 * Callback that receives the previous Locale and then the new one.
 */
package unnamed;

import java.util.Locale;

/**
 * Told by LanguageManager after the app's language was changed.
 */
public interface LanguageChangeListener {
    void onChanged(Locale oldLocale, Locale newLocale);
}
