/*
 * Shared singleton observer whose onChanged casts each value to UserEvaluateData and reads
 * App.TAG2; a value of another type throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

public final class AppStateObserver implements Observer {
    public static final AppStateObserver instance = new AppStateObserver();

    @Override
    public final void onChanged(Object obj) {
        UserEvaluateData userEvaluateData = (UserEvaluateData) obj;
        String tag = App.TAG2;
    }
}
