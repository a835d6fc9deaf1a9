package unnamed;

import androidx.lifecycle.Observer;

public final class AppStateObserver2 implements Observer {
    /**
     * Shared instance; a value of another type throws ClassCastException, null passes.
     */
    public static final AppStateObserver2 INSTANCE = new AppStateObserver2();

    @Override
    public final void onChanged(Object obj) {
        // The value is only cast; nothing else is done with it.
        UserEvaluateData data = (UserEvaluateData) obj;
    }
}
