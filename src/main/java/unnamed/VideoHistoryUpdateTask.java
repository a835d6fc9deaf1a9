package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;

import java.util.Objects;

public final class VideoHistoryUpdateTask implements Runnable {
    public final VideoPlayerFragment fragment;
    public final App app;

    @Override
    public final void run() {
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        App app = this.app;
        Objects.requireNonNull(videoPlayerFragment);
        MediaDao localDao = app.getDatabase().getVideoDao();
        NewVideoListData videoData = new NewVideoListData(videoPlayerFragment.videoPath);
        // This cast assumes getVideoDao always returns a NewVideoListDao.
        NewVideoListDao localDaoImpl = (NewVideoListDao) localDao;
        localDaoImpl.database.assertNotSuspendingTransaction();
        // The finally block always ends the transaction, even on an exception. If
        // setTransactionSuccessful was not reached, the removal of the video entry is rolled back.
        localDaoImpl.database.beginTransaction();
        try {
            localDaoImpl.deleteOrUpdateAdapter.handle(videoData);
            localDaoImpl.database.setTransactionSuccessful();
        } finally {
            localDaoImpl.database.endTransaction();
        }
    }

    public VideoHistoryUpdateTask(VideoPlayerFragment videoPlayerFragment, App app) {
        this.fragment = videoPlayerFragment;
        this.app = app;
    }


}
