/*
 * Runs once the media scanner has indexed a saved edited image. It signals the share state, clears
 * the drawn and cropped flags before recomputing unsaved changes, and ends loading. It then queues
 * navigation to the preview of the scanned path on the main-thread executor.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public final class ImageEditScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final ImageEditFragment fragment;

  public ImageEditScanListener(ImageEditFragment fragment) {this.fragment = fragment;}

  @Override public void onScanCompleted(String path, Uri uri) {
    ShareHelper.INSTANCE.liveData.postValue(true);
    fragment.viewModel.hasDrawn = false;
    fragment.viewModel.hasCropped = false;
    fragment.viewModel.updateHasUnsavedChanges();
    fragment.viewModel.isLoading.postValue(false);
    // A failure while scheduling navigation is only logged, so the state updates above stay
    // applied.
    try {
      ((App) fragment.hostActivity.getApplication()).helper.mainThreadExecutor.execute(new NavigateToImagePreview(fragment, path));
    } catch (Exception e) {
      LogUtils.logException(e, ImageEditFragment.TAG);
    }
  }
}
