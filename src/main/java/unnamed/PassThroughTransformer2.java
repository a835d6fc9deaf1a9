package unnamed;

/**
 * Input and output types are the same T.
 */
public final class PassThroughTransformer2<T> extends PassThroughTransformer<T, T> {
  public PassThroughTransformer2(ValueTransformer<T> source, Scheduler scheduler) {
    super(source);
  }
}
