/*
 * Permission callback that ignores the granted permissions and runs a VideoFolderLoader for the
 * view model on the app helper's network executor.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorViewModel;

/**
 * With storage access granted, the video folders are read off the main thread.
 */
public final class MediaPermissionGrantedCallback implements ValueCallback {
    public final MediaSelectorViewModel viewModel;

    public MediaPermissionGrantedCallback(MediaSelectorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object permissions) {
        ((App) viewModel.getApplication()).helper.networkExecutor.execute(new VideoFolderLoader(viewModel));
    }
}
