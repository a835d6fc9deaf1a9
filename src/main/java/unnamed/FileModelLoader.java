/*
 * Loads a File as some data type through a pluggable FileAccessor. A factory holds the accessor
 * and builds a loader. For each request, the loader pairs an ObjectKey of the file with a
 * FileFetcher that uses the same accessor. The fetcher opens the file in loadData and passes
 * either the data or the FileNotFoundException to the callback. It keeps the opened data so that
 * cleanup can close it through the accessor. ParcelFileDescriptorFactory and InputStreamFactory
 * supply the two accessors defined here.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader<Data> implements ModelLoader<File, Data> {
    public final FileAccessor<Data> fileAccessor;

    @Override
    public boolean handles(@NonNull File file) {
        // Every file is accepted here; whether it can actually be opened only shows up in
        // loadData.
        return true;
    }

    public FileModelLoader(FileAccessor<Data> fileAccessor) {
        this.fileAccessor = fileAccessor;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // width, height and options are ignored, so the cache key depends only on the file.
        return new LoadData<>(new ObjectKey(file), new FileFetcher<>(file, this.fileAccessor));
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Null until an open succeeds, because a throwing open never assigns it; cleanup closes
         * only what this holds.
         */
        public Data data;
        public final File file;
        public final FileAccessor<Data> fileAccessor;

        /**
         * Cancel does nothing, so an opened file is released only through cleanup.
         */
        @Override
        public void cancel() {
        }

        public FileFetcher(File file, FileAccessor<Data> fileAccessor) {
            this.file = file;
            this.fileAccessor = fileAccessor;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            Data result;
            try {
                result = this.data = this.fileAccessor.open(this.file);
            } catch (FileNotFoundException e) {
                // The log call is guarded by Log.isLoggable for the FileLoader tag, and the
                // failure still reaches the callback whether or not it is logged.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(result);
        }

        @Override
        public void cleanup() {
            // Close failures are swallowed. data is not reset afterwards, so calling cleanup twice
            // passes the same object to close again.
            Data data2 = this.data;
            if (data2 != null) {
                try {
                    this.fileAccessor.close(data2);
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.fileAccessor.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Each build returns a new loader that shares this factory's accessor; the registry argument
     * is not consulted.
     */
    public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileAccessor<Data> fileAccessor;

        public FileFactory(FileAccessor<Data> fileAccessor) {
            this.fileAccessor = fileAccessor;
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull ModelLoaderRegistry2 multiFactory) {
            return new FileModelLoader<>(this.fileAccessor);
        }
    }

    public static class ParcelFileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileAccessor<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // The file is opened with the fixed mode flags given here, and close just
                    // closes the descriptor.
                    return ParcelFileDescriptor.open(file, 268435456);
                }

                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static class InputStreamFactory extends FileFactory<InputStream> {
        public InputStreamFactory() {
            super(new FileAccessor<InputStream>() {
                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // A missing file makes the FileInputStream constructor throw
                    // FileNotFoundException, which loadData reports through onLoadFailed.
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    /**
     * open must signal a missing file with FileNotFoundException for it to become a load failure;
     * any other exception from open is not caught by loadData.
     */
    public interface FileAccessor<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }
}
