package unnamed;

import javax.annotation.Nullable;

/** An HTTP response or an error. */
public final class Result<T> {
  /**
   * Either argument may be null, as the annotations allow.
   */
  public Result(@Nullable Response<T> response, @Nullable Throwable error) {
  }
}
