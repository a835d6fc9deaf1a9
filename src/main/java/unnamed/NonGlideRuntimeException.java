package unnamed;

/** Wraps a {@link java.lang.RuntimeException} thrown by non-Glide code. */
public final class NonGlideRuntimeException extends RuntimeException {
  private static final long serialVersionUID = -7530898992688511851L;

  /**
   * Keeps the original exception as the cause, so its stack trace survives.
   */
  public NonGlideRuntimeException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
