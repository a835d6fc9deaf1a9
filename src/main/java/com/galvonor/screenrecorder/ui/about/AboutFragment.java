/*
 * Builds the about screen. On view creation it marks the view model as loading, fills the version
 * label, sets and themes the toolbar, and sends the view model's navigation event to a shared
 * observer. It then reads every row of the user_info_data table through the app database's DAO on
 * the IO scheduler. The result is handed to a consumer built on the view model through an observer
 * tied to the main scheduler. getBindingConfig gives data binding the layout, the view model and a
 * handler that holds this fragment. openUrl opens an address in BrowserActivity.
 */
package com.galvonor.screenrecorder.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAboutFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import java.util.Objects;

import unnamed.BindingConfig;
import unnamed.CallbackConsumerObserver;
import unnamed.Consumer2;
import unnamed.CrashLogger;
import unnamed.DisposingObserver;
import unnamed.Functions;
import unnamed.NavigationObserver;
import unnamed.ObserveOnSingle;
import unnamed.QueryObservable;
import unnamed.ResultObserver;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SubscribeRunnable;
import unnamed.ThrowingRunnable;
import unnamed.UserDataConsumer;
import unnamed.UserInfoDaoImpl;
import unnamed.UserInfoQueryCallable;

public class AboutFragment extends SecondBaseFragment {

    public AboutViewModel viewModel;
    public static final int initialCount;

    static {
        initialCount = 0;
    }

    @Override
    public void initViewModel() {
        // getBindingConfig passes this field as it stands when called, so initViewModel has to
        // have run first for the layout to get a non-null model.
        viewModel = getViewModel(AboutViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class keeps the binding under a general type; the cast matches the layout named
        // in getBindingConfig.
        LayoutGalvonorAboutFragmentBinding binding = (LayoutGalvonorAboutFragmentBinding) AboutFragment.this.binding;
        // setValue is usable here because onViewCreated runs on the main thread.
        AboutFragment.this.viewModel.isLoading.setValue(true);
        // Shows "V<versionName>_<suffix>"
        TextView versionText = binding.versionText;
        StringBuilder builder = new StringBuilder();
        Object[] formatArgs = new Object[1];
        Context context = AboutFragment.this.context;
        String packageName = context.getPackageName();
        // versionName stays null if the package name is null or the lookup throws
        // NameNotFoundException, and String.format then prints "null", giving "Vnull_<suffix>";
        // with versionName "2.3.1" the label reads "V2.3.1_<suffix>".
        String versionName = null;
        if (packageName != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        formatArgs[0] = versionName;
        // formatArgs is passed as the varargs array itself, so %s takes its single element.
        versionText.setText(builder.append(String.format("V%s", formatArgs)).append("_")
                .append(CrashLogger.getVersionSuffix(AboutFragment.this.context)).toString());
        AboutFragment.this.setToolbarTitle(getString(R.string.galvonor_text_about));
        AboutFragment.this.applyToolbarTheme();
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // even though the fragment may live on.
        AboutFragment.this.viewModel.navigationEvent.observe(getViewLifecycleOwner(), NavigationObserver.INSTANCE);

        // Load the stored user info in the background and deliver it on the main thread
        AboutViewModel viewModel = AboutFragment.this.viewModel;
        // The DAO comes from the App's database, cast to the concrete type that
        // UserInfoQueryCallable is constructed with.
        UserInfoDaoImpl dao = (UserInfoDaoImpl) ((App) viewModel.getApplication()).getDatabase().getUserInfoDao();
        Objects.requireNonNull(dao);
        // acquire takes the SQL and its bind-argument count, which is 0 because the query has no
        // parameters; it selects all columns of all rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select *from user_info_data", 0);
        UserInfoQueryCallable callable = new UserInfoQueryCallable(dao, query);
        QueryObservable single = new QueryObservable<>(callable);
        Scheduler backgroundScheduler = Schedulers.IO;
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        Scheduler mainScheduler = Schedulers.MAIN;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        UserDataConsumer dataConsumer = new UserDataConsumer(viewModel);
        Consumer2 errorConsumer = Functions.ERROR_CONSUMER;
        ThrowingRunnable completeAction = Functions.EMPTY_ACTION;
        // Results go to dataConsumer, errors to Functions.ERROR_CONSUMER and completion to
        // Functions.EMPTY_ACTION.
        CallbackConsumerObserver callbackObserver = new CallbackConsumerObserver<>(dataConsumer, errorConsumer, completeAction);
        try {
            ResultObserver resultObserver = new ObserveOnSingle.MainThreadObserver<>(callbackObserver, mainScheduler);
            try {
                DisposingObserver disposingObserver = new DisposingObserver<>(resultObserver);
                // onSubscribe is called before the work is scheduled, so the downstream holds its
                // disposable before any result can arrive.
                resultObserver.onSubscribe(disposingObserver);
                // scheduleDirect runs SubscribeRunnable on the IO scheduler, and its returned
                // handle is stored in disposingObserver.task so disposing can also cancel the
                // scheduled work.
                disposingObserver.task.replace(backgroundScheduler.scheduleDirect(new SubscribeRunnable<>(disposingObserver, single)));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                CrashLogger.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            CrashLogger.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Pairs the layout with the view model and adds an AboutBindingHandler as an extra
        // parameter, each under the integer given.
        BindingConfig config = new BindingConfig(R.layout.layout_galvonor_about_fragment, 12, viewModel);
        config.addExtraBindingParam(2, new AboutBindingHandler());
        return config;
    }

    /**
     * Gives the layout a reference to the enclosing fragment.
     */
    public class AboutBindingHandler {
        public final AboutFragment aboutFragment = AboutFragment.this;
    }

    /**
     * Static so the fragment is passed in; requireNonNull makes a null fragment fail with
     * NullPointerException before an intent is built.
     */
    public static void openUrl(AboutFragment fragment, String url) {
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.context, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }
}
