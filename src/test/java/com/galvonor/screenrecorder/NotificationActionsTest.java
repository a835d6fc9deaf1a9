/*
 * Drives MainActivity's notification receiver by sending each NOTIFY_* action as a broadcast
 * limited to the app's package, then idling the main looper so the receiver runs before the
 * asserts. Free space is set through ShadowStatFs on the external storage directory, and forced
 * login through the is_force_login MMKV key. The button test swaps NotificationManager's static
 * service for a proxy while the app starts. It then builds ForegroundNotificationService from the
 * captured intent and applies the posted RemoteViews to click every button. The exit test refuses
 * System.exit with a SecurityManager.
 */
package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.INotificationManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.tencent.mmkv.MMKV;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The foreground notification and its actions through the receiver MainActivity registers: its buttons
 * send the NOTIFY_* broadcasts; record (NOTIFY_RECODE) is refused at 500 MB free or less, else the
 * join-VIP prompt for "record", or login when it is forced; main and settings show their pages; exit
 * finishes the activities and kills the process.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    /** 500 MB in the shadow's 4096-byte blocks. */
    private static final int LIMIT_BLOCKS = 500 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;

    /** Starts the app, gives external storage the free blocks, sends the notification's record action. */
    private static ShadowApplication record(int freeBlocks, boolean forceLogin) throws Exception {
        // The app starts first, so the receiver is registered before the broadcast is sent.
        StartScreen.start();
        // Chooses whether the record action must go through login; only forcedLoginOpensLogin
        // passes true.
        MMKV.defaultMMKV().encode("is_force_login", forceLogin);
        Application app = RuntimeEnvironment.getApplication();
        // Total blocks are twice the free ones, and free and available both equal freeBlocks, so
        // the app sees exactly freeBlocks times 4096 bytes free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), freeBlocks * 2, freeBlocks, freeBlocks);
        ShadowApplication shadow = shadowOf(app);
        // Services and activities started at launch are cleared, so the asserts see only what the
        // broadcast starts.
        shadow.clearStartedServices();
        shadow.clearNextStartedActivities();
        app.sendBroadcast(new Intent("NOTIFY_RECODE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void refusedAt500MbFree() throws Exception {
        // LIMIT_BLOCKS is 524288000 / 4096 = 128000 blocks, exactly 500 MB, so the boundary value
        // itself must be refused with a toast and no service.
        ShadowApplication app = record(LIMIT_BLOCKS, false);
        assertEquals("手机空间不足，无法录制", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void startsJoinVipPromptForRecord() throws Exception {
        // One block more than the limit is enough to pass the space check.
        Intent service = record(LIMIT_BLOCKS + 1, false).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), service.getComponent().getClassName());
        assertEquals("record", service.getStringExtra("type"));
    }

    @Test
    public void forcedLoginOpensLogin() throws Exception {
        ShadowApplication app = record(LIMIT_BLOCKS + 1, true);
        // With forced login, no prompt service starts; the login screen opens instead, tagged with
        // the VIP login check type.
        assertNull(app.getNextStartedService());
        Intent login = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("checkVipLogin", login.getStringExtra("loginType"));
    }

    @Test
    public void serviceStartedAtLaunchPostsButtonsWithTheActions() throws Exception {
        // The app asks the notification service itself whether notifications are on; Robolectric's
        // stand-in for it answers false to everything, so here it answers as the NotificationManager does.
        INotificationManager host = NotificationManager.getService();
        // The real manager is captured before the swap, so the proxy can answer from its
        // notifications-enabled setting.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only areNotificationsEnabledForPackage is rewritten; every other call is forwarded to
        // the original service by reflection.
        ReflectionHelpers.setStaticField(NotificationManager.class, "sService", Proxy.newProxyInstance(
                INotificationManager.class.getClassLoader(), new Class<?>[]{INotificationManager.class}, (proxy, method, args) ->
                        method.getName().equals("areNotificationsEnabledForPackage") ? manager.areNotificationsEnabled() : method.invoke(host, args)));
        Application app;
        try {
            app = StartScreen.start().getApplication();
            // MainActivity starts the service 5 s after it is created.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        } finally {
            // The restore sits in finally, so later tests get the original service even if the
            // start fails.
            ReflectionHelpers.setStaticField(NotificationManager.class, "sService", host);
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundNotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from the captured
        // intent and its start command is run with flags 0 and start id 1, making it post the
        // notification.
        Robolectric.buildService(ForegroundNotificationService.class, started).create().startCommand(0, 1);

        // The notification is looked up by the id 5 it is expected to be posted under, through the
        // real manager's shadow.
        Notification notification = shadowOf(manager).getNotification(5);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The buttons' clicks, caught before they are sent.
        List<PendingIntent> clicks = new ArrayList<>();
        // Applying the RemoteViews with an InteractionHandler diverts each click's PendingIntent
        // into clicks instead of sending it.
        View buttons = notification.contentView.apply(app, new FrameLayout(app), (RemoteViews.InteractionHandler) (view, pending, response) -> clicks.add(pending));
        // ids and actions are parallel arrays: clicking button i must produce actions[i].
        int[] ids = {R.id.tv_pause, R.id.tv_goon, R.id.tv_stop, R.id.tv_record, R.id.tv_screen, R.id.tv_main, R.id.tv_tool, R.id.tv_exit};
        String[] actions = {"NOTIFY_PAUSE", "NOTIFY_RESUME", "NOTIFY_STOP", "NOTIFY_RECODE", "NOTIFY_SKIP_SETTING", "NOTIFY_MAIN", "NOTIFY_TOOL", "NOTIFY_EXIT"};
        for (int i = 0; i < ids.length; i++) {
            // clicks is cleared for each button, so clicks.get(0) is that button's own intent.
            clicks.clear();
            buttons.findViewById(ids[i]).performClick();
            assertTrue(shadowOf(clicks.get(0)).isBroadcast());
            assertEquals(actions[i], shadowOf(clicks.get(0)).getSavedIntent().getAction());
            assertEquals(app.getPackageName(), shadowOf(clicks.get(0)).getSavedIntent().getPackage());
        }
    }

    @Test
    public void settingAndMainActionsShowTheirPages() throws Exception {
        Activity main = StartScreen.start();
        // The order matters: the second action must also move the pager back from the Mine page.
        assertEquals(MineFragment.class, pageAfter(main, "NOTIFY_SKIP_SETTING"));
        assertEquals(VideoFragment.class, pageAfter(main, "NOTIFY_MAIN"));
    }

    /** Sends the action, checks the main screen was brought forward and returns the class of the pager's page in front. */
    private static Class<?> pageAfter(Activity main, String action) {
        Application app = main.getApplication();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver also starts MainActivity to bring it forward; the page is then read from
        // the already running activity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Fragment mainFragment = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns the first resumed page without checking, as BottomNavigationTest does, that it
        // is the only resumed one.
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) {
                return page.getClass();
            }
        }
        // null when no page is resumed, which fails the caller's assertEquals.
        return null;
    }

    @Test
    public void exitFinishesActivitiesAndKillsProcess() throws Exception {
        Activity main = StartScreen.start();
        Application app = main.getApplication();
        // Kills recorded by earlier tests are cleared, so wasKilled reflects only this broadcast.
        ShadowProcess.clearKilledProcesses();
        // The receiver ends with System.exit(0), which would end this JVM: it is refused while the action runs.
        SecurityManager refuseExit = new SecurityManager() {
            // Every other permission check passes, so installing this manager changes nothing
            // except exit.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing stops System.exit from ending the JVM, so the asserts only hold if the
                // receiver finishes the activities and kills the process before it exits.
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(refuseExit);
        try {
            app.sendBroadcast(new Intent("NOTIFY_EXIT").setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Removed in finally, so other tests run without the manager.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // Robolectric records Process.killProcess instead of killing the process, and wasKilled
        // checks that record for this pid.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
