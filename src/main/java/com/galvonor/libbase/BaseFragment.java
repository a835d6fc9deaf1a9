/*
 * Base for the app's data-bound fragments. onAttach records the host, and onCreate runs
 * initViewModel through initData. onCreateView then inflates the layout named by getBindingConfig,
 * binds its variables and wires up an optional toolbar with id toolbar. View models come from
 * three scopes, each through a lazily made provider: the fragment, the host activity, and the
 * application-wide store held by BaseApplication. The remaining helpers act on the toolbar, its
 * view_line bottom line, the status and system bars, navigation and a reused progress dialog. Most
 * of them do nothing when the view they touch is missing.
 */
package com.galvonor.libbase;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pridelor.libbase.R;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.BackClickListener;
import unnamed.BindingConfig;
import unnamed.LanguageManager;
import unnamed.ToolbarMenuListener;

@SuppressWarnings("unused")
public abstract class BaseFragment extends Fragment {
    /**
     * Used as the log tag for the missing-toolbar warning.
     */
    public static final String TAG = BaseFragment.class.getSimpleName();
    public ViewModelProvider.Factory viewModelFactory;
    public ViewModelProvider viewModelProvider;
    public ViewModelProvider activityViewModelProvider;
    public FragmentActivity hostActivity;
    /** The host and its context under the names the pridelor layer's fragments use. */
    public AppCompatActivity activity;
    public Context hostContext;

    /**
     * Set in onCreateView only when the layout has a view with id toolbar. It stays null
     * otherwise, which the toolbar helpers check for.
     */
    public Toolbar toolbar;
    public ViewDataBinding binding;
    @SuppressWarnings("FieldCanBeLocal")
    public View statusBarView;
    /**
     * Created on the first showLoading call and reused after that.
     */
    public ProgressDialog loadingDialog;

    /**
     * The provider is scoped to this fragment, so these view models are cleared with the fragment
     * and are not shared with sibling fragments.
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> viewModelClass) {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(viewModelClass);
    }

    /**
     * Scoped to the host activity, so all fragments of that activity get the same instance for
     * each class. It needs onAttach to have set hostActivity first.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> viewModelClass) {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(hostActivity);
        }

        return activityViewModelProvider.get(viewModelClass);
    }


    /**
     * All classes extends BaseFragment can retrieve application viewModel instance by this method.
     */
    public ViewModelProvider getApplicationViewModelProvider() {
        // BaseApplication acts as the ViewModelStoreOwner. Providers built here, in BaseActivity
        // and in BaseService all read that one store and return the same instance for each class.
        BaseApplication application = ((BaseApplication) hostActivity.getApplicationContext());
        Activity activity = hostActivity;
        // Throws once the fragment is detached, before any provider is built.
        if (getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application activityApplication = activity.getApplication();
        if (activityApplication == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        if (viewModelFactory == null) {
            // The Android factory is fetched once and cached, but a new provider is built on every
            // call over the same store.
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activityApplication);
        }
        return new ViewModelProvider(application, viewModelFactory);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The superclass receives the locale-wrapped context from LanguageManager, while the
        // fields below keep the context as passed in.
        super.onAttach(LanguageManager.applyLocale(context));
        BuglyLog.d(getClass().getSimpleName(), "onAttach()");
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.hostActivity = (FragmentActivity) context;
        // Null for a host that is a FragmentActivity but not an AppCompatActivity.
        this.activity = context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
        this.hostContext = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");

        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);

        // Runs before onCreateView, so view models set up in initViewModel already exist when the
        // layout is bound.
        initData();
    }

    /** The pridelor layer's fragments give their binding through getDataBindingConfig. */
    public BindingConfig getBindingConfig() {
        // Override either this method or getDataBindingConfig. onCreateView reads only this one.
        return getDataBindingConfig();
    }

    public BindingConfig getDataBindingConfig() {
        // A subclass must return a config here. onCreateView reads its layoutId, variableId, value
        // and extraBindings without checking for null.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onCreateView()");
        // init binding.

        BindingConfig config = getBindingConfig();
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                config.layoutId,
                container,
                false);
        // The lifecycle owner is the fragment's view, so LiveData bound in the layout follows the
        // view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The main variable is set first and the extraBindings pairs follow, so an extra entry
        // with the same variable id replaces it.
        binding.setVariable(config.variableId, config.value);

        SparseArray extraBindings = config.extraBindings;
        int len = extraBindings.size();
        for (int i = 0; i < len; i++) {
            // The SparseArray is walked by index, with keyAt and valueAt giving each variable id
            // and its value.
            int curKey = extraBindings.keyAt(i);
            binding.setVariable(curKey, extraBindings.valueAt(i));
        }
        this.binding = binding;

