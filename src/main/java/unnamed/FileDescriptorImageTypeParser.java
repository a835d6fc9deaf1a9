package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * An {@link ImageTypeParser} that reads the orientation from a file descriptor through a
 * {@link RecyclableBufferedInputStream}.
 */
public class FileDescriptorImageTypeParser implements ImageTypeParser {
  public final FileDescriptorProvider fileDescriptorProvider;
  public final BufferPool byteArrayPool;

  public FileDescriptorImageTypeParser(
      FileDescriptorProvider fileDescriptorProvider,
      BufferPool byteArrayPool) {
    this.fileDescriptorProvider = fileDescriptorProvider;
    this.byteArrayPool = byteArrayPool;
  }

  /**
   * Reads the orientation through Glide's ImageHeaderParser from a stream over the provider's
   * descriptor, using buffers from the pool.
   */
  @Override
  public int parse(ImageHeaderParser imageHeaderParser) throws IOException {
    RecyclableBufferedInputStream bis = null;
    try {
      bis =
          new RecyclableBufferedInputStream(
              new FileInputStream(fileDescriptorProvider.getParcelFileDescriptor().getFileDescriptor()),
              byteArrayPool);
      return imageHeaderParser.getOrientation(bis, byteArrayPool);
    } finally {
      // Close errors are swallowed so they cannot replace the result or an exception already
      // thrown.
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException ex) {
          // Ignored.
        }
      }
      // The descriptor is requested again once reading is done.
      fileDescriptorProvider.getParcelFileDescriptor();
    }
  }
}
