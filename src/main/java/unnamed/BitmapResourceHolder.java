/*
 * A ResourceHolder for Bitmap, usable only on API 28+, carrying a BitmapPoolAdapter.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 28)
public final class BitmapResourceHolder extends ResourceHolder<Bitmap> {
    public final BitmapPool decoder = new BitmapPoolAdapter();
}
