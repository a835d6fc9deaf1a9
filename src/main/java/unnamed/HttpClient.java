package unnamed;

import com.galvonor.screenrecorder.http.HttpConfig;

/**
 * Entry point of the pridelor layer's requests: a path on the app's API (HttpConfig.BaseUrl).
 */
public class HttpClient {

    public static HttpRequest get(String path) {
        return new HttpRequest(HttpConfig.BaseUrl + path);
    }
}
