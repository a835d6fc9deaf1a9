/*
 * Adapts an HttpCall into an observable-style value chosen by boolean flags fixed at construction.
 * adapt always starts from a CallObservable and may wrap it once for async or body delivery. It
 * then wraps that result in at most one outer type.
 */
package unnamed;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class ResultCallAdapter<R> implements CallAdapter2<R, Object> {
  public final Type responseType;
  public final boolean isAsync;
  public final boolean isBody;
  public final boolean isResult;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;

  public ResultCallAdapter(Type responseType, @Nullable ResponseConverter scheduler, boolean isAsync,
      boolean isAsync1, boolean isBody, boolean isResult, boolean isFlowable, boolean isSingle,
      boolean isMaybe) {
    this.responseType = responseType;
    this.isAsync = isAsync1;
    this.isBody = isBody;
    this.isResult = isResult;
    this.isFlowable = isFlowable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
  }

  @Override
  public Type getResponseType() {
    return responseType;
  }

  @Override
  public Object adapt(HttpCall<R> call) {
    Observable<?> observable = new CallObservable<>(call);
    // isAsync takes precedence over isBody: when both are set, only AsyncWrapper is applied.
    if (isAsync) {
      observable = new AsyncWrapper<>(observable);
    } else if (isBody) {
      observable = new BodyWrapper<>(observable);
    }
    // The outer flags are tried in the order isResult, isFlowable, isSingle, isMaybe, and the
    // first true one decides what is returned; with none set, the observable itself is returned.
    if (isResult) {
      FlowableWrapper flowable = new FlowableWrapper<>(observable);
      return new PassThroughTransformer<>(flowable);
    }
    if (isFlowable) {
      return new DeferredSingle<>(observable, null);
    }
    if (isSingle) {
      return new WrappedObservable<>(observable);
    }
    if (isMaybe) {
      return new ObservableAdapter(observable);
    }
    return observable;
  }
}
