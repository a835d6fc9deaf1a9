/*
 * Decides the launch path. It starts the app init task on its own thread and queries the user
 * evaluation table on a new-thread scheduler, feeding the rows to CheckPurchaseConsumer. Then it
 * either shows the privacy dialog or opens MainActivity. The dialog appears while the stored
 * isShowPrivacy flag is true, and onPrivacyAgreed continues the start afterwards. goToMainPage
 * finishes this activity, so it does not stay under MainActivity.
 */
package com.galvonor.screenrecorder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.room.RoomSQLiteQuery;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.ui.dialog.PrivacyPolicyDialog;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import unnamed.AppConfigQuery;
import unnamed.AppInitTask;
import unnamed.CheckPurchaseConsumer;
import unnamed.CallbackConsumerObserver;
import unnamed.Consumer2;
import unnamed.Disposable;
import unnamed.DisposingObserver;
import unnamed.Functions;
import unnamed.PrivacyPolicyCallbackImpl;
import unnamed.QueryObservable;
import unnamed.Scheduler;
import unnamed.SchedulingObservable;
import unnamed.Schedulers;
import unnamed.SingleObserver;
import unnamed.SubscribeRunnable;
import unnamed.ThrowingRunnable;
import unnamed.UserEvaluateDao;
import unnamed.VipManager;
import unnamed.CrashLogger;

public class StartActivity extends BaseActivity {
    public static final String TAG = StartActivity.class.getSimpleName();

    public VipManager adConfig;

    public Disposable disposable;


    public final void goToMainPage() {
        BuglyLog.d(TAG, "startup goToMainPage");
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        BuglyLog.d(TAG, "startup goToMainPage end");
        // finish comes after startActivity, so back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(TAG, "startup StartActivity onCreate");
        adConfig = VipManager.InstanceHolder.INSTANCE;
        new Thread(AppInitTask.INSTANCE).start();

        // Query the user evaluation table on a background scheduler
        UserEvaluateDao dao = (UserEvaluateDao) ((App) getApplication()).getDatabase().getUserEvaluateDao();
        // The query takes zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select *from user_evaluate_data", 0);
        AppConfigQuery callable = new AppConfigQuery(dao, query);
        QueryObservable source = new QueryObservable<>(callable);
        Scheduler scheduler = Schedulers.NEW_THREAD;
        // A null scheduler fails here with "scheduler is null" before anything is subscribed.
        Objects.requireNonNull(scheduler, "scheduler is null");
        SchedulingObservable scheduledSource = new SchedulingObservable<>(source, scheduler);
        CheckPurchaseConsumer onNext = new CheckPurchaseConsumer(this);
        Consumer2 onError = Functions.ERROR_CONSUMER;
        ThrowingRunnable onComplete = Functions.EMPTY_ACTION;
        // Errors go to the shared error consumer, and completion does nothing.
        SingleObserver observer = new CallbackConsumerObserver<>(onNext, onError, onComplete);
        try {
            DisposingObserver parent = new DisposingObserver<>(observer);
            // The observer gets its disposable before the work is scheduled, so it can cancel
            // before the query runs.
            observer.onSubscribe(parent);
            // The subscription runs on the scheduler's thread, and its task is stored in the
            // parent so that disposing the parent cancels it.
            parent.task.replace(scheduler.scheduleDirect(new SubscribeRunnable<>(parent, scheduledSource.source)));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            CrashLogger.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // The default is true, so the dialog shows until some other code stores false.
        if (MMKV.defaultMMKV().decodeBool("isShowPrivacy", true)) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
            dialog.callback = new PrivacyPolicyCallbackImpl(this);
            dialog.show(getSupportFragmentManager(), "PrivacyPolicyDialog");
        } else if (adConfig.isVip()) {
            goToMainPage();
        } else {
            // No ad service is in this build, so the splash ad ends at once.
            BuglyLog.d(TAG, "startup loadSplashAd");
            goToMainPage();
        }
        BuglyLog.d(TAG, "startup StartActivity end");
    }

    /**
     * Called once the privacy policy is agreed to; the start goes on as when it was agreed before.
     */
    public final void onPrivacyAgreed() {
        // Mirrors the non-privacy path in onCreate: it logs only for non-VIP users, then opens the
        // main page either way.
        if (!adConfig.isVip()) {
            BuglyLog.d(TAG, "startup loadSplashAd");
        }
        goToMainPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user from leaving before the start path decides.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
