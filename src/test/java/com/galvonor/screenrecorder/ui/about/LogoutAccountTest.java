/*
 * Tests account logout from the About screen and from the Mine page against the app's Room
 * database. Each test first reads the user_info_data row, inserts a signed-in account and opens
 * the screen. It then polls, with a limit, until the account loaded off the main thread appears.
 * After the logout dialog's positive button is clicked, the stored row must have a null name and
 * icon. Every database call goes through on(), so it runs in order with the app's own queries on
 * the serial executor and is awaited with a timeout.
 */
package com.galvonor.screenrecorder.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAboutFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UserInfoDaoImpl;
import unnamed.UserInfoQueryCallable;

/** The About screen's logout entry, once confirmed, resets the stored account (the user_info_data row); the Mine page shows that account and logs it out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutAccountTest {
    @Test
    public void logoutResetsStoredAccount() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        App app = (App) main.getApplication();
        // A signed-in account, written after the app's first data (the read opens the database).
        stored(app);
        on(app.helper.serialExecutor, () -> {
            app.getDatabase().getUserInfoDao().insert(new UserInfo(1, "user", "http://icon.example/user.png"));
            return null;
        });
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shownScreen(main);
        View logout = ((LayoutGalvonorAboutFragmentBindingImpl) about.binding).mboundView6;
        // Polls up to 100 times at 50 ms, about 5 seconds, because the entry becomes visible only
        // after the background account read posts back. Idling each round delivers that post.
        for (int i = 0; i < 100 && logout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserInfo account = stored(app);
        // The reset is written off the main thread, so the row is read again for up to about 5
        // seconds until its name is null.
        for (int i = 0; i < 100 && account.name != null; i++) {
            Thread.sleep(50);
            account = stored(app);
        }
        assertNull(account.name);
        assertNull(account.iconUrl);
    }

    @Test
    public void minePageShowsStoredAccountAndLogsOut() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        App app = (App) main.getApplication();
        stored(app);
        on(app.helper.serialExecutor, () -> {
            // This account has no icon, so only a name is bound on the Mine page.
            app.getDatabase().getUserInfoDao().insert(new UserInfo(1, "user", null));
            return null;
        });
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        LayoutGalvonorMineFragmentBindingImpl page = (LayoutGalvonorMineFragmentBindingImpl) mine.binding;
        String logoutText = main.getString(R.string.galvonor_text_exit_login);
        // Waits up to about 5 seconds for tvLogin to show the logout label, which appears once the
        // stored account is loaded. contentEquals compares against the CharSequence directly.
        for (int i = 0; i < 100 && !logoutText.contentEquals(page.tvLogin.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(logoutText, page.tvLogin.getText().toString());
        assertEquals("user", page.tvName.getText().toString());

        page.tvLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label must return to the login text after a single idle; the row check goes through
        // stored(), which waits on the executor.
        assertEquals(main.getString(R.string.galvonor_login), page.tvLogin.getText().toString());
        assertNull(stored(app).name);
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user_info_data row, read with the About screen's own query. */
    private static UserInfo stored(App app) throws Exception {
        // Builds the query callable directly, with the same query text the About screen uses.
        // Running it on the serial executor means it sees every insert or update queued there
        // before it.
        return on(app.helper.serialExecutor, () -> (UserInfo) new UserInfoQueryCallable(
                (UserInfoDaoImpl) app.getDatabase().getUserInfoDao(), RoomSQLiteQuery.acquire("select *from user_info_data", 0)).call());
    }

    private static <T> T on(Executor executor, Callable<T> job) throws Exception {
        // The FutureTask carries the job's result or exception back to the test thread. get waits
        // at most 10 seconds, then throws TimeoutException; a failing job surfaces as
        // ExecutionException.
        FutureTask<T> task = new FutureTask<>(job);
        executor.execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
