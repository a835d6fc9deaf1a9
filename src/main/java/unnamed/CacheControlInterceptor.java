/*
 * Interceptor that sets a no-cache Cache-Control header on the outgoing request and again on the
 * response it returns.
 */
package unnamed;

import java.io.IOException;

public class CacheControlInterceptor implements Interceptor2 {
  @Override public Response2 intercept(Interceptor2.Chain chain) throws IOException {

    // The chain is cast to InterceptorChain to reach its request and three timeouts, so any other
    // Chain implementation throws ClassCastException here.
    InterceptorChain realChain = (InterceptorChain) chain;

    Request3 request = realChain.request;
    Request3.Builder requestBuilder = new Request3.Builder(request);
    requestBuilder.header("Cache-Control", "no-cache");
    Response2 response = realChain.proceed(requestBuilder.build(), realChain.connectTimeout, realChain.readTimeout, realChain.writeTimeout);

    Response2.Builder responseBuilder = new Response2.Builder(response);
    responseBuilder.header("Cache-Control", "no-cache");
    return responseBuilder.build();
  }
}
