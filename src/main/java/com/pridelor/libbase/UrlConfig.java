/*
 * Every server slot reads from AppUrls, so a host changes in one place.
 */
package com.pridelor.libbase;

/**
 * Page and server addresses of the pridelor shell's browser: the app's web pages (BASE_URL, with
 * its trailing slash) and its API server.
 */
public class UrlConfig {
    /**
     * The slash is added so relative page paths can be appended directly.
     */
    public static final String BASE_URL = AppUrls.BASE_URL + "/";
    /**
     * All three server slots point at the same API host.
     */
    public static final String PRIMARY_URL = AppUrls.API_URL;
    public static final String SECONDARY_URL = AppUrls.API_URL;
    public static final String TERTIARY_URL = AppUrls.API_URL;
}
