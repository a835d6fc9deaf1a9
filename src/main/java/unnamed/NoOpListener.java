package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/** A no-op implementation of {@link LegacyInitializer}. */
public abstract class NoOpListener implements LegacyInitializer {
  /**
   * Subclasses override only what they need; by default init does nothing.
   */
  @Override
  public void init(@NonNull Context context, @NonNull ImageLoader imageLoader,
                   @NonNull Callback2 registry) {
    // Do nothing.
  }
}
