/*
 * Turns one interface method call into an HTTP request and shapes the result for the caller.
 * invoke builds a fresh OkHttpCall from the shared request factory, call factory and response
 * converter plus the call's arguments, then hands it to adapt, which each subclass defines.
 * CallAdapted returns whatever its call adapter makes of the call. The two suspend variants
 * enqueue the adapted call and resume the caller's continuation through callbacks, and differ only
 * in which callback types they use.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Adapts an invocation of an interface method into an HTTP call.
 */
public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory requestFactory;
    public final EventListener2.JsInterface callFactory;
    public final BodyConverter<ResponseBody, ResponseT> responseConverter;

    public HttpServiceMethod(RequestFactory requestFactory,
                             EventListener2.JsInterface callFactory,
                             BodyConverter<ResponseBody, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Nullable
    @Override
    public final ReturnT invoke(Object[] args) {
        // A new call object is made on every invoke, so no call state is shared between
        // invocations; the same args go to the request factory and on to adapt.
        HttpCall<ResponseT> call =
                new OkHttpCall<>(
                        requestFactory, args, callFactory, responseConverter);
        return adapt(call, args);
    }

    /**
     * Subclasses also receive the raw args, which the suspend variants need in order to reach the
     * trailing continuation.
     */
    @Nullable
    public abstract ReturnT adapt(HttpCall<ResponseT> call, Object[] args);

    public static final class CallAdapted<ResponseT, ReturnT>
            extends HttpServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter2<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestFactory requestFactory,
                           EventListener2.JsInterface callFactory,
                           BodyConverter<ResponseBody, ResponseT> responseConverter,
                           CallAdapter2<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public ReturnT adapt(HttpCall<ResponseT> call, Object[] args) {
            // The args are ignored here; the adapter alone decides the returned type.
            return callAdapter.adapt(call);
        }
    }

    public static final class SuspendAdapter<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapter2<ResponseT, HttpCall<ResponseT>> callAdapter;

        public SuspendAdapter(RequestFactory requestFactory,
                              EventListener2.JsInterface callFactory,
                              BodyConverter<ResponseBody, ResponseT> responseConverter,
                              CallAdapter2<ResponseT, HttpCall<ResponseT>> callAdapter,
                              boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public Object adapt(HttpCall<ResponseT> call, Object[] args) {
            // The adapter's result replaces the call, so the cancellation hook and enqueue below
            // act on the adapted call.
            call = callAdapter.adapt(call);

            // The last argument is the continuation of the calling suspend function.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                CancellableContinuation cancellableContinuation =
                        new CancellableContinuation<>(LayoutParamsFactory.intercepted(continuation), 1);
                // Registered before enqueue, so a cancellation that arrives while the request runs
                // already finds the call attached to SuspendCallback.
                cancellableContinuation.invokeOnCancellation(new SuspendCallback(call));
                call.enqueue(new SuspendFailureCallback(cancellableContinuation));
                // This value goes back to the caller of the suspend function, while the request's
                // outcome comes later through the enqueued callback.
                return cancellableContinuation.getResult();
            } catch (Exception e) {
                // An exception during setup is handed to the continuation instead of being thrown,
                // and the helper's return value becomes the result.
                return CoroutineExtensions.resumeWithException(e, continuation);
            }
        }
    }

    public static final class SuspendResponseAdapter<ResponseT>
            extends HttpServiceMethod<ResponseT, Object> {
        public final CallAdapter2<ResponseT, HttpCall<ResponseT>> callAdapter;

        public SuspendResponseAdapter(RequestFactory requestFactory,
                                      EventListener2.JsInterface callFactory,
                                      BodyConverter<ResponseBody, ResponseT> responseConverter,
                                      CallAdapter2<ResponseT, HttpCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public Object adapt(HttpCall<ResponseT> call, Object[] args) {
            // Same flow as SuspendAdapter, but with the response callback variants, so the
            // continuation receives what those callbacks produce.
            call = callAdapter.adapt(call);

            // The last argument is the continuation of the calling suspend function.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                CancellableContinuation cancellableContinuation =
                        new CancellableContinuation<>(LayoutParamsFactory.intercepted(continuation), 1);
                cancellableContinuation.invokeOnCancellation(new SuspendResponseCallback(call));
                call.enqueue(new SuspendResponseFailureCallback(cancellableContinuation));
                return cancellableContinuation.getResult();
            } catch (Exception e) {
                return CoroutineExtensions.resumeWithException(e, continuation);
            }
        }
    }
}
