/*
 * Shows the About screen as a list of string labels. AboutItemAdapter renders each label, and a
 * click is dispatched by the label text to a web page, a settings screen, or an ICP record lookup.
 * This fragment styles the toolbar and status bar from resources and observes the activity-scoped
 * configData. That config fills icpCode and hidesSwitch, which the adapter reads at bind time to
 * show the ICP value and to hide two rows. Rows are matched to actions by comparing against string
 * resources, so a row only works if its label equals the resource text exactly.
 */
package com.pridelor.libbase.appbase.ui.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ui.web.BrowserActivity;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;
import com.galvonor.libbase.recyclerview.SimpleDataBindingAdapter;

import unnamed.AppVersionUtils;
import unnamed.BR;
import unnamed.ColorUtils;
import unnamed.DataBindingConfig;
import androidx.lifecycle.Observer;
import unnamed.ItemAboutBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ToastUtils;

public class AboutFragment extends BaseFragment {

    /**
     * Null until configData delivers a non-null value. It is shown as the ICP row's value and
     * copied to the clipboard by openIcpRecordQuery.
     */
    public String icpCode;
    /**
     * Null before any config arrives. Afterwards it is never null, because a null from config is
     * replaced with an empty string, and shouldHideItem treats null and empty differently.
     */
    public String hidesSwitch;
    /**
     * Substring searched for in hidesSwitch. The field is static and public, so changing it
     * affects every instance of the fragment.
     */
    public static String filterKeyword = "facefusion";

    public AboutViewModel aboutViewModel;

