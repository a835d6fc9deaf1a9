/*
 * Copies an input stream into a file through a 64 KiB buffer borrowed from a shared array pool,
 * and reports whether the whole copy and close succeeded. Read, write or open errors are logged
 * only at debug level and yield false.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements DataFetcher2 {
    public final ArrayPool2 arrayPool;

    public StreamEncoder(ArrayPool2 arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull LoadOptions options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            int numRead;
            while ((numRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, numRead);
            }
            // Closing here means a failure on close counts as failure, before success is set.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This stays null when opening the file failed, so there is nothing to close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            arrayPool.put(buffer);
        }

        return success;
    }
}
