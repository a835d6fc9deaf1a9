/*
 * Turns a BitmapFrameSource into a Bitmap resource tied to the BitmapPool given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class DataResourceDecoder implements ResourceDecoder<BitmapFrameSource, Bitmap> {
  public final BitmapPool pool;

  public DataResourceDecoder(BitmapPool pool) {
    this.pool = pool;
  }

  @Override
  public boolean canDecode(@NonNull BitmapFrameSource source, @NonNull LoadOptions options) {
    // There is no check, so every BitmapFrameSource offered to this decoder reaches decode.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull BitmapFrameSource source, int width, int height,
                                 @NonNull LoadOptions options) throws IOException {
    // No scaling happens here: width, height and options are ignored, and the source's own bitmap
    // is passed with the pool to BitmapResource.obtain.
    return BitmapResource.obtain(source.getBitmap(), pool);
  }
}
