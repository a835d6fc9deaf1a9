/*
 * Switches and restores the app's UI locale. changeLanguage updates the resources of the given
 * context and of the application, sets LanguageUtil.locale, saves the language and country in the
 * "language_setting" preferences, and then notifies LocaleHelper and the listener. applyLocale
 * returns a configuration context for the locale that LanguageUtil reports for a base context.
 * restoreLocale rewrites a context's configuration to getSavedLocale. The static application field
 * must be set before isLanguageUnset, getSavedLocale, restoreLocale or changeLanguage is used.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 帮助快速切换语言的工具类，只需要调用本类的方法来实现语言切换
 */
public final class LanguageManager {
    /**
     * Application 对象
     */
    public static Application application;

    /**
     * Called with the old and new locales at the end of a changeLanguage call that makes a change;
     * when null, no listener is told.
     */
    public static LanguageChangeListener languageListener;

    /**
     * 应用语言
     *
     * @param context baseContext
     */
    public static Context applyLocale(Context context) {
        Locale goal = LanguageUtil.getLocale(context);
        // Returns the same context when its locale already matches, so no new context is built.
        if (LocaleHelper.getConfigLocale(context.getResources().getConfiguration()).equals(goal)) {
            return context;
        }
        return updateResources(context, goal);
    }

    /**
     * 还原语言状态
     */
    public static void restoreLocale(Context baseContext) {
        Resources resources = baseContext.getResources();
        // The configuration is only touched when it differs from the saved locale.
        if (!LocaleHelper.getConfigLocale(resources.getConfiguration()).equals(getSavedLocale())) {
            updateConfiguration(baseContext, getSavedLocale());
        }
    }

    /**
     * ApplicationContext 是否语言还没有设置
     *
     * @return true-是，false-否
     */
    public static boolean isLanguageUnset() {
        // Reads only the language key; the country key is not consulted here.
        String basicLanguage = application.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
            .getString("key_language", null);
        // A missing value and an empty value both count as unset.
        return basicLanguage == null || "".equals(basicLanguage);
    }

    private static Context updateResources(Context context, Locale target) {
        Resources resources = context.getResources();
        // The configuration is copied so that createConfigurationContext gets the new locale
        // without first editing the context's own object.
        Configuration configuration = new Configuration(resources.getConfiguration());
        LocaleHelper.setConfigLocale(configuration, target);
        Context contextCompat = context.createConfigurationContext(configuration);
        // Also updates the original resources, so the passed context changes too, not only the
        // returned one.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return contextCompat;
    }

    private static void updateConfiguration(Context context, Locale targetLocale) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Unlike updateResources, this edits the object returned by getConfiguration directly,
        // without copying it.
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.setConfigLocale(configuration, targetLocale);
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * 获取保存在 sp 里的语言设置信息
     */
    public static Locale getSavedLocale() {
        return LanguageUtil.getLocale(application);
    }

    /**
     * 修改指定的上下文到指定语言
     *
     * @param context 上下文，可传 Activity 或者 ApplicationContext 对象
     * @param goal 要切换的目标语言
     * @return true-切换了, false-没有切换语言环境（目前就是语言和原来一样）
     */
    public static boolean changeLanguage(Context context, Locale goal) {
        // When the context already shows the goal locale, this returns false with no save and no
        // notification.
        if (LocaleHelper.getConfigLocale(context.getResources().getConfiguration()).equals(goal)) {
            return false;
        }
        //1.修改最新的语言设置信息到 res 里面
        final Locale oldLocale = LocaleHelper.getConfigLocale(context.getResources().getConfiguration());
        LocaleHelper.setResourcesLocale(context.getResources(), goal);

        //2.如果传入的上下文不是 ApplicationContext，那么把 ApplicationContext 的语言也改了
        if (context != application) {
            // This is a reference comparison: an activity context leads here, so the application's
            // resources change as well.
            LocaleHelper.setResourcesLocale(application.getResources(), goal);
        }

        //3.更新全局语言配置缓存
        LanguageUtil.locale = goal;

        //4.保存语言配置到 sp
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
            .edit()
            .putString("key_language", goal.getLanguage())
            .putString("key_country", goal.getCountry())
            .apply();

        //5.通知各处语言改变
        LocaleHelper.notifyLocaleChanged(context);

        //6.通知语言切换监听器
        if (languageListener != null) {
            languageListener.onChanged(oldLocale, goal);
        }
        return true;
    }
}
