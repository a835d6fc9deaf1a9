/*
 * Loads MediaStore image thumbnails as InputStreams. The factory builds a loader on the
 * application context, handles accepts MediaStore URIs that have no "video" path segment, and
 * buildLoadData offers a thumbnail fetcher only for thumbnail-sized requests.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class MediaStoreUriLoader implements ModelLoader {
    public final Context appContext;

    public static class MediaStoreUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreUriLoaderFactory(Context context2) {
            this.context = context2;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new MediaStoreUriLoader(this.context);
        }
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return PreviewDirections.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public MediaStoreUriLoader(Context context) {
        // The application context is kept instead of the one passed in, so the loader does not
        // hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object obj, int i, int i2, @NonNull Options loadOptions) {
        Uri uri = (Uri) obj;
        if (PreviewDirections.isThumbnailSize(i, i2)) {
            Context context = this.appContext;
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.build(context, uri, new ThumbFetcher.ImageThumbnailQuery(context.getContentResolver())));
        }
        // Other sizes get null, so this loader offers no load for them.
        return null;
    }
}
