/*
 * Reports an HttpCall's result as either a thrown failure or a typed Response.
 */
package unnamed;

public interface Callback<T> {
    void onFailure(HttpCall<T> httpCall, Throwable throwable);
    void onResponse(HttpCall<T> httpCall, Response<T> response);
}
