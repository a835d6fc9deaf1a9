/*
 * Works out the app locale once and caches it in a static field. It prefers the language and
 * country saved in the "language_setting" preferences and otherwise uses the system configuration
 * locale. Later changes to the preferences are not picked up while the cache is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class LanguageUtil {

    /**
     * volatile so that a locale set by one thread is seen by others; without a lock, two threads
     * can both compute it on first use.
     */
    public static volatile Locale locale;

    public static Locale getLocale(Context context) {
        // 优先使用应用内设置的语言
        if (locale == null) {
            String language = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null);
            String country = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_country", null);

            // A missing or empty saved language falls back to the system locale.
            if (!TextUtils.isEmpty(language)) {
                // 使用设置的语言
                locale = new Locale(language, country);
            } else {
                // 应用内语言设置为空，使用系统语言
                locale = LocaleHelper.getConfigLocale(context.getResources().getConfiguration());
            }
        }
        return locale;
    }
}
