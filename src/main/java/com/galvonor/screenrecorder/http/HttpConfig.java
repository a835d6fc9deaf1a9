/*
 * Holds the server address, one shared OkHttp client and the endpoint paths, and builds GET calls
 * by joining the base URL with one of those paths.
 */
package com.galvonor.screenrecorder.http;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpConfig {
    // A run may point the app at another server with -DHttpConfig.BaseUrl=...
    public static final String BaseUrl = System.getProperty("HttpConfig.BaseUrl", "https://screen-api.example:27016");

    /**
     * Every call built by newCall goes through this one client, so they share its connection pool
     * and dispatcher.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public static final String IS_FORCE_LOGIN = "/user/isForceLogin";
    public static final String CHECK_LOGIN_VALID = "/user/checkBind";

    public static final String BIND_ORDER_NUM_ADN_UNIONId = "/vip/bindOpenId";
    public static final String BIND_UUID_AND_UNIONID = "/user/bindUuid";

    public static final String BannerInfos = "/screencorder/bannerInfo";
    public static final String LoadAppConfig = "/screencorder/getConfig";
    public static final String PushVidoCapture = "/screencorder/uploadPic";
    public static final String VIP_INFO = "/screencorder/vipInfo";

    /**
     * A GET of path on BaseUrl.
     */
    public static Call newCall(String path) {
        // Plain string concatenation, so each path begins with a slash to follow the default
        // BaseUrl, giving for example BaseUrl + /user/isForceLogin; the Call is returned
        // unexecuted for the caller to run.
        return client.newCall(new Request.Builder().url(BaseUrl + path).build());
    }
}
