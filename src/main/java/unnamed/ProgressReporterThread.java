/*
 * Background thread that reports copy progress to the video editor. While step exceeds limit it
 * posts a percentage to the view model's handler every 100 ms, and once the loop ends it posts
 * 100.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;

public class ProgressReporterThread extends Thread {
		public long step;
		public long limit;
		public FileCopyThread.CopyProgressListener listener;

		public ProgressReporterThread(long step, long limit, FileCopyThread.CopyProgressListener listener) {
			this.step = step;
			this.limit = limit;
			this.listener = listener;
		}

		@Override
		public void run() {
			while (step > limit) {
				// Percentage of step reached by limit: limit 250 and step 1000 give 250*100/1000 =
				// 25.
				int progress = (int) (limit * 100 / step);
				try {
					if (listener != null) {
						VideoEditSaveCallback copyListener = (VideoEditSaveCallback) listener;
						VideoEditViewModel viewModel = copyListener.viewModel;
						viewModel.handler.post(new ProgressUpdateRunnable(viewModel, progress, copyListener.name, copyListener.clip));
					}
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(listener!=null){
				VideoEditSaveCallback copyListener = (VideoEditSaveCallback) listener;
				VideoEditViewModel viewModel = copyListener.viewModel;
				viewModel.handler.post(new ProgressUpdateRunnable(viewModel, 100, copyListener.name, copyListener.clip));
			}
		}
	}
