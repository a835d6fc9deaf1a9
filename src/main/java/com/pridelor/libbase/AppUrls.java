/*
 * Holds the server addresses as constants: RESOURCE_URL reuses BASE_URL and API_URL reuses
 * HttpConfig.BaseUrl.
 */
package com.pridelor.libbase;

import com.galvonor.screenrecorder.http.HttpConfig;

/**
 * Hosts of the pridelor layer's pages: the app's web pages and its API (HttpConfig.BaseUrl).
 */
public class AppUrls {
    public static final String BASE_URL = "http://www.appserver.example:27016";
    public static final String RESOURCE_URL = BASE_URL;
    public static final String API_URL = HttpConfig.BaseUrl;
}
