/*
 * The same object serves both halves of the grant path. accept hands it to the app's
 * networkExecutor, and run does the work on that executor. run queries the folders with the shared
 * PictureSelectionConfig and posts the result with postValue, the LiveData call meant for
 * background threads.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectViewModel;
import com.galvonor.screenrecorder.ui.selector.PictureSelectionConfig;

/**
 * With storage access granted, reads the image folders off the main thread and posts them. The
 * first run also registers a content observer that loads the images again whenever they change.
 */
public final class PermissionGrantedCallback implements ValueCallback, Runnable {
    public final ImageSelectViewModel viewModel;

    public PermissionGrantedCallback(ImageSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object permissions) {
        ((App) viewModel.getApplication()).helper.networkExecutor.execute(this);
    }

    @Override
    public void run() {
        // mediaType is set on the shared singleton, so it stays 1 for every later reader of
        // INSTANCE.
        PictureSelectionConfig config = PictureSelectionConfig.InstanceHolder.INSTANCE;
        // 1 restricts the query to images
        config.mediaType = 1;
        viewModel.folderList.postValue(new VideoFolderQuery(viewModel.getApplication(), config).query());
        // A non-null mediaObserver means the observer is already registered, so later grants only
        // query again.
        if (viewModel.mediaObserver == null) {
            // A handler on the main looper makes onChange, and so loadImages, run on the main
            // thread.
            viewModel.mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    viewModel.loadImages();
                }
            };
            // Passing true also reports changes to URIs beneath the images collection.
            viewModel.getApplication().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, viewModel.mediaObserver);
        }
    }
}
