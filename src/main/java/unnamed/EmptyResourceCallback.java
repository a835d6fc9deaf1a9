package unnamed;

/**
 * The shared instances hold no state, so one of each can serve every caller.
 */
public class EmptyResourceCallback<R> implements Producer<R> {
  /** A shared {@link EmptyCallbackImpl}. */
  public static final ResourceCallback<?> EMPTY_CALLBACK = new EmptyCallbackImpl<>();
  /** A shared {@link EmptyResourceCallback}. */
  public static final EmptyResourceCallback<?> EMPTY = new EmptyResourceCallback<>();

  /**
   * A {@link ResourceCallback} without any behaviour of its own.
   *
   * @param <R> The type of resource loaded.
   */
  public static class EmptyCallbackImpl<R> implements ResourceCallback<R> {}
}
