/*
 * Decodes GIFs from a stream by reading the whole stream into memory, wrapping it in a ByteBuffer
 * and handing it to the ByteBuffer GIF decoder. canDecode acts as the gate: it refuses when
 * animation is disabled in the options, and otherwise accepts only when the header parsers report
 * a GIF.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes {@link GifDrawable}s from {@link InputStream}s */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  public final MemoryCache arrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
      MemoryCache arrayPool) {
    this.parsers = parsers;
    this.gifDecoder = gifDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public Resource<GifDrawable> decode(
      @NonNull InputStream source, int width, int height, @NonNull LoadOptions options)
      throws IOException {
    // The whole stream is held in memory, so memory use grows with the size of the file.
    byte[] data = inputStreamToBytes(source);
    if (data == null) {
      // A read failure comes back as a null result rather than an IOException.
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean canDecode(@NonNull InputStream source, @NonNull LoadOptions options)
      throws IOException {
    // Checked before touching the stream, so a disabled-animation request does no reading at all.
    if (options.get(GifOptions.DISABLE_ANIMATION)) {
      return false;
    }

    ImageHeaderParser.ImageType type = PreviewDirections.getImageType(parsers, source, arrayPool);
    // Every type other than GIF, including an unknown type, gives false.
    return type == ImageHeaderParser.ImageType.GIF;
  }

  private static byte[] inputStreamToBytes(InputStream is) {
    // Reads in 16 KiB chunks, and the output buffer starts at that size.
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int read;
      byte[] data = new byte[bufferSize];
      // Each read can return fewer bytes than the chunk size; only that many are copied, until
      // read returns -1 at end of stream.
      while ((read = is.read(data)) != -1) {
        buffer.write(data, 0, read);
      }
      buffer.flush();
    } catch (IOException e) {
      // Logs only when WARN is loggable for this tag; either way, any bytes read so far are
      // discarded.
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }
}
