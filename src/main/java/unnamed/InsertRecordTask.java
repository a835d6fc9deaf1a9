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
        VideoRecordDao dao = app.getDatabase().videoRecordDao();
        VideoRecord record = new VideoRecord(holder.this$0.editInfo.outputPath);
        VideoRecordDao_Impl daoImpl = (VideoRecordDao_Impl) dao;
        // 在事务中插入记录
        daoImpl.__db.assertNotSuspendingTransaction();
        daoImpl.__db.beginTransaction();
        try {
            daoImpl.__insertionAdapterOfVideoRecord.insert(record);
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so
            // a failed insert writes nothing.
            daoImpl.__db.endTransaction();
        }
    }
}
