/*
 * Applies the language picked in the Mine page's single-choice dialog. The choice is matched by
 * its text against the languages array, turned into a Locale and passed to LanguageManager. A
 * follow-system choice also clears the saved language, and the activity is recreated only when
 * LanguageManager reports a change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

import java.util.Locale;

/**
 * Language choice of the Mine page: entry 1 is Chinese, entry 2 English, and entry 0 (shown with a
 * suffix) follows the system, in English when the app has no strings for the device language.
 */
public final class ChoiceListener implements SingleChoiceDialog.ChoiceListener {
    public final MineFragment.ClickHandler handler;
    public final boolean otherLanguage;

    public ChoiceListener(MineFragment.ClickHandler handler, boolean otherLanguage) {
        this.handler = handler;
        this.otherLanguage = otherLanguage;
    }

    @Override
    public final void onChoiceSelected(String choice) {
        Activity activity = handler.fragment.hostActivity;
        String[] languages = activity.getResources().getStringArray(R.array.languages);
        // Matching is by exact text, so any string other than entries 1 and 2, entry 0 included,
        // takes the follow-system path.
        boolean chinese = languages[1].equals(choice);
        boolean english = languages[2].equals(choice);
        // Example: entry 0 with otherLanguage false gives LocaleChangeListener.defaultLocale,
        // while entry 0 with otherLanguage true gives Locale.ENGLISH.
        Locale locale = chinese ? Locale.CHINA : english || otherLanguage ? Locale.ENGLISH : LocaleChangeListener.defaultLocale;
        boolean changed = LanguageManager.changeLanguage(activity, locale);
        if (!chinese && !english) {
            // no saved language is what LanguageManager.isLanguageUnset reads as following the system
            activity.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit().remove("key_language").apply();
        }
        // Recreating the activity reloads its pages in the new locale; when the language did not
        // change, this step is skipped.
        if (changed) {
            activity.recreate();
        }
    }
}
