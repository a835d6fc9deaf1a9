/*
 * One HTTP call over a request, run blocking through execute or asynchronously through enqueue,
 * and able to be cancelled or copied.
 */
package unnamed;

import java.io.IOException;

/**
 * Http请求调用
 */
public interface HttpCall<T> extends Cloneable {
    Request3 getRequest();

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    HttpCall<T> cloneCall();

}