    @Override
    public String getPageTitle() {
        return "关于页面";
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.text_about);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.about_fragment_toolbar_back_icon, null);
        setToolbarNavigationIcon(drawable);
        setToolbarBackgroundColor(hostContext.getResources().getColor(R.color.about_fragment_background));
        setToolbarBottomLineColor(hostContext.getResources().getColor(R.color.about_fragment_toolbar_bottom_line_color));
        setToolbarTitleColor(hostContext.getResources().getColor(R.color.about_fragment_toolbar_title_text_color));
        // An integer of 0 hides the toolbar bottom line; any other value shows it.
        if(hostContext.getResources().getInteger(R.integer.about_fragment_toolbar_bottom_line_visible) == 0) {
            hideToolbarBottomLine();
        } else {
            showToolbarBottomLine();
        }
        observeAppConfig();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than once, so the status bar style is applied again each time the
        // fragment comes back to the foreground.
        if(hostContext.getResources().getBoolean(R.bool.about_fragment_status_bar_dark)) {
            initStatusBar();
        } else {
            setStatusBarLight();
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // aboutViewModel must already be set by initViewModel when this runs, or the layout binds
        // null as BR.viewModel. A new adapter is created on each call and bound as BR.adapter.
        return new DataBindingConfig(
                R.layout.about_fragment,
                BR.viewModel,
                aboutViewModel
        )
                .addBindingParam(
                        BR.adapter,
                        new AboutItemAdapter(
                                hostContext,
                                R.layout.item_about
                        )
                );
    }

    @Override
    public void initViewModel() {
        aboutViewModel = getFragmentViewModel(AboutViewModel.class);
    }


    public class AboutItemAdapter extends SimpleDataBindingAdapter<String, ItemAboutBinding> {

        public AboutItemAdapter(Context context, int layoutId) {
            // Items are plain labels, so both identity and content checks are string equality. Two
            // equal labels count as the same item.
            super(context, layoutId, new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    if(oldItem == null || newItem == null) {
                        return false;
                    }
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    if(oldItem == null || newItem == null) {
                        return false;
                    }
                    return oldItem.equals(newItem);
                }
            });
        }

        @Override
        public void onBindItem(ItemAboutBinding holder, String item, RecyclerView.ViewHolder viewHolder) {
            // Visibility is set on every bind because row views are recycled. GONE rows take no
            // space, so a hidden row leaves no gap.
            holder.itemRoot.setVisibility(shouldHideItem(item, hidesSwitch) ? View.GONE : View.VISIBLE);
            holder.titleText.setText(item);
            // Only the current-version row shows a value instead of an arrow. The ICP branch below
            // overrides this for its own row.
            boolean showVersion = hostContext.getResources().getString(R.string.about_fragment_text_current_version).equals(item);
            holder.valueText.setVisibility(showVersion ? View.VISIBLE : View.GONE);
            holder.arrowIcon.setVisibility(showVersion ? View.GONE : View.VISIBLE);
            if(item.equals(hostContext.getResources().getString(R.string.about_fragment_text_icp))) {
                holder.valueText.setText(icpCode);
                holder.valueText.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.GONE);
                // The ICP value always gets a fixed grey. Every other row is reset to the resource
                // color on each bind, so a recycled view does not keep the grey.
                holder.valueText.setTextColor(ColorUtils.getColor(hostContext, R.color.color_666666));
            } else {
                holder.valueText.setTextColor(ColorUtils.getColor(hostContext, R.color.about_fragment_item_right_text_color));
            }
            if(showVersion) {
                String version = AppVersionUtils.getVersionName(hostContext);
                String channel = ((BaseApplication) hostContext.getApplicationContext()).getChannel();
                // Example: version 1.4.0 with channel abc displays as 1.4.0_abc. A version name
                // that already contains abc is shown unchanged. An empty channel is contained in
                // any string, so the version is shown alone.
                if(version.contains(channel)) {
                    holder.valueText.setText(version);
                } else {
                    holder.valueText.setText(String.format("%s_%s", version, channel));
                }
            }
            // The listener captures this bind's item. Rebinding replaces it, so a recycled row
            // never acts on its previous label.
            holder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isItemClickBlocked(item)) {
                        onItemClick(item);
                    }
                }
            });
        }

    }

    /**
     * Hook that subclasses can override. Returning true for a label stops its onItemClick; here
     * nothing is blocked.
     */
    public boolean isItemClickBlocked(String item) {
        return false;
    }

    /**
     * Only the info and work-recommend rows can be hidden. They are hidden while the switch is
     * null, which is before any config arrives, or when it contains filterKeyword. An empty
     * switch, which is what a config without one produces, shows them.
     */
    public boolean shouldHideItem(String item, String hidesSwitch) {
        if((hostContext.getResources().getString(R.string.about_fragment_text_info_title).equals(item) || hostContext.getResources().getString(R.string.about_fragment_text_app_work_recommend).equals(item))){
            if(hidesSwitch == null){
                return true;
            }
            return (hidesSwitch.contains(filterKeyword));
        }
        return false;
    }


    public final void observeAppConfig() {
        // Loading starts immediately when the built-in ICP code resource is non-empty, without
        // waiting for the config.
        if(!TextUtils.isEmpty(getResources().getString(R.string.app_icpcode))){
            aboutViewModel.setLoading(true);
        }
        // The activity-scoped view model shares config that was loaded elsewhere. Observing with
        // the view lifecycle drops the observer when the view is destroyed and adds it again when
        // onViewCreated runs for a new view.
        getActivityViewModel(com.galvonor.screenrecorder.ui.MainViewModel.class).configData.observe(getViewLifecycleOwner(), new Observer<AppConfigEntity>() {
            @Override
            public void onChanged(AppConfigEntity value) {
                // A null config changes nothing: the fields keep their earlier values and
                // loadedLiveData is not set.
                if(value != null) {
                    icpCode = value.getIcpCode();
                    hidesSwitch = value.getHidesSwitch();
                    if(hidesSwitch == null){
                        hidesSwitch = "";
                    }
                    // Loading is only ever turned on here, never off. loadedLiveData is set to
                    // true whether or not an ICP code arrived.
                    if(!TextUtils.isEmpty(icpCode)){
                        aboutViewModel.setLoading(true);
                    }
                    aboutViewModel.loadedLiveData.setValue(true);
                }
            }
        });
    }

    /**
     * The label is compared against the string resources in order. A label that matches none of
     * them, such as the current-version row, does nothing.
     */
    public void onItemClick(String item) {
        if(hostContext.getResources().getString(R.string.about_fragment_text_setting_private).equals(item)) {
            openPrivacyPolicy();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_setting_terms_of_service).equals(item)) {
            openTermsOfService();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_personal_information).equals(item)) {
            openPersonalInfo();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_tripartite_information).equals(item)) {
            openThirdPartyInfo();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_permissionInfo).equals(item)) {
            openPermissionInfo();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_developer).equals(item)) {
            openDeveloperInfo();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_individuality_setting_title).equals(item)) {
            openIndividualitySetting();
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_info_title).equals(item)) {
            openBrowser(BrowserActivity.INFO_URL);
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_app_work_recommend).equals(item)) {
            openBrowser(BrowserActivity.APP_WORK_RECOMMEND_URL);
        } else if(hostContext.getResources().getString(R.string.about_fragment_text_icp).equals(item)) {
            openIcpRecordQuery();
        }
    }


    public void openPrivacyPolicy() {
        openBrowser(BrowserActivity.PRIVACY_URL);
    }

    public void openTermsOfService() {
        openBrowser(BrowserActivity.TERMS_OF_SERVICE);
    }

    public void openPersonalInfo() {
        openBrowser(BrowserActivity.PERSONAL_INFO_URL);
    }

    public void openThirdPartyInfo() {
        openBrowser(BrowserActivity.TRIPARTITE_INFO_URL);
    }

    public void openPermissionInfo() {
        openBrowser(BrowserActivity.PERMISSION_INFO_URL);
    }

    public void openDeveloperInfo() {
        openBrowser(BrowserActivity.DEVELOPER_INFO_URL);
    }

    public void openIndividualitySetting() {
        // Navigates by action id, so the current destination in the graph must define this action.
        findNavController().navigate(R.id.showIndividualityAdSettingFragment);
    }

    public final void openBrowser(String url) {
        BrowserActivity.launchWithUrl(url, hostContext);
    }


    /**
     * The ICP code is copied first, falling back to an empty string when no config has arrived.
     * The user can then paste it into the record query page, which opens next in an external
     * viewer.
     */
    public final void openIcpRecordQuery(){
        ClipboardManager mClipboardManager = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("ICP", icpCode==null ? "":icpCode);
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtils.show(hostContext, getResources().getString(R.string.copy_icp));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery"));
        startActivity(intent);
    }
}
