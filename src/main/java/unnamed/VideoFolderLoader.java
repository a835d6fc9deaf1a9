/*
 * Loads video folders for the media selector. It switches the shared selection config to video
 * mode, runs VideoFolderQuery, and posts the folder list to the view model. On the first run for a
 * view model, it also registers a content observer that reloads media whenever external video
 * content changes.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorViewModel;
import com.galvonor.screenrecorder.ui.selector.PictureSelectionConfig;

import java.util.List;

public class VideoFolderLoader implements Runnable {

    public final MediaSelectorViewModel viewModel;

    public VideoFolderLoader( MediaSelectorViewModel mediaSelectorViewModel){
        this.viewModel = mediaSelectorViewModel;
    }

    @Override
    public void run() {
        MutableLiveData<List<LocalMediaFolder>> folderList = viewModel.folderList;
        // The config is a shared singleton, so setting mediaType here changes it for every other
        // reader.
        PictureSelectionConfig config = PictureSelectionConfig.InstanceHolder.INSTANCE;
        // 2 restricts the query to videos
        config.mediaType = 2;
        // postValue lets this run off the main thread.
        folderList.postValue(new VideoFolderQuery(viewModel.getApplication(), config).query());
        // The null check limits registration to one observer per view model across repeated runs.
        if(viewModel.mediaObserver == null){
            // The observer's callbacks are delivered on the main looper.
            viewModel.mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    viewModel.loadMedia();
                    super.onChange(selfChange);
                }
            };
            viewModel.getApplication().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, viewModel.mediaObserver);
        }
    }
}
