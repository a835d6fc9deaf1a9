package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the HTTP helpers.
 */
public class AppConfig {
    public static Application application;

    public static Context getContext() {
        return application;
    }
}
