/*
 * Request interceptor that copies the incoming request, adds every header from the shared header
 * config, and passes the copy on through the chain with the chain's own connect, read and write
 * timeouts.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.Map;

/**
 * 自定义Header拦截器
 */
public class HeaderInterceptor implements Interceptor2 {
    public HeaderConfig config;

    public HeaderInterceptor(HeaderConfig config) {
        this.config = config;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The cast assumes the chain is an InterceptorChain; any other implementation throws
        // ClassCastException here.
        InterceptorChain mChain = (InterceptorChain) chain;
        Request3.Builder builder = new Request3.Builder(mChain.request);
        HeaderConfig params = config;
        // With no configured headers the copy goes on unchanged.
        if (params.headersMap.isEmpty()) {
            return mChain.proceed(builder.build(), mChain.connectTimeout,
                    mChain.readTimeout, mChain.writeTimeout);
        }
        // If adding a header throws, the error is logged, the headers added before it are kept,
        // and the request still proceeds.
        try {
            // Add each configured header
            for (Map.Entry<String, String> entry : params.headersMap.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
                builder.build();
            }
        } catch (Exception e) {
            String tag = LogUtil.formatTag(LogUtil.getCallerStackTrace());
            Log.e(tag, e.getMessage(), e);
        }
        return mChain.proceed(builder.build(), mChain.connectTimeout,
                mChain.readTimeout, mChain.writeTimeout);
    }
}
