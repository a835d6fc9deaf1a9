/*
 * Sets up the app process: it applies the saved locale before anything else, and on a few device
 * models below Android P it stops the finalizer watchdog through reflection. It then builds the
 * shared executors and the app-wide ViewModelStore in onCreate and registers lifecycle and locale
 * callbacks. When no language has been chosen, it falls back to English unless the device language
 * is Chinese or English. On API 25 and below it also hands toast code a wrapped WindowManager. It
 * further exposes a countdown feed derived from the recorder's elapsed time.
 */
package com.galvonor.libbase

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.bugly.crashreport.BuglyLog
import java.util.Locale
import java.util.function.LongConsumer
import unnamed.ActivityLifecycleLogger
import unnamed.ActivityStack
import unnamed.ActivityTracker
import unnamed.AppComponent
import unnamed.AppExecutors
import unnamed.LanguageManager
import unnamed.LayoutParamsFactory
import unnamed.LocaleChangeListener
import unnamed.PreviewDirections
import unnamed.ScreenRecordManager
import unnamed.TimingRecordState
import unnamed.WindowManagerHook

abstract class BaseApplication : Application(), ViewModelStoreOwner {
    /**
     * Created in onCreate, so reading it earlier through getViewModelStore or
     * getAppViewModelProvider throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelStore: ViewModelStore

    private var factory: ViewModelProvider.Factory? = null

    lateinit var helper: AppExecutors

    /** The stored configuration of the recordings. */
    val appComponent = AppComponent()

    /**
     * Keeps the observer registered under each tag so that a later addCountdownListener call with
     * the same tag can detach it first; entries here are only replaced, never cleared.
     */
    private val countdownObservers = HashMap<String, Observer<Long>>()

    companion object {
        private val TAG = BaseApplication::class.java.simpleName

        @JvmField
        var instance: BaseApplication? = null

        @JvmStatic
        fun getInstance(): BaseApplication? = instance
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped with the saved locale before the superclass stores it, so
        // resources resolved through this application use that language.
        super.attachBaseContext(LanguageManager.applyLocale(base))

        val model = Build.MODEL
        BuglyLog.d(TAG, model)
        if (!TextUtils.isEmpty(model)) {
            // Only these models are handled, and only below Android P; every other device leaves
            // the finalizer watchdog untouched.
            if (model.contains("OPPO R9")
                || model.contains("OPPO A57")
                || model.contains("OPPO A37")
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BuglyLog.w(TAG, "stopWatchDog, do not support after Android P, just return")
                    return
                }

                try {
                    val finalizer = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")

                    val field = finalizer.getDeclaredField("INSTANCE")
                    field.isAccessible = true

                    // Passing null reads the static INSTANCE field, which is the running watchdog
                    // object.
                    val target = field[null]

                    try {
                        // The first attempt clears the thread field of the superclass to detach
                        // the watchdog from its thread; if that fails, its stop() method is
                        // invoked instead. Every failure is only printed, so startup goes on.
                        val targetField = finalizer.superclass.getDeclaredField("thread")
                        targetField.isAccessible = true
                        targetField[target] = null
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        try {
                            val method = finalizer.superclass.getDeclaredMethod("stop")
                            method.isAccessible = true
                            method.invoke(target)
                        } catch (e1: Throwable) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        val app = this.applicationContext as BaseApplication
        // The factory is created on the first call and reused; each call still builds a new
        // provider over the same application store.
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return ViewModelProvider(app, factory!!)
    }

    /** The distribution channel of the build (the manifest's UMENG_CHANNEL). */
    fun getChannel(): String = LayoutParamsFactory.getChannel(this)

    /** Whether an activity of the app is on screen (with its title bar above the overlays). */
    fun isTopBarShown(): Boolean = ActivityStack.Holder.INSTANCE.topActivity?.hasWindowFocus() == true

    /**
     * Hands the listener under this tag the time left (ms) of the timed recording at each recorded
     * time of the recorder; a new listener under the same tag replaces the old one.
     */
    fun addCountdownListener(tag: String, listener: LongConsumer) {
        // If no recorder or no params exist yet, nothing is registered and the listener is never
        // called.
        val elapsedTime = ScreenRecordManager.INSTANCE?.params?.elapsedTime ?: return
        countdownObservers.remove(tag)?.let { elapsedTime.removeObserver(it) }
        // Example: with a duration of 60000 and an elapsed value of 15000 the listener gets 45000;
        // a null or negative elapsed value gives -1.
        val observer = Observer<Long> { elapsed ->
            listener.accept(if (elapsed == null || elapsed < 0) -1 else TimingRecordState.INSTANCE.duration - elapsed)
        }
        countdownObservers[tag] = observer
        // observeForever keeps the observer active with no lifecycle; it is only removed here when
        // the same tag is registered again.
        elapsedTime.observeForever(observer)
    }

    override fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    override fun getSystemService(name: String): Any? {
        val systemService = super.getSystemService(name)

        // Only on API 25 and below, and only when WINDOW_SERVICE is requested from inside
        // Toast$TN.handleShow, found by scanning the current thread's stack; any other caller gets
        // the plain service.
        if (Build.VERSION.SDK_INT <= 25) {
            if (Context.WINDOW_SERVICE == name) {
                // Wrap the WindowManager requested while a Toast is being shown
                var hooked = false

                try {
                    val thread = Thread.currentThread()

                    val elements = thread.stackTrace
                    for (element in elements) {
                        val clz = element.className
                        val fun1 = element.methodName
                        if ("android.widget.Toast\$TN" == clz && "handleShow" == fun1) {
                            hooked = true
                            break
                        }
                    }
                } catch (e: Throwable) {
                    hooked = false
                }

                if (hooked) {
                    // The wrapper is built once around the first WindowManager seen and then
                    // shared by all later toast requests.
                    if (null == WindowManagerHook.wrappedWindowManager) {
                        val windowManager = systemService as WindowManager
                        WindowManagerHook.wrappedWindowManager = WindowManagerHook.WrappedWindowManager(windowManager)
                    }

                    return WindowManagerHook.wrappedWindowManager
                }
            }
        }

        return systemService
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        BuglyLog.d(this.javaClass.simpleName, "onConfigurationChanged()")

        // Re-applies the saved language after every configuration change, but only when the user
        // has chosen one.
        if (!LanguageManager.isLanguageUnset()) {
            LanguageManager.changeLanguage(this, LanguageManager.getSavedLocale())
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code run by the registrations below can already reach the application
        // through getInstance.
        instance = this
        BuglyLog.d(this.javaClass.simpleName, "onCreate()")

        registerActivityLifecycleCallbacks(ActivityTracker(this))

        helper = AppExecutors()
        viewModelStore = ViewModelStore()

        // Must be set before the changeLanguage call at the end of onCreate.
        LanguageManager.application = this
        registerComponentCallbacks(LocaleChangeListener())

        PreviewDirections.register(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())

        if (LanguageManager.isLanguageUnset()) {
            val targetLanguage = LocaleChangeListener.defaultLocale.language
            // CHINA and TAIWAN share the language "zh", so Chinese and English devices keep their
            // language, and any other device is switched to English.
            when (targetLanguage) {
                Locale.CHINA.language, Locale.TAIWAN.language, Locale.ENGLISH.language -> {
                }
                else -> {
                    LanguageManager.changeLanguage(this, Locale.ENGLISH)
                }
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        BuglyLog.d(this.javaClass.simpleName, "onTerminate()")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        BuglyLog.d(this.javaClass.simpleName, "onLowMemory()")
    }
}
