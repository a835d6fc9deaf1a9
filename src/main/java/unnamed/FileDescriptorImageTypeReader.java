/*
 * Finds an image's type from a file descriptor. Each call opens a new FileInputStream on the
 * provider's descriptor, wraps it in a buffered stream that borrows buffers from the array pool,
 * and lets Glide's header parser read the type from it.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDescriptorImageTypeReader implements ImageTypeReader {
    public final MemoryCache arrayPool;
    public final FileDescriptorProvider descriptorSource;

    public FileDescriptorImageTypeReader(FileDescriptorProvider provider, MemoryCache arrayPool) {
        this.descriptorSource = provider;
        this.arrayPool = arrayPool;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.descriptorSource.getDescriptor().getFileDescriptor()), this.arrayPool);
            return parser.getType(is);
        } finally {
            // The stream is closed in finally whether parsing returns or throws. A failure while
            // closing is swallowed, so it cannot hide the parser's result or exception.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            this.descriptorSource.getDescriptor();
        }
    }
}
