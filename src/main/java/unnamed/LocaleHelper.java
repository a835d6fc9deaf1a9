/*
 * Reads and writes a locale on a Configuration, on Resources or on the process default, choosing
 * by API level. API 24 and up use LocaleList and older levels use the single locale field.
 * setResourcesLocale and notifyLocaleChanged both go through the two Configuration helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Reads and writes the locale of a Configuration or of Resources, on every API level.
 */
public final class LocaleHelper {
    public static Locale getConfigLocale(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the first entry of the list is returned, as the primary locale.
            return config.getLocales().get(0);
        }
        return config.locale;
    }

    public static void setConfigLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }

    public static void setResourcesLocale(Resources resources, Locale locale) {
        // The Resources' own configuration is changed in place and then handed back through
        // updateConfiguration so the resources reload with it.
        Configuration config = resources.getConfiguration();
        setConfigLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Makes the context's locale the default of the process, for code that formats with it. */
    public static void notifyLocaleChanged(Context context) {
        Locale locale = getConfigLocale(context.getResources().getConfiguration());
        // Default locales are process-wide, so this affects formatting in every thread from now
        // on.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(new LocaleList(locale));
        }
    }
}
