/*
 * Model loader for MediaStore video Uris that only serves thumbnail-sized requests whose frame
 * position option is exactly -1. Those requests are fetched through ContentUriFetcher using the
 * app's ContentResolver. Every other request gets null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/** Loads thumbnail for video {@link Uri}s. */
public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context appContext;

  public VideoUriLoader(Context context) {
    // Keeps the application context, so the loader does not hold on to the context that was passed
    // in.
    this.appContext = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Both conditions must hold, and contains needs a path segment exactly equal to "video".
    return PreviewDirections.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(
          @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Only handles thumbnail requests.
    if (PreviewDirections.isThumbnailSize(width, height)) {
      Long frameTimeMicros = options.get(ThumbnailKeys.FRAME_POSITION);
      // The null check comes before the comparison, so a missing option returns null instead of
      // failing on unboxing.
      if (frameTimeMicros != null && frameTimeMicros == -1) {
        return new LoadData<>(
            new ObjectKey(uri),
            ContentUriFetcher.build(
                appContext, uri, new ContentUriFetcher.Service(appContext.getContentResolver())));
      }
    }
    // Null means this loader offers no load data for the request.
    return null;
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each build creates a new loader from the factory's context.
      return new VideoUriLoader(context);
    }
  }
}
