/*
 * When the shared Boolean becomes true, reloads the fragment's images. It then sets the shared
 * flag back to false, so each request triggers a single load.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

import java.util.Objects;

public final class LoadingObserver implements Observer {
	public final ImageFragment fragment;

	public LoadingObserver(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		ImageFragment fragment = this.fragment;
		Boolean requested = (Boolean) t;
		Objects.requireNonNull(fragment);
		// A false value does nothing.
		if (requested) {
			fragment.loadImages();
			fragment.shareViewModel.boolLiveDataPublic.setValue(Boolean.FALSE);
		}
	}

}
