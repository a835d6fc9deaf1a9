/*
 * A two-way callback: one of onSuccess with the raw body text or onError with the failure.
 */
package unnamed;

/**
 * Result of an HttpRequest: the response body, or the failure once the retries are spent.
 */
public interface ApiCallback {
    void onSuccess(String body);

    void onError(Throwable e);
}
