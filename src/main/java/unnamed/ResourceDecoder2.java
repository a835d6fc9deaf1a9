package unnamed;

import androidx.annotation.NonNull;

public interface ResourceDecoder2<T> extends DataFetcher2<Resource<T>> {
  /**
   * Implementations must never return null.
   */
  @NonNull
  TransformStage decode(@NonNull LoadOptions options);
}
