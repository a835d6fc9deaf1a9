/*
 * Copies one file to another on this thread in 1 KB chunks. A daemon progress reporter is started
 * before the loop, and the running byte total is written into its limit field after each read. On
 * a missing file or an I/O error, it prints the trace and calls onError on the listener's clip.
 * This works only if the listener is a VideoEditSaveCallback; otherwise the cast throws. Both
 * streams are closed in finally.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopyThread extends Thread {
	public File sourceFile;
	public File targetFile;
	public final CopyProgressListener progressListener;

	public FileCopyThread(File sourceFile, File targetFile,
			CopyProgressListener progressListener) {
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
		this.progressListener = progressListener;
	}

	@Override
	public void run() {
		BufferedInputStream input = null;
		BufferedOutputStream output = null;
		try {
			input =
					new BufferedInputStream(
							new FileInputStream(sourceFile));
			output =
					new BufferedOutputStream(new FileOutputStream(
							targetFile));
			int read = -1;
			byte[] bytes = new byte[1024];
			int count = 0;
			// The reporter starts with the source length and a count of zero.
			ProgressReporterThread progressReporter = new ProgressReporterThread(sourceFile.length(), count,
					progressListener);
			// As a daemon, the reporter cannot keep the process alive after the copy ends.
			progressReporter.setDaemon(true);
			progressReporter.start();
			// Each pass writes exactly the bytes that read returned. For example, a 2500-byte file
			// gives 1024, 1024 and 452, so count ends at 2500.
			while (((read = input.read(bytes)) != -1)) {
				count += read;
				progressReporter.limit = count;
				output.write(bytes, 0, read);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// The edit's callback reports the failure, as the edit task does for its own errors.
			((VideoEditSaveCallback) progressListener).clip.onError();
		} catch (IOException e) {
			e.printStackTrace();
			((VideoEditSaveCallback) progressListener).clip.onError();
		} finally {
			try {
				// The output is closed first so that its buffered bytes are flushed to the target
				// file.
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public interface CopyProgressListener {

	}
}