        Toolbar localToolbar = binding.getRoot().findViewById(R.id.toolbar);
        try {
            if (localToolbar != null) {
                this.toolbar = localToolbar;

                int menuResource = getMenuRes();
                // A menu resource of 0 or less means there is no menu, so inflation, setupMenu and
                // the menu click listener are all skipped.
                if (menuResource > 0) {
                    toolbar.inflateMenu(menuResource);
                    // to do setup menu.
                    toolbar.getMenu();
                    // Called after inflation, so the menu items already exist when subclasses look
                    // them up.
                    setupMenu();
                    // Menu item clicks go to a ToolbarMenuListener built on this fragment.
                    toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
                }

                // The navigation click is wired whether or not the toolbar has a menu.
                toolbar.setNavigationOnClickListener(new BackClickListener(this));
            } else {
                Log.w(TAG, "May be you are not define an id named 'toolbar' in your layout.");
            }
        } catch (Exception e) {
            // Any failure while wiring the toolbar is only printed, and the view is still
            // returned.
            e.printStackTrace();
        }
        // Null when the layout has no status_bar_view.
        statusBarView = this.binding.getRoot().findViewById(R.id.status_bar_view);
        return binding.getRoot();
    }

    /** The pridelor layer's fragments load their data in initViewModel. */
    public void initData() {
        initViewModel();
    }

    public void initViewModel() {
    }

    public String getStringArgument(@NonNull String argumentKey) {
        Bundle bundle = getArguments();
        // Returns null when there are no arguments and also when the key is absent.
        return bundle == null ? null : bundle.getString(argumentKey);
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    public void showSystemBars(View view) {
        // The controller is null when the view is not attached to a window, and in that case
        // nothing happens.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    public void hideSystemBars(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Before making any operation on toolbar, you need override this method first and return a menu resource
     * id. if return value is not greater than 0 means this toolbar has no menu.
     *
     * @return the menu resource id.
     */
    @MenuRes
    public int getMenuRes() {
        return 0;
    }


    /**
     * Setup toolbar menu.
     */
    public void setupMenu() {
        // nothing need to do now.
    }

    /**
     * Empty by default. Subclasses override it to react to a selected menu item.
     */
    public void onMenuItemSelected(MenuItem item) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(getClass().getSimpleName(), "onDestroyView()");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        BuglyLog.d(getClass().getSimpleName(), "onDetach()");

    }

    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.d(getClass().getSimpleName(), "onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(getClass().getSimpleName(), "onResume()");

    }

    @Override
    public void onStart() {
        super.onStart();
        BuglyLog.d(getClass().getSimpleName(), "onStart()");

    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.d(getClass().getSimpleName(), "onStop()");

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Try to update toolbar title.
     */
    public void setToolbarTitle(@NonNull CharSequence title) {
        // Ignored before onCreateView has run or when the layout has no toolbar.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /*
     * The pridelor layer's page members: its title, its toolbar (the layout's toolbar and its
     * view_line bottom line), the status bar, navigation and view models.
     */
    public String getPageTitle() {
        return getClass().getSimpleName();
    }

    public boolean isToolbarVisible() {
        // True only when onCreateView found a toolbar. It does not check the view's visibility.
        return toolbar != null;
    }

    public void notifyPageResume() {
        // Only writes a log line and changes no state.
        BuglyLog.d(getClass().getSimpleName(), "page resumed: " + getPageTitle());
    }

    public void setToolbarTitle(int titleRes) {
        // Resolves the string first, so an invalid resource id throws even when there is no
        // toolbar.
        setToolbarTitle(getString(titleRes));
    }

    public void setToolbarBackgroundColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    public void setToolbarTitleColor(int color) {
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
    }

    public void setToolbarNavigationIcon(Drawable icon) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public View getToolbarBottomLine() {
        // Looked up on every call. Returns null before onCreateView has run or when the layout has
        // no view_line.
        return binding == null ? null : binding.getRoot().findViewById(R.id.view_line);
    }

    public void setToolbarBottomLineColor(int color) {
        if (getToolbarBottomLine() != null) {
            getToolbarBottomLine().setBackgroundColor(color);
        }
    }

    public void showToolbarBottomLine() {
        if (getToolbarBottomLine() != null) {
            getToolbarBottomLine().setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbarBottomLine() {
        if (getToolbarBottomLine() != null) {
            // Uses GONE rather than INVISIBLE, so the line also stops taking up layout space.
            getToolbarBottomLine().setVisibility(View.GONE);
        }
    }

    public void initStatusBar() {
        // Sets dark status bar text and icons, for light pages. setStatusBarLight below switches
        // them back to light.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void setStatusBarLight() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public void setStatusBarColor(int color) {
        ImmersionBar.with(this).statusBarColorInt(color).init();
    }

    public NavController findNavController() {
        // Throws IllegalStateException when the fragment is not inside a navigation host.
        return NavHostFragment.findNavController(this);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** Reloads what the page shows; pages that show stored data override it. */
    public void refreshData() {
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> viewModelClass) {
        // Returns the activity-scoped instance rather than a fragment-scoped one, so it is shared
        // with the host and its other fragments.
        return getActivityViewModel(viewModelClass);
    }

    /** Leaves the page: back in the host's navigation. */
    public void onBackPressed() {
        // Moves up one destination in the navigation graph. It does not call the host activity's
        // onBackPressed.
        findNavController().navigateUp();
    }

    /** After signing out: leaves the signed-in page. */
    public void logout() {
        // After signing out, the page is left the same way as with the back action.
        onBackPressed();
    }

    /** A progress dialog while the page waits for a request. */
    public void showLoading() {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached. The dialog is created once
            // and reused after that.
            loadingDialog = new ProgressDialog(requireContext());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // Does nothing if showLoading never ran.
            loadingDialog.dismiss();
        }
    }
}
