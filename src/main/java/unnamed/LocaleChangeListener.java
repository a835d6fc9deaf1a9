/*
 * Keeps the application's resources on the language the app chose whenever the system
 * configuration changes, and tracks the system locale. Each change first rewrites the app
 * resources' configuration with LanguageUtil's locale. Only when the system locale differs from
 * the stored one does it update defaultLocale. In that case, if a language listener is set, it
 * also resets the recorder's output directory.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.galvonor.screenrecorder.App;

import java.io.File;
import java.util.Locale;

public final class LocaleChangeListener implements ComponentCallbacks {

    /**
     * Last seen system locale, seeded from the system Resources at class load; volatile, so every
     * thread reads the latest value.
     */
    public static volatile Locale defaultLocale;

    static {
        defaultLocale = LocaleHelper.getConfigLocale(Resources.getSystem().getConfiguration());
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        final Locale newLocale = LocaleHelper.getConfigLocale(newConfig);
        Locale oldLocale = defaultLocale;
        // keep the application resources on the app's own language
        Context context = LanguageManager.application;
        // A copy is edited so that the newConfig passed by the system stays unchanged.
        Configuration config = new Configuration(newConfig);
        LocaleHelper.setConfigLocale(config, LanguageUtil.getLocale(context));
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // Resources are re-applied on every change, including ones that are not about locale,
        // before this early return.
        if (newLocale.equals(oldLocale)) {
            return;
        }
        defaultLocale = newLocale;
        LanguageChangeListener listener = LanguageManager.languageListener;
        if (listener != null) {
            // The listener must be an App.LanguageCallback, or this cast throws
            // ClassCastException.
            App.LanguageCallback callback = (App.LanguageCallback) listener;
            Log.d("MultiLanguages", "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + LanguageManager.isLanguageUnset());
            ScreenRecordManager recorderManager = callback.app.appStore;
            File file = StoragePaths.getVideoDir(App.appContext);
            // After a system language change, the output directory is recomputed from StoragePaths.
            recorderManager.params.outputFile = file;
        }

    }

    @Override
    public void onLowMemory() {
    }
}
