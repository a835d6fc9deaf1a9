package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The notification's record action (NOTIFY_RECODE) through the receiver MainActivity registers:
 * refused at 500 MB free or less, else the join-VIP prompt for "record", or login when it is forced.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    /** 500 MB in the shadow's 4096-byte blocks. */
    private static final int LIMIT_BLOCKS = 500 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;

    /** Starts the app, gives external storage the free blocks, sends the notification's record action. */
    private static ShadowApplication record(int freeBlocks, boolean forceLogin) throws Exception {
        StartScreen.start();
        MMKV.defaultMMKV().encode("is_force_login", forceLogin);
        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), freeBlocks * 2, freeBlocks, freeBlocks);
        ShadowApplication shadow = shadowOf(app);
        shadow.clearStartedServices();
        shadow.clearNextStartedActivities();
        app.sendBroadcast(new Intent("NOTIFY_RECODE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void refusedAt500MbFree() throws Exception {
        ShadowApplication app = record(LIMIT_BLOCKS, false);
        assertEquals("手机空间不足，无法录制", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void startsJoinVipPromptForRecord() throws Exception {
        Intent service = record(LIMIT_BLOCKS + 1, false).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), service.getComponent().getClassName());
        assertEquals("record", service.getStringExtra("type"));
    }

    @Test
    public void forcedLoginOpensLogin() throws Exception {
        ShadowApplication app = record(LIMIT_BLOCKS + 1, true);
        assertNull(app.getNextStartedService());
        Intent login = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("checkVipLogin", login.getStringExtra("loginType"));
    }
}
