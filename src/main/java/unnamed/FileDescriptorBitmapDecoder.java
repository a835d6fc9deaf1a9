/*
 * Decodes a bitmap from a parcel file descriptor by wrapping it in an image reader and handing it
 * to the downsampler with the requested size and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.Objects;

/**
 * Decodes {@link Bitmap}s from {@link ParcelFileDescriptor ParcelFileDescriptors}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final Downsampler downsampler;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean canDecode(@NonNull ParcelFileDescriptor source, @NonNull Options options) throws IOException {
    // Accepts every descriptor; the only check is that a downsampler is set, and it throws
    // otherwise.
    Objects.requireNonNull(downsampler);
    return true;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(
      @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
      throws IOException {
    // The reader reuses the downsampler's own byte-array pool and parsers, and the downsampler's
    // DECODE_FORMAT is passed alongside the caller's options.
    return downsampler
        .decode(
            new ImageReader.ParcelFileDescriptorImageReader(
                source, downsampler.byteArrayPool, downsampler.parsers),
            width,
            height,
            options,
            Downsampler.DECODE_FORMAT);
  }
}
