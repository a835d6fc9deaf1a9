/*
 * Drives the app's real start path under Robolectric and records the screen it ends on. start()
 * finds the launcher activity through the package manager, sets it up, clicks the positive button
 * of the dialog it shows, and then builds whichever activity that click asked to start; other
 * tests reuse it. run() writes the main activity's class name and then its visible texts, in
 * depth-first order, to screen.txt, and draws the decor view into screen.png.
 */
package com.galvonor.screenrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as Android would, with Robolectric as the host: the application from the
 * manifest (App), then the launcher activity, through the privacy gate to the main screen. Writes
 * what the screen shows to target/start-screen: screen.txt (the visible texts) and screen.png.
 * Run: mvn -B test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    /**
     * A relative path, so it resolves against the working directory, which under Maven is the
     * module root.
     */
    public static final File OUT = new File("target/start-screen");

    /** The launcher's start, the privacy gate agreed to, and the activity it opens. */
    public static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher through the manifest's MAIN/LAUNCHER filter, so the class is not
        // named here. This call returns null when no launcher activity is declared, and the next
        // line would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate and resume, and makes the activity visible.
        Robolectric.buildActivity(launcher, launch).setup();
        // Runs what the launcher posted to the main thread, so the gate dialog is showing before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent dialog. If none was shown this is null and the next line throws; if the
        // last one is not an AlertDialog, the cast fails.
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records an activity start instead of performing it, so the test reads that
        // intent and builds the activity itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // A fresh instance built from the recorded intent. The launcher instance is left finishing
        // but never destroyed; StartTest takes it through the rest of its lifecycle.
        Activity main = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void run() throws Exception {
        Activity main = start();
        View root = main.getWindow().getDecorView();
        OUT.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(OUT, "screen.txt"), "UTF-8")) {
            out.println(main.getClass().getName());
            dump(root, out);
        }
        // Sized from the laid-out decor view. With the configured w360dp-h640dp at xhdpi (2 px per
        // dp), the screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw() produce real pixels, so the PNG shows the actual
        // rendering.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("The screen is in " + OUT.getAbsolutePath());
    }

    private static void dump(View view, PrintWriter out) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // cut off here as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels are listed; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
