/*
 * Shows a fixed start page in a QtWebView that the fragment creates itself and places in the
 * data-bound container, with a progress bar that is updated while loading and hidden at 100.
 * onActivityCreated casts the base class's dataBinding to this layout's binding type, so
 * getBindingConfig must name the matching layout. onResume makes the root view focused and
 * attaches WebBackKeyListener, so key presses reach that listener.
 */
package com.galvonor.screenrecorder.ui.web;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.databinding.LayoutGalvonorFragmentPublicWebviewBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.SecondBaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.BindingConfig;
import unnamed.QtWebView;
import unnamed.WebBackKeyListener;

public class PublicWebFragment extends SecondBaseFragment {

    public LayoutGalvonorFragmentPublicWebviewBinding binding;
    public String homeUrl;
    public QtWebView webView;
    public ProgressBar progressBar;
    public PublicWebViewModel viewModel;

    @Override
    public void initViewModel() {
        // viewModel is obtained here and later handed to the binding through getBindingConfig.
        viewModel = getViewModel(PublicWebViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding = (LayoutGalvonorFragmentPublicWebviewBinding) dataBinding;
        // The start address is fixed here, not read from fragment arguments.
        homeUrl = "https://www.baidu.com/";
        webView = new QtWebView(getContext(), null);
        binding.webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        progressBar = binding.progressBar;
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.galvonor_color_progressbar));
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress values below 100 show the bar with the value; 100 hides it.
                if (newProgress == 100) {
                    // 网页加载完成
                    progressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(homeUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view receives key events only when it is focusable in touch mode and focused, so both
        // steps precede attaching the listener, which is reattached on each resume.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(new WebBackKeyListener(this));
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Pairs the public webview layout with viewModel; the layout must match the binding class
        // that onActivityCreated casts to.
        return new BindingConfig(R.layout.layout_galvonor_fragment_public_webview, 12, viewModel);
    }
}
