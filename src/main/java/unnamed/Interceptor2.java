/*
 * Contract for a request interceptor that takes a chain and returns the resulting response.
 */
package unnamed;

import java.io.IOException;

/**
 * 请求拦截器: 处理拦截链并返回响应
 */
public interface Interceptor2 {
    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
    }
}
