/*
 * Saves the edited video as a new list record in the app database, inside a transaction.
 */
package unnamed;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;

public final class InsertRecordTask implements Runnable {
    public final VideoEditFinishFragment.EditTaskCallback holder;
    public final App app;

    public InsertRecordTask(VideoEditFinishFragment.EditTaskCallback editTaskCallback, App app) {
        this.holder = editTaskCallback;
        this.app = app;
    }

    @Override
    public final void run() {
        VideoEditFinishFragment.EditTaskCallback holder = this.holder;
        App app = this.app;
        MediaDao dao = app.getDatabase().getVideoDao();
        // The fragment behind the callback's reference must still be reachable when this runs.
        NewVideoListData record = new NewVideoListData(holder.fragmentRef.get().editViewModel.videoPath);
        // The video DAO must be a NewVideoListDao, because its database and insertion adapter are
        // used directly.
        NewVideoListDao daoImpl = (NewVideoListDao) dao;
        // 在事务中插入记录
        daoImpl.database.assertNotSuspendingTransaction();
        daoImpl.database.beginTransaction();
        try {
            daoImpl.insertionAdapter.insert(record);
            daoImpl.database.setTransactionSuccessful();
        } finally {
            // If insert throws, setTransactionSuccessful is skipped, so ending the transaction
            // rolls the insert back.
            daoImpl.database.endTransaction();
        }
    }
}
