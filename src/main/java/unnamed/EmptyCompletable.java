/*
 * Observable that hands each subscriber to EmptyDisposable.complete without emitting items; call()
 * returns null, and INSTANCE is the shared instance.
 */
package unnamed;

public  final  class EmptyCompletable extends Observable<Object> implements TypedCallable<Object> {


  @Override public  void subscribeActual(Observer2<?super Object> o) {
    EmptyDisposable.complete(o);
  }

  @Override public  Object call() {
    return null; // null scalar
  }
  public static final Observable<Object> INSTANCE = new EmptyCompletable();
}
