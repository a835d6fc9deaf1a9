/*
 * Browser screen that extends the shared library browser with this app's page URLs, launch helpers
 * and page-specific behaviour. The static launchers put the target URL into the intent data and
 * add FLAG_ACTIVITY_NEW_TASK, which lets them start the screen from any Context, including
 * non-activity ones. On each resume the ad tag is refreshed through the ShowAdTagInterface
 * contract, and the page title is chosen from the URL without its query string, with the sound
 * transformer page getting its own title.
 */
package com.pridelor.libbase.appbase.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pridelor.libbase.UrlConfig;
import com.pridelor.libbase.appbase.ad.ShowAdTagInterface;

import unnamed.FeedbackHelper;
import unnamed.ToolbarStyle;

public class BrowserActivity extends com.pridelor.libbase.ui.browser.BrowserActivity
implements ShowAdTagInterface {

    public static final String TITLE_KEY2 = "title";
    public static final String URL_KEY2 = "url";
    public static final String FIX_URL_PREFIX = "http://site.example/fix/";
    /**
     * Paths are appended straight to UrlConfig.BASE_URL; some start with a slash and some do not,
     * so each full URL depends on how BASE_URL ends.
     */
    public static final String FEEDBACK_URL = UrlConfig.BASE_URL + "/feedback/common";
    /** The rating page: the feedback page. */
    public static final String EVALUATE_URL = FEEDBACK_URL;
    public static final String SERVER_URL = UrlConfig.PRIMARY_URL;
    public static final String SERVER_URL_ALT = UrlConfig.SECONDARY_URL;
    public static final String FAQ_URL = UrlConfig.BASE_URL + "image/faq";
    public static final String PRODUCT_INTRO_URL = UrlConfig.BASE_URL + "image/productIntro";
    public static final String ADD_ORDER_NO_URL = UrlConfig.BASE_URL + "image/addOrderNo";
    public static final String TUTORIAL_URL = UrlConfig.BASE_URL + "image/tutorial";
    public static final String PERMISSION_INFO_URL = UrlConfig.BASE_URL + "permissionInfo/app";
    public static final String SERVER_URL_THIRD = UrlConfig.TERTIARY_URL;
    public static final String DISCLAIMER_URL = UrlConfig.BASE_URL + "image/disclaimer";
    public static final String FACE_PERMISSION_URL = UrlConfig.BASE_URL + "/face/permissionInfo";
    public static final String APP_DESCRIBE_URL = UrlConfig.BASE_URL + "/face/appDescribe";
    public static final String PERSONAL_INFO_URL = UrlConfig.BASE_URL + "/personal/information";
    public static final String TRIPARTITE_INFO_URL = UrlConfig.BASE_URL + "/tripartite/information";
    /** The about page's info and app-recommend rows: the tree names no page of their own, so the app's pages. */
    public static final String INFO_URL = UrlConfig.BASE_URL;
    public static final String APP_WORK_RECOMMEND_URL = UrlConfig.BASE_URL;
    public static final String DEVELOPER_INFO_URL = unnamed.AppBrandChecker.DEVELOPER_URL;

    /**
     * Compared against the loaded URL minus its query string in getPageTitle.
     */
    public static final String SOUND_TRANSFORMER_CATEGORY =  UrlConfig.BASE_URL+"sound_transformer_category";

    /**
     * launch and launchWithUrl build the same intent and differ only in argument order.
     */
    public static void launch(Context context,String url){
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void launchWithUrl(String url, Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * The style travels as the "toolbarStyle" extra, so the receiving browser must read that same
     * key to apply it.
     */
    public static void launchWithToolbar(String url, Context context, ToolbarStyle style) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        intent.putExtra("toolbarStyle", style);
        context.startActivity(intent);
    }

    @Override
    public String getLogTag() {
        return "BrowserActivity";
    }

    @Override
    public void showVipPage() {
        super.showVipPage();
        new FeedbackHelper().open(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once in onCreate, so the tag is refreshed each time
        // the page returns to the foreground.
        updateAdTag();
    }

    @Override
    public String getPageTitle() {
        // Splitting on a literal question mark drops the query: SOUND_TRANSFORMER_CATEGORY +
        // "?id=3" yields the bare category URL as the first part, which matches and returns its
        // fixed title; any other URL falls back to the base title.
        String[] splitUrl = getWebUrl().split("\\?");
        if (splitUrl.length > 0) {
            String url = splitUrl[0];
            if (SOUND_TRANSFORMER_CATEGORY.equals(url)){
                return "语音变声教程网页页面";
            }
        }
        return super.getPageTitle();
    }
}
