package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Implementations add their components to the given ComponentConfig.
 */
@Deprecated
public interface ModuleRegistrar {
  /**
   * @param context   A context.
   * @param registry  The {@link ComponentConfig} to configure.
   */
  void register(@NonNull Context context, @NonNull ComponentConfig registry);
}
