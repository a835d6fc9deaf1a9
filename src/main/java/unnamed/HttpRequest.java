/*
 * Builds and sends one asynchronous GET. execute derives a client from the shared
 * HttpConfig.client with this request's timeouts, and enqueue sends the request with HttpClient's
 * common headers copied onto it. A transport failure or a non-2xx status sends the request again
 * until the retry budget runs out; after that, onError gets the last IOException. A 2xx body goes
 * to onSuccess as a string. Both callbacks run on OkHttp's dispatcher threads, not on the caller's
 * thread.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.galvonor.screenrecorder.http.HttpConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET with the client's common headers, its own timeouts (ms) and retry count, run on OkHttp's
 * threads; execute hands the body of a successful response, or the last failure, to the callback.
 */
public class HttpRequest {
    private final String url;
    /**
     * Number of extra attempts after the first; it defaults to 0, so the first failure goes
     * straight to onError.
     */
    private int retryCount;
    private long connectTimeout = 10000L;
    private long readTimeout = 10000L;
    private long writeTimeout = 10000L;

    public HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public HttpRequest connectTimeout(long ms) {
        connectTimeout = ms;
        return this;
    }

    public HttpRequest readTimeout(long ms) {
        readTimeout = ms;
        return this;
    }

    public HttpRequest writeTimeout(long ms) {
        writeTimeout = ms;
        return this;
    }

    public void execute(ApiCallback callback) {
        // newBuilder keeps the base client's connection pool and dispatcher and overrides only the
        // three timeouts.
        OkHttpClient client = HttpConfig.client.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build();
        enqueue(client, retryCount, callback);
    }

    private void enqueue(OkHttpClient client, int retriesLeft, ApiCallback callback) {
        Request.Builder request = new Request.Builder().url(url);
        // Headers are read on each attempt, so a change to the common headers between retries
        // applies to the next attempt.
        HttpClient.getInstance().getHeaders().headersMap.forEach(request::header);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With retryCount 2, the first failure sends again with 1 left and the second with
                // 0; the third failure reaches onError, after three attempts in all.
                if (retriesLeft > 0) {
                    enqueue(client, retriesLeft - 1, callback);
                } else {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases its connection; string() reads the whole body
                // inside the block.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.onSuccess(r.body().string());
                    } else {
                        // A bad status goes through onFailure, so it uses up the same retry budget
                        // as a network error, e.g. "HTTP 500".
                        onFailure(call, new IOException("HTTP " + r.code()));
                    }
                }
            }
        });
    }
}
