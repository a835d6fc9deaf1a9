/*
 * Static helpers for HTTP method rules, URL path formatting, scheduler creation, unhandled-error
 * reporting and coroutine resumption. The methods do not call one another and keep no state.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class RxUtils {
  /** Returns "path?query", or just "path" when there is no query. */
  public static String fullPath(o41 url) {
    String path = url.case__2();
    String query = url.goto__2();
    return query != null ? (path + '?' + query) : path;
  }
  /**
   * Calls the factory once and returns its result. A null result raises NullPointerException with
   * the given message, and that or any other throwable from the call goes to m31.do__3, whose
   * result is thrown.
   */
  public static j01 callScheduler(Callable<j01> scheduler) {
    try {
      return Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
    } catch (Throwable ex) {
      throw m31.do__3(ex);
    }
  }
  /**
   * Dispatches a g91 built from the continuation and exception on the continuation's own context,
   * then returns mo0.COROUTINE_SUSPENDED.
   */
  public static final Object resumeWithException(Exception exception, ho0<?> continuation) {
    dt0.do__3.dispatch(continuation.getContext(), new g91(continuation, exception));
    Object obj = mo0.COROUTINE_SUSPENDED;
    if (obj == mo0.COROUTINE_SUSPENDED) {
      kq0.try__2(continuation, "frame");
    }
    return obj == mo0.COROUTINE_SUSPENDED ? obj : sn0.do__3;
  }
  /**
   * True only for POST, PATCH, PUT, DELETE and MOVE; matching is case-sensitive, and a null method
   * throws NullPointerException.
   */
  public static boolean permitsRequestBody(String method) {
    switch (method){
      case "POST":
      case "PATCH":
      case "PUT":
      case "DELETE":
      case "MOVE":
        return true;
      default:
        break;
    }
    return false;
  }
  /**
   * Null becomes a NullPointerException, the listed types pass through unchanged and any other
   * throwable is wrapped in w01. The result is printed and then handed to the current thread's
   * uncaught exception handler.
   */
  public static void reportUnhandledError(Throwable error) {
    if (error == null) {
      error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    } else if (!(error instanceof u01) && !(error instanceof t01) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof s01)) {
      error = new w01(error);
    }
    error.printStackTrace();
    Thread currentThread = Thread.currentThread();
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
  }
  /**
   * Every method except GET and HEAD counts as unsafe, including unknown or lowercase names.
   */
  public static boolean isUnsafeMethod(String method) {
    switch (method){
      case "GET":
      case "HEAD":
        return false;
      default:
        break;
    }
    return true;
  }
  /**
   * Returns the same source instance unchanged.
   */
  public static <T> f01<T> onAssembly(f01<T> source) {
    return source;
  }
}
