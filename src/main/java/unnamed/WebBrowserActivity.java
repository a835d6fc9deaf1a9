/*
 * Base activity for an in-app browser page. It also makes the status bar transparent, using
 * vendor-specific tricks on older Android versions. onCreate sets the layout first and then styles
 * the status bar. Next it works out the page URL from the launching intent, builds the web view
 * with its JavaScript bridge and clients, and finally loads the page. Most of the real state lives
 * on the concrete BrowserActivity subclass, which this method drives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Objects;
import java.util.regex.Pattern;

import qcom.common.web.BrowserActivity;

/**
 * Every subclass must be a BrowserActivity, because onCreate casts this to that type.
 */
public abstract class WebBrowserActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layouts, views and drawables are found by resource name at runtime, so renaming a
        // resource breaks this lookup silently rather than at compile time.
        setContentView(getResources().getIdentifier("qnet_common_activity_browse", "layout", getPackageName()));

        // Throws ClassCastException if the concrete class is not a BrowserActivity.
        BrowserActivity activity = (BrowserActivity) this;

        // API 23 and above get a transparent status bar with dark icons. Older versions try an
        // Oppo, then a MIUI, then a Meizu approach, and fall back to ImmersionBar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow(); //状态栏透明和间距处理

            View decorView = window.getDecorView();

            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView.setSystemUiVisibility(option);

            window.setStatusBarColor(Color.parseColor("#00000000"));

        } else {
            boolean isMiui = false;
            boolean isOppo = false;
            /*-------oppo处理状态栏颜色-start---------*/

            try {

                // Reads a system property through reflection, because SystemProperties is not part
                // of the public SDK.
                Class<?> spClz = Class.forName("android.os.SystemProperties");

                Method method = spClz.getMethod("get", String.class);

                String versionRelease = (String) method.invoke(null, "ro.build.version.opporom");

                // Strips any V, then uses only the first character: "V3.0" becomes "3.0", then
                // "3", which counts as Oppo. An empty or missing value throws, so isOppo stays
                // false.
                versionRelease = versionRelease.replaceAll("[vV]", "");
                String substring = versionRelease.substring(0, 1);
                if (Integer.parseInt(substring) >= 3) {
                    isOppo = true;
                } else {
                    isOppo = false;
                }

            } catch (Exception e) {

                e.printStackTrace();

            }

            if (isOppo) {

                Window window = activity.getWindow(); //状态栏透明和间距处理

                View decorView = window.getDecorView();

                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | 0x00000010;

                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#00000000"));
            } else {

                /*-----------------oppo end---------------------*/

                /*------------miui处理状态栏颜色------------------start-------*/

                try {

                    Class<?> spClz = Class.forName("android.os.SystemProperties");

                    Method method = spClz.getMethod("get", String.class);

                    // The whole value must parse as an integer: "V12" becomes 12, which is at
                    // least 6, so isMiui is true. A value like "V12.5" fails to parse and leaves
                    // isMiui false.
                    String versionRelease = (String) method.invoke(null, "ro.miui.ui.version.name");

                    versionRelease = versionRelease.replaceAll("[vV]", "");

                    if (Integer.parseInt(versionRelease) >= 6) {
                        isMiui = true;
                    } else {
                        isMiui = false;
                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

                if (isMiui) {

                    Window window = activity.getWindow();

                    WindowManager.LayoutParams params = window.getAttributes();

                    // Makes the status bar translucent first, then sets the MIUI dark-mode extra
                    // flag through reflection.
                    params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

                    window.setAttributes(params);

                    Class clazz = activity.getWindow().getClass();

                    try {
                        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");

                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

                        int darkModeFlag = field.getInt(layoutParams);

                        Method method = clazz.getMethod("setExtraFlags", int.class, int.class);

                        // The same flag value is passed as both the value and the mask, so only
                        // that one bit is turned on.
                        method.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    /*-----------------miui end---------------------*/

                    /*-----------------meizu start---------------------*/

                    boolean isMeizu4 = "MEIZU".equals(Build.BRAND.trim().toUpperCase())
                            && (Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") || Pattern.compile("Flyme_OS_[4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find());
                    if (isMeizu4) {
                        try {

                            Window window = activity.getWindow();

                            WindowManager.LayoutParams lp = window.getAttributes();


                            Field darkFlag = WindowManager.LayoutParams.class
                                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

                            Field meizuFlags = WindowManager.LayoutParams.class
                                    .getDeclaredField("meizuFlags");

                            darkFlag.setAccessible(true);
                            meizuFlags.setAccessible(true);

                            // Reads the static dark-icon bit and ORs it into this window's
                            // meizuFlags, keeping any bits already set.
                            int bit = darkFlag.getInt(null);

                            int value = meizuFlags.getInt(lp);

                            value |= bit;

                            meizuFlags.setInt(lp, value);

                            activity.getWindow().setAttributes(lp);
                        } catch (Exception e) {

                            Log.e("StatusBar", "darkIcon: failed");
                        }
                        ImmersionBar.with(activity).transparentStatusBar().init();
                    } else {

                        /*-----------------meizu end---------------------*/

                        ImmersionBar.with(activity).transparentStatusBar().init();
                        int color = Color.parseColor("#00000000");
                        try {
                            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // The parse helpers run first. The data URI below, if it is usable, then overwrites
        // pageUrl.
        activity.parseIntent();
        activity.parseUrlFromData(activity.getIntent());
        Intent intent = activity.getIntent();

        if (intent != null) {
            try {
                Uri uri = intent.getData();
                // A missing data URI throws here. The catch block below swallows it, leaving
                // pageUrl as the helpers set it.
                Objects.requireNonNull(uri);
                String url = uri.toString();

                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("http") && !url.contains("https")) {
                        url = "https://" + url;
                    }

                    // A malformed string makes new URL throw. The exception is ignored, so pageUrl
                    // keeps its earlier value.
                    activity.pageUrl = new URL(url);
                }
            } catch (Exception e) {
                // do nothing
            }
        }

        activity.container = activity.findViewById(activity.getResources().getIdentifier("qnet_common_container", "id", activity.getPackageName()));
        // The two timestamps bracket only the QtWebView constructor. The logged time is just its
        // creation cost in milliseconds.
        long xwebStart = System.currentTimeMillis();
        DebugLog.log("X5WebView start");
        activity.webView = new QtWebView(activity, null);
        long xwebEnd = System.currentTimeMillis();
        DebugLog.log("X5WebView end");
        DebugLog.log("X5WebView time:" + (xwebEnd - xwebStart));
        // A value of -1 is MATCH_PARENT, so the web view fills the container in both directions.
        activity.container.addView(activity.webView, new FrameLayout.LayoutParams(-1, -1));
        // Page scripts reach the JsBridge under the global name androidInstance.
        activity.webView.addJavascriptInterface(activity.new JsBridge(null), "androidInstance");
        activity.progressBar = activity.findViewById(activity.getResources().getIdentifier("qnet_common_progressBar", "id", activity.getPackageName()));

        // Fixes the bar's scale at 0 to 100, matching percentage progress.
        activity.progressBar.setMax(100);
        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier("qnet_common_color_progressbar", "drawable", activity.getPackageName())));
        activity.webView.setWebViewClient(new BrowserWebViewClient(activity));
        activity.webView.setWebChromeClient(new BrowserChromeClient(activity));
        // Runs last, so the bridge, progress bar and both clients are in place before the first
        // page callback fires.
        activity.loadPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // respond to menu item selection
        switch (id) {
            // The home button closes the activity. The event is still passed on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
