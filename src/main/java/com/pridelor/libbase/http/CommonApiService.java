/*
 * Holds static HTTP helpers; getAppConfig sends a GET to the address stored in the http_app_config
 * string resource and hands the outcome to the caller's callback.
 */
package com.pridelor.libbase.http;

import android.content.Context;

import com.pridelor.libbase.R;

import unnamed.ApiCallback;
import unnamed.HttpClient;
import unnamed.HttpRequest;

/**
 * 接口服务工具
 */
public class CommonApiService {

    /**
     * Allows one retry and sets connect, read and write timeouts of 500 each; the response or
     * failure arrives through callback, not as a return value.
     */
    public static void getAppConfig(Context context, ApiCallback callback) {
        ((HttpRequest) HttpClient.get(context.getString(R.string.http_app_config))
                .retryCount(1)
                .connectTimeout(500L)
                .readTimeout(500L)
                .writeTimeout(500L))
                .execute(callback);
    }

}
