/*
 * Process-wide holder of the headers that HttpRequest copies onto every call, plus a factory that
 * puts HttpConfig.BaseUrl in front of a path.
 */
package unnamed;

import com.galvonor.screenrecorder.http.HttpConfig;

import qcom.zhouyou.http.model.HttpHeaders;

/**
 * Entry point of the pridelor layer's requests: a path on the app's API (HttpConfig.BaseUrl),
 * with the common headers every request carries.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private HttpHeaders commonHeaders = new HttpHeaders();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public HttpHeaders getHeaders() {
        return commonHeaders;
    }

    /**
     * Replaces the whole header set; later sends pick it up, because HttpRequest reads the headers
     * on every attempt.
     */
    public void setCommonHeaders(HttpHeaders headers) {
        commonHeaders = headers;
    }

    public static HttpRequest get(String path) {
        // The path is appended as given, with no slash added between it and the base URL.
        return new HttpRequest(HttpConfig.BaseUrl + path);
    }
}
