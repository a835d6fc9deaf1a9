/*
 * Pairs an optional network request with an optional cached response, and decides from the status
 * code and Cache-Control whether a response may be stored.
 */
package unnamed;

import javax.annotation.Nullable;

public final class CacheStrategy2 {
    @Nullable
    public final Request3 networkRequest;
    @Nullable
    public final Response2 cacheResponse;

    public CacheStrategy2(Request3 networkRequest, Response2 cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }

    public static boolean isCacheable(Response2 response, Request3 request) {
        boolean cacheable;
        switch(response.code) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                cacheable = true;
                break;
            case 302:
            case 307:
                // temporary redirects are only cacheable with explicit freshness or visibility information
                cacheable = response.headers.get("Expires") != null || response.cacheControl().maxAge != -1 || response.cacheControl().isPublic || response.cacheControl().isPrivate;
                break;
            // Any other code, such as 206 or 500, is never cached.
            default:
                cacheable = false;
        }

        // Even a cacheable status is refused when either side says no-store. For example, a 200
        // response to a request with no-store returns false.
        return !cacheable ? false : !response.cacheControl().noStore && !request.cacheControl().noStore;
    }
}
