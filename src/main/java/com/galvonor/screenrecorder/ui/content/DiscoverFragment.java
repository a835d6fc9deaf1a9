/*
 * Hosts a web view inside the fragment's frame container and loads the page at url the first time
 * the fragment resumes with a new view. initData fetches the two view models, onViewCreated keeps
 * the binding and registers an observer on the activity model's configData, and onResume then
 * builds the web view, its client and a progress listener and attaches them. onDestroyView undoes
 * all of that and resets hasLoaded, so the next view loads the page again. handleBackPressed steps
 * back through web history before the fragment handles the back key, except on the start page.
 */
package com.galvonor.screenrecorder.ui.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.galvonor.libbase.BackHandleFragment;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorDiscoverFragmentBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import unnamed.DiscoverConfigObserver;
import unnamed.BindingConfig;
import unnamed.Disposable;
import unnamed.QtWebView;
import unnamed.SchemeInterceptClient;

public class DiscoverFragment extends BackHandleFragment {

    /**
     * Guards onResume so the page loads once per view; onDestroyView clears it.
     */
    public boolean hasLoaded;
    public String url;

    public QtWebView webView;
    public LayoutGalvonorDiscoverFragmentBinding binding3;
    public ProgressBar progressBar;
    public MainViewModel mainViewModel;
    public DiscoverViewModel discoverViewModel;
    public SchemeInterceptClient webClient;
    public Observer<AppConfigEntity> appConfigObserver;

    @Override
    public void initData() {
        discoverViewModel = getFragmentViewModel(DiscoverViewModel.class);
        mainViewModel = getActivityViewModel(MainViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hasLoaded = false;
        if (appConfigObserver != null) {
            // The observer was bound to the view lifecycle owner in onViewCreated; removing it
            // here as well detaches it as soon as the view goes.
            mainViewModel.configData.removeObserver(appConfigObserver);
        }

        if (webClient != null) {
            // The client's timer and receiver are stopped here because destroying the web view
            // does not touch them; the receiver is nulled because unregistering the same receiver
            // twice throws.
            Disposable disposable = webClient.timerDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            if (webClient.statsCollector != null) {
                webClient.context.unregisterReceiver(webClient.statsCollector);
                webClient.statsCollector = null;
            }
        }

        // The web view is detached from the container, stopped, stripped of its clients and only
        // then destroyed; any exception is only logged, so the view teardown above is not undone.
        try {
            FrameLayout container = binding3.frameContainer;
            if (container != null) {
                container.removeAllViews();
            }

            WebView wv = webView;
            if (wv != null) {
                wv.setVisibility(View.GONE);
                wv.stopLoading();
                wv.removeAllViewsInLayout();
                wv.removeAllViews();
                wv.setWebViewClient(null);
                wv.setWebChromeClient(null);
                wv.destroy();
                // Clearing the field makes onResume build a fresh web view for the next view.
                webView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasLoaded) {
            return;
        }

        hasLoaded = true;
        if (webView == null) {
            webView = new QtWebView(getContext(), null);
        }

        binding3.frameContainer.removeAllViews();
        // A View can have only one parent, so a reused web view is first removed from any earlier
        // parent before addView.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        binding3.frameContainer.addView(webView, params);
        progressBar = binding3.progressBar;
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.galvonor_color_progressbar));
        webClient = new SchemeInterceptClient(hostActivity);
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // At 100 the bar hides; at 40, for example, it shows at 40 of the maximum of 100
                // set above.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }
        });

        binding3.tvDiscoverEmpty.setVisibility(View.GONE);
        binding3.llWeb.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding3 = (LayoutGalvonorDiscoverFragmentBinding) binding;

        appConfigObserver = new DiscoverConfigObserver(this);
        mainViewModel.configData.observe(getViewLifecycleOwner(), appConfigObserver);
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.layout_galvonor_discover_fragment, 12, discoverViewModel);
    }

    @Override
    public boolean handleBackPressed() {
        String platUrl = url;

        if (webView == null) {
            return false;
        }
        // Returns true only when it has stepped back in web history; with no current history item
        // there is nothing to compare, so it returns false.
        WebBackForwardList list = webView.copyBackForwardList();
        if (list.getCurrentItem() == null) {
            return false;
        }
        String addUrl = list.getCurrentItem().getOriginalUrl();

        boolean canGoBack = webView.canGoBack();

        // Goes back only when history allows it and the current page is neither url nor url +
        // "/index", url is not empty, and url does not contain "new-sj.html"; for example, a
        // current page equal to url + "/index" gives false. A null url also gives false without
        // throwing, because the isEmpty check comes before any call on it.
        if (webView != null && canGoBack && !addUrl.equals(platUrl) &&
                !addUrl.equals(platUrl + "/index") && !TextUtils.isEmpty(platUrl) &&
                !platUrl.contains("new-sj.html")) {
            webView.goBack();
            return true;
        }

        return false;
    }

}
