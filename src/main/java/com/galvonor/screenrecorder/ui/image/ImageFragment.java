/*
 * Lists the device's images as dated sections in a RecyclerView and runs a selection mode over
 * them. loadImages checks storage permission, posts isImporting and runs LoadImagesTask on the
 * application's network executor. The results come back through imageViewModel.imageSections to
 * ImageSectionsObserver. State shared with other screens flows through shareViewModel flags, which
 * drive the selection title bar, the switch between grid and list, and entry into edit mode. The
 * ShareHelper singleton's liveData reloads the list and sets the selection buttons. Every observer
 * is kept in a field so that onDestroyView can detach it, and onPause leaves edit mode.
 */
package com.galvonor.screenrecorder.ui.image;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorImageFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingConfig;
import unnamed.FragmentHolder;
import unnamed.ImageFragmentClickListener;
import unnamed.ImageSelectBarCloseClickListener;
import unnamed.ImageScanObserver;
import unnamed.ImageSectionsObserver;
import unnamed.LayoutParamsFactory;
import unnamed.LoadImagesTask;
import unnamed.LoadingObserver;
import unnamed.PermissionStateObserver;
import unnamed.SelectionIndexObserver;
import unnamed.ShareHelper;
import unnamed.ShareSelectedListener;

public class ImageFragment extends SecondBaseFragment {

    public static final String TAG = ImageFragment.class.getSimpleName();

    public MainViewModel mainViewModel;

    public LayoutGalvonorImageFragmentBinding binding;

    public ImageViewModel imageViewModel;
    public ImageListSectionAdapter adapter;
    /**
     * Backing list handed to the adapter in onViewCreated, so the adapter and the fragment read
     * the same list instance.
     */
    public List<ImageSectionEntity> imageSections = new ArrayList<>();

    /**
     * Assigned in onCreate, which runs before onViewCreated registers superLiveDataObserver on its
     * liveData.
     */
    public ShareHelper appState;

    /**
     * Registered with observeForever, so it is not tied to any lifecycle and has to be removed by
     * hand.
     */
    public Observer<Boolean> superLiveDataObserver;

    public Observer<Boolean> shareFlagObserver;

    /**
     * These observers are stored in fields only so that onDestroyView can pass the same instances
     * to removeObserver.
     */
    public Observer<Boolean> shareExtendsObserver;
    public Observer<Boolean> shareSwitchObserver;
    public Observer<Boolean> shareTaskObserver;
    public Observer<Integer> shareIndexObserver;

    @Override
    public BindingConfig getBindingConfig() {
        // imageViewModel is passed as it is, so it is null here unless initViewModel has already
        // run.
        BindingConfig config = new BindingConfig(R.layout.layout_galvonor_image_fragment, 12, imageViewModel);
        config.addBindingParam(2, new BindingHandler());
        return config;
    }

    @Override
    public void initViewModel() {
        imageViewModel = getViewModel(ImageViewModel.class);
    }

