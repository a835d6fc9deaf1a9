/*
 * Abstract base for request builders whose constructor seeds per-request settings from the
 * NetClient singleton: cache mode, retry count, timeout, default and client-wide headers, plus a
 * base URL derived from an absolute request URL. Subclasses inherit the resulting public fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class RequestBuilder3<R extends RequestBuilder3> {
   public ApiService aService;
   public final List<RequestInterceptor> callAdapters;
   public CacheKey cacheKey;
   public long cacheMillis;
   public CachePolicy cacheMode;
   public Context context;
   public List<ResponseConverter.Factory> converterFactories;
   public RequestHeaders headers;
   public WebAddress httpUrl;
   public final List<RequestInterceptor> interceptors;
   public List<NetworkInterceptor> networkInterceptors;
   public CallClient okClient;
   public RequestParams params;
   public List<RequestBodyConverter.Factory> requestBodyFactories;
   public RequestConfig requestConfig;
   public ServiceBuilder serviceBuilder;
   public int retryCount;
   public int timeoutMillis;
   public String url;
   public String baseUrl;

   public RequestBuilder3(String url) {
      this.cacheKey = null;
      this.cacheMode = CachePolicy.NO_CACHE;
      this.cacheMillis = -1L;
      this.networkInterceptors = new ArrayList<>();
      this.interceptors = new ArrayList<>();
      this.headers = new RequestHeaders();
      this.params = new RequestParams();
      this.converterFactories = new ArrayList<>();
      this.requestBodyFactories = new ArrayList<>();
      this.callAdapters = new ArrayList<>();
      this.context = NetClient.getContext();
      this.url = url;
      // The client fetched once here supplies the common headers at the end of the constructor.
      NetClient client = NetClient.getInstance();
      Objects.requireNonNull(NetClient.getInstance());
      this.baseUrl = null;
      if (!TextUtils.isEmpty(null)) {
         this.httpUrl = WebAddress.parse(this.baseUrl);
      }

      if (this.baseUrl == null && url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
         this.httpUrl = WebAddress.parse(url);
         // baseUrl keeps the scheme, "://", the host and "/", dropping port, path and query: an
         // https URL on host h with port 8443 and path /v1/list yields "https", "://", "h" and "/"
         // joined.
         StringBuilder builder = new StringBuilder();
         builder.append(this.httpUrl.toUrl().getProtocol());
         builder.append("://");
         builder.append(this.httpUrl.toUrl().getHost());
         builder.append("/");
         this.baseUrl = builder.toString();
      }

      // The client's cache mode replaces the NO_CACHE default set at the top of the constructor.
      this.cacheMode = NetClient.getInstance().cacheMode;
      Objects.requireNonNull(NetClient.getInstance());
      this.cacheMillis = -1L;
      Objects.requireNonNull(NetClient.getInstance());
      // Retry count and timeout get fixed values, 3 and 500, rather than values read from the
      // client.
      this.retryCount = 3;
      Objects.requireNonNull(NetClient.getInstance());
      this.timeoutMillis = 500;
      Objects.requireNonNull(NetClient.getInstance());
      Objects.requireNonNull(NetClient.getInstance());
      this.cacheKey = null;
      // Accept-Language and User-Agent headers are added only when the computed value is
      // non-empty.
      String acceptLanguage = RequestHeaders.getAcceptLanguage();
      if (!TextUtils.isEmpty(acceptLanguage)) {
         this.headers.put("Accept-Language", acceptLanguage);
      }

      String userAgent = RequestHeaders.getUserAgent();
      if (!TextUtils.isEmpty(userAgent)) {
         this.headers.put("User-Agent", userAgent);
      }

      Objects.requireNonNull(client);
      // Client-wide headers are merged after those two defaults; a null set is skipped.
      RequestHeaders commonHeaders = client.commonHeaders;
      if (commonHeaders != null) {
         this.headers.put(commonHeaders);
      }

   }
}
