/*
 * Base for the app's services, built on LifecycleService so observers can follow the service's
 * lifecycle. It wraps the base context with the saved locale and reapplies that locale when the
 * configuration changes. Each lifecycle callback is logged to Bugly. getServiceViewModelProvider
 * reads the application-wide ViewModel store, the same one BaseActivity and BaseFragment read, so
 * a service and the screens see the same view model instances.
 */
package com.galvonor.libbase;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.LanguageManager;

/**
 * The common interface of service in this app.
 */
@SuppressWarnings("unused")
public abstract class BaseService extends LifecycleService {
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void attachBaseContext(Context base) {
        BuglyLog.d(getClass().getSimpleName(), "attachBaseContext()");
        // Applying the locale here, before the service is created, makes its resources resolve in
        // the chosen language from the start.
        super.attachBaseContext(LanguageManager.applyLocale(base));
    }

    /**
     * All classes extends BaseService can retrieve application viewModel instance by this method.
     */
    public ViewModelProvider getServiceViewModelProvider() {
        // BaseApplication serves as the ViewModelStoreOwner, so this cast fails if the app uses a
        // different Application class.
        BaseApplication application = ((BaseApplication) getApplicationContext());
        Application serviceApplication = getApplication();
        if (serviceApplication == null) {
            throw new IllegalStateException("Your service is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        // The factory is cached after the first call, but each call still builds a new provider
        // over the same store.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(serviceApplication);
        }
        return new ViewModelProvider(application, viewModelFactory);
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        BuglyLog.d(getClass().getSimpleName(), "onBind()");
        // Returns whatever LifecycleService returns, after logging.
        return super.onBind(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BuglyLog.d(getClass().getSimpleName(), "onConfigurationChanged()");
        // if language is settled by system then don't add and reset resources manually.
        // if coming language need to set manually, then you should call change language
        // method followed resource reset.
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        BuglyLog.d(getClass().getSimpleName(), "onStartCommand()");
        // Keeps the superclass's restart behaviour. Override this method to choose another.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        BuglyLog.d(getClass().getSimpleName(), "onTaskRemoved()");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        BuglyLog.d(getClass().getSimpleName(), "onTrimMemory()");
    }
}
