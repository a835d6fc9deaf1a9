/*
 * Each construction replaces the static preferences and editor, so every user shares whatever the
 * last constructor set. Until a holder is built, both fields are null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain preferences file. Creating the holder opens the file and an editor on it;
 * written values need editor.commit().
 */
public class PreferenceHolder {
    public static PreferenceHolder instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public PreferenceHolder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("record_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
