/*
 * The Robolectric application for these tests, which clears process-wide statics before App's own
 * startup runs. The result is that each test gets a fresh locale, database, table LiveData holder
 * and view model factory. The order matters: the locale is cleared before attachBaseContext, and
 * the rest before super.onCreate().
 */
package com.galvonor.screenrecorder;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.galvonor.screenrecorder.database.AppDatabase;
import java.lang.reflect.Field;
import unnamed.LanguageUtil;
import unnamed.TableLiveDataHolder;

/**
 * App as the tests start it (robolectric.properties). Robolectric runs every test in one JVM and
 * makes a new App for each, but the app keeps its chosen locale, its database, its tables' LiveData
 * and the view model factory in statics meant for one process. They are dropped here, so each test
 * starts as a new process would.
 */
public class TestApp extends App {
    @Override
    protected void attachBaseContext(Context base) {
        // Cleared before the super call, so App's attachBaseContext does not see the locale left
        // by an earlier test.
        LanguageUtil.locale = null;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        AppDatabase.instance = null;
        TableLiveDataHolder.instance = null;
        try {
            // sInstance is the AndroidViewModelFactory's cached shared instance, which holds the
            // Application it was made with. Clearing it lets the next getInstance call build one
            // for this App instead of an earlier test's.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be reached, startup fails here instead of running with the old
            // factory.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
