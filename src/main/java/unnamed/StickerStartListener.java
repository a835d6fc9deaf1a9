/*
 * Calls onStart on the given lifecycle when a sticker starts; stopping does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StickerStartListener implements LifecycleObserverSource {
	@Override
	public void startSticker(@NonNull Lifecycle lifecycle) {
		lifecycle.onStart();
	}

	@Override
	public void stopSticker(@NonNull Lifecycle lifecycle) {

	}
}
