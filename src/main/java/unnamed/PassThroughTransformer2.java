/*
 * Passes its source to NonNullSourceBase and adds no behaviour of its own.
 */
package unnamed;

public final class PassThroughTransformer2<T> extends NonNullSourceBase {
  public PassThroughTransformer2(RxConfig source, Scheduler scheduler) {
    super(source);
  }
}