    @Override
    public int getMenuRes() {
        //屏蔽菜单
        if (hostActivity.getPackageName().equals("com.ym.screenrecorder") || hostActivity.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            // For the two application ids checked here, 0 is returned instead of
            // R.menu.toolbar_menu, and onViewCreated gives those same ids a titled toolbar with a
            // back icon instead.
            return 0;
        }
        return R.menu.toolbar_menu;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.issue) {
            // The help item opens the FAQ page inside the app's own BrowserActivity rather than an
            // external browser.
            final Intent questionIntent = new Intent(hostActivity, BrowserActivity.class);
            questionIntent.setData(Uri.parse("http://help.example:27016/faq"));
            startActivity(questionIntent);
        } else if (item.getItemId() == R.id.setting_feedback) {
            //反馈
            Intent intent = new Intent();
            // Feedback fires ACTION_VIEW on a custom-scheme link. If no installed app handles that
            // scheme, startActivity throws, and the empty catch turns the tap into a no-op.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY"));
            intent.setAction(Intent.ACTION_VIEW);
            try {

                startActivity(intent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Layout params depend on the screen configuration, so they are recomputed after each
        // change such as rotation.
        LayoutParamsFactory.adjustLayout(hostActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appState = ShareHelper.INSTANCE;
    }

    // Loads images in the background once either storage permission is granted
    public final void loadImages() {
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // isImporting is posted before the task is queued, so the UI can show loading while it
            // runs. If neither permission is granted, nothing is posted and no task starts.
            imageViewModel.isImporting.postValue(true);
            ((App) hostActivity.getApplication()).helper.networkExecutor.execute(new LoadImagesTask(this));
        }
    }

    //隐藏空状态
    public final void hideEmptyState() {
        // The false posted here reaches shareExtendsObserver, which hides the bar as well. The bar
        // is also hidden directly because postValue only delivers later.
        shareViewModel.unPeekBoolExtends.postValue(false);
        binding.checkTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = getActivityViewModel(MainViewModel.class);
        binding = (LayoutGalvonorImageFragmentBinding) dataBinding;
        //获取自带的toolbar
        View issueView = binding.includedToolbar.toolbar.findViewById(R.id.issue);
        View feedbackView = binding.includedToolbar.toolbar.findViewById(R.id.setting_feedback);

        // Both menu items are hidden only if both are found, so if only one exists, neither is
        // hidden.
        if (issueView != null && feedbackView != null) {
            issueView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
        }
        BuglyLog.d(TAG, "startup ImageFragment onCreate");

        if (hostActivity.getPackageName().equals("com.ym.screenrecorder") || hostActivity.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            setToolbarTitle(getString(R.string.galvonor_title_image));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.mipmap.ic_galvonor_back_white,null);
            if(toolbar!=null){
                toolbar.setNavigationIcon(drawable);
            }
        } else {
            // Only the other application ids adjust their layout here and listen to the activity's
            // permissionDenied flag.
            LayoutParamsFactory.adjustLayout(hostActivity);

            if (mainViewModel != null) {
                mainViewModel.permissionDenied.observe(getViewLifecycleOwner(), new PermissionStateObserver(this));
            }
        }
        //配置适配器
        adapter = new ImageListSectionAdapter(R.layout.layout_galvonor_item_image_head, R.layout.layout_galvonor_item_image, imageSections, this);
        // The screen starts as a 3-column grid, and shareSwitchObserver may later replace it with
        // a list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        adapter.setOnItemLongClickListener(new FragmentHolder(this));
        binding.recyclerView.setAdapter(adapter);
        //监听
        shareExtendsObserver = b -> {
            if (b) {
                binding.checkTitleBar.setVisibility(View.VISIBLE);
            } else {
                binding.checkTitleBar.setVisibility(View.GONE);
            }
        };
        shareViewModel.unPeekBoolExtends.observe(getViewLifecycleOwner(), shareExtendsObserver);

        shareSwitchObserver = b -> {
            if (b) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
            } else {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
            }
        };
        shareViewModel.unPeekBoolSwitch.observe(getViewLifecycleOwner(), shareSwitchObserver);

        shareTaskObserver = new ImageScanObserver(this);
        shareViewModel.unPeekBoolThrows.observe(getViewLifecycleOwner(), shareTaskObserver);
        binding.closeButton.setOnClickListener(new ImageSelectBarCloseClickListener(this));
        binding.deleteButton.setOnClickListener(new ImageFragmentClickListener(this));

        binding.shareButton.setOnClickListener(new ShareSelectedListener(this));

        shareIndexObserver = new SelectionIndexObserver(this);
        shareViewModel.unPeekIntDefault.observe(this, shareIndexObserver);

        // This lambda replaces the previous value of the field. An index of 0 turns on edit mode
        // and shows the selection bar, and every other index, such as the -1 posted from onPause,
        // is ignored here.
        shareIndexObserver = index -> {
            if (index == 0) {
                adapter.setEditMode(true);
                shareViewModel.unPeekBoolExtends.postValue(true);
            }
        };
        shareViewModel.unPeekIntDefault.observe(this, shareIndexObserver);

        // Outcome for each case: true in edit mode shows the delete, share and close buttons. True
        // outside edit mode hides only close. False in edit mode hides all three. False outside
        // edit mode hides only close.
        superLiveDataObserver = b -> {
            // A file was deleted or saved: the folder is listed again.
            loadImages();
            if (b) {
                if (adapter.isEditMode) {
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    binding.shareButton.setVisibility(View.VISIBLE);
                    binding.closeButton.setVisibility(View.VISIBLE);
                } else {
                    binding.closeButton.setVisibility(View.GONE);
                }
            } else {
                if (adapter.isEditMode) {
                    binding.deleteButton.setVisibility(View.GONE);
                    binding.shareButton.setVisibility(View.GONE);
                    binding.closeButton.setVisibility(View.GONE);
                } else {
                    binding.closeButton.setVisibility(View.GONE);
                }
            }
        };

        // LoadingObserver reacts to boolLiveDataPublic, which onRequestPermissionsResult sets to
        // true after a grant.
        shareFlagObserver = new LoadingObserver(this);
        imageViewModel.imageSections.observe(getViewLifecycleOwner(), new ImageSectionsObserver(this));
        appState.liveData.observeForever(superLiveDataObserver);
        shareViewModel.boolLiveDataPublic.observe(getViewLifecycleOwner(), shareFlagObserver);
        // Loading starts each time the view is made, so a file deleted or saved in the preview or
        // the editor, while this view was gone, is seen on return.
        loadImages();
        BuglyLog.d(TAG, "startup ImageFragment onCreate end");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 101 counts as granted only when grantResults is non-empty and its first entry is
        // granted. An empty array, as from a cancelled request, shows the toast just like a denial
        // does.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both shared flags are posted so that other observers can start the import and
                // the loading state once access exists.
                shareViewModel.boolLiveDataImport.postValue(true);
                shareViewModel.boolLiveDataPublic.postValue(true);
            } else {
                String permissionDeniedHint = getString(R.string.galvonor_add_permission);
                Toast.makeText(hostActivity.getApplicationContext(), permissionDeniedHint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike loadImages, which needs just one of the two permissions, the tip here appears
        // whenever either permission is missing.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // setValue updates permissionDenied immediately, while the two tip fields are
            // delivered later through postValue.
            imageViewModel.permissionDenied.setValue(true);
            imageViewModel.permissionTipVisible.postValue(true);
            imageViewModel.permissionTipText.postValue(getString(R.string.galvonor_text_permission_tip));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each removal is guarded because a field stays null if onViewCreated never reached its
        // assignment.
        if (appState != null && appState.liveData != null && superLiveDataObserver != null) {
            appState.liveData.removeObserver(superLiveDataObserver);
        }
        if (shareViewModel != null) {
            if (shareFlagObserver != null)
                shareViewModel.boolLiveDataPublic.removeObserver(shareFlagObserver);
            //主要是解除绑定
            if (shareSwitchObserver != null)
                shareViewModel.unPeekBoolSwitch.removeObserver(shareSwitchObserver);
            if (shareTaskObserver != null)
                shareViewModel.unPeekBoolThrows.removeObserver(shareTaskObserver);
            if (shareExtendsObserver != null)
                shareViewModel.unPeekBoolExtends.removeObserver(shareExtendsObserver);
            if (shareIndexObserver != null)
                shareViewModel.unPeekIntDefault.removeObserver(shareIndexObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen clears the selection through setEditMode(false). Posting -1 replaces
        // any 0 held by the shared index, the value that turns edit mode on.
        if (adapter != null && adapter.isEditMode) {
            adapter.setEditMode(false);
            shareViewModel.unPeekIntDefault.postValue(-1);
        }
    }

    //中介
    public class BindingHandler {
        /**
         * Passed into the layout binding by getBindingConfig, so the layout can reach the outer
         * fragment through this field.
         */
        public final ImageFragment fragment = ImageFragment.this;
    }
}
