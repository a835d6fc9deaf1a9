/*
 * Abstract base that takes its listener behavior from NoOpListener and gives ModuleRegistrar a
 * register method that does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractContextHandler extends NoOpListener implements ModuleRegistrar {
	@Override
	public void register(@NonNull Context context, @NonNull ComponentConfig componentConfig) {
	}
}
